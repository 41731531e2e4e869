/*
 * Binds PersonalActivity's avatar, profile rows, log-out button and value texts from a root view,
 * and sends clicks on twelve views to onViewClicked. Those twelve include the pay-password row and
 * the back button, which have no field. Field lookups and click lookups are separate passes, so
 * views such as personal_head are found twice. unbind nulls every field and removes every
 * listener; a second call throws.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding for PersonalActivity. Each row, the back button and LogOut go to
 * onViewClicked.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a repeated unbind throw.
   */
  private PersonalActivity target;

  /**
   * Every view that gets a listener, kept so unbind can clear them all in one loop.
   */
  private View[] clickViews;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Looks views up in the decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, and the message names the field.
    target.personalHead = Utils.findRequiredViewAsType(source, R.id.personal_head, "field 'personalHead'", CircleImageView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", RelativeLayout.class);
    target.personalSex = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'personalSex'", RelativeLayout.class);
    target.personalData = Utils.findRequiredViewAsType(source, R.id.personal_data, "field 'personalData'", RelativeLayout.class);
    target.personalSignature = Utils.findRequiredViewAsType(source, R.id.personal_signature, "field 'personalSignature'", RelativeLayout.class);
    target.personalPhone = Utils.findRequiredViewAsType(source, R.id.personal_phone, "field 'personalPhone'", RelativeLayout.class);
    target.personalMailbox = Utils.findRequiredViewAsType(source, R.id.personal_mailbox, "field 'personalMailbox'", RelativeLayout.class);
    target.personalUpadatePwd = Utils.findRequiredViewAsType(source, R.id.personal_upadate_pwd, "field 'personalUpadatePwd'", RelativeLayout.class);
    target.personalAddress = Utils.findRequiredViewAsType(source, R.id.personal_address, "field 'personalAddress'", RelativeLayout.class);
    target.LogOut = Utils.findRequiredViewAsType(source, R.id.LogOut, "field 'LogOut'", Button.class);
    // The text views show the values inside the rows above; they are bound only as fields and get
    // no click listener.
    target.personalNameText = Utils.findRequiredViewAsType(source, R.id.personal_name_text, "field 'personalNameText'", TextView.class);
    target.personalSexText = Utils.findRequiredViewAsType(source, R.id.personal_sex_text, "field 'personalSexText'", TextView.class);
    target.personalDataText = Utils.findRequiredViewAsType(source, R.id.personal_data_text, "field 'personalDataText'", TextView.class);
    target.personalSignatureText = Utils.findRequiredViewAsType(source, R.id.personal_signature_text, "field 'personalSignatureText'", TextView.class);
    target.personalPhoneText = Utils.findRequiredViewAsType(source, R.id.personal_phone_text, "field 'personalPhoneText'", TextView.class);
    target.personalMailboxText = Utils.findRequiredViewAsType(source, R.id.personal_mailbox_text, "field 'personalMailboxText'", TextView.class);
    // Views are found again by id rather than reused from the fields, so personal_pay_pwd and
    // personal_back, which have no field, can join this list. A new clickable view needs its
    // lookup added here.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.personal_head, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_name, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_sex, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_data, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_signature, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_phone, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_mailbox, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_upadate_pwd, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_pay_pwd, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_address, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.LogOut, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.personal_back, "method 'onViewClicked'")
    };
    // Each view gets its own debounced listener, which passes the clicked view so onViewClicked
    // can branch on its id.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target is read and cleared first, so a second unbind stops here before touching the fields
    // or the null clickViews.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalHead = null;
    target.personalName = null;
    target.personalSex = null;
    target.personalData = null;
    target.personalSignature = null;
    target.personalPhone = null;
    target.personalMailbox = null;
    target.personalUpadatePwd = null;
    target.personalAddress = null;
    target.LogOut = null;
    target.personalNameText = null;
    target.personalSexText = null;
    target.personalDataText = null;
    target.personalSignatureText = null;
    target.personalPhoneText = null;
    target.personalMailboxText = null;

    // Removing the listeners lets go of the anonymous classes that capture target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
