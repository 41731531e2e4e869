/*
 * Ties VoucherCenterActivity's annotated fields to views found under a root view and routes clicks
 * on its eleven clickable views to the single onViewClicked method. Looking up a missing or
 * wrongly typed view throws at once, so the constructor must run after the activity's layout
 * exists. unbind reverses the binding by clearing the activity's fields and detaching every
 * listener, and it may be called only once.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

public class VoucherCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear its fields; null after unbind marks the binding
   * as cleared.
   */
  private VoucherCenterActivity target;

  /**
   * Each of these fields keeps a clickable view itself, so unbind can still detach its listener
   * after the activity's own field has been nulled.
   */
  private View voucherBackView;

  private View voucherMingxiView;

  private View radioButton1View;

  private View radioButton2View;

  private View radioButton3View;

  private View radioButton4View;

  private View radioButton5View;

  private View radioButton6View;

  private View zfbCheckedView;

  private View wxCheckedView;

  private View voucherButtonView;

  public VoucherCenterActivity_ViewBinding(VoucherCenterActivity target) {
    // The window's decor view serves as the root, so the whole content hierarchy is searched; it
    // exists only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  public VoucherCenterActivity_ViewBinding(final VoucherCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is not under source; castView then checks that the
    // found view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.voucher_back, "field 'voucherBack' and method 'onViewClicked'");
    target.voucherBack = Utils.castView(view, R.id.voucher_back, "field 'voucherBack'", ImageView.class);
    voucherBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another handled
    // click, so one quick double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks are looked up and cast in one step, and no separate reference to
    // them is kept.
    target.shouruPrice = Utils.findRequiredViewAsType(source, R.id.shouru_price, "field 'shouruPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voucher_mingxi, "field 'voucherMingxi' and method 'onViewClicked'");
    target.voucherMingxi = Utils.castView(view, R.id.voucher_mingxi, "field 'voucherMingxi'", RelativeLayout.class);
    voucherMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // voucherJine is display-only and gets the balance text from the user-info response.
    target.voucherJine = Utils.findRequiredViewAsType(source, R.id.voucher_jine, "field 'voucherJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onViewClicked'");
    target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    radioButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onViewClicked'");
    target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    radioButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onViewClicked'");
    target.radioButton3 = Utils.castView(view, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    radioButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onViewClicked'");
    target.radioButton4 = Utils.castView(view, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    radioButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton5, "field 'radioButton5' and method 'onViewClicked'");
    target.radioButton5 = Utils.castView(view, R.id.radioButton5, "field 'radioButton5'", RadioButton.class);
    radioButton5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // radioButton6 is bound like the presets, but its case in onViewClicked opens the
    // custom-amount dialog.
    view = Utils.findRequiredView(source, R.id.radioButton6, "field 'radioButton6' and method 'onViewClicked'");
    target.radioButton6 = Utils.castView(view, R.id.radioButton6, "field 'radioButton6'", RadioButton.class);
    radioButton6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_checked, "field 'zfbChecked' and method 'onViewClicked'");
    target.zfbChecked = Utils.castView(view, R.id.zfb_checked, "field 'zfbChecked'", RadioButton.class);
    zfbCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_checked, "field 'wxChecked' and method 'onViewClicked'");
    target.wxChecked = Utils.castView(view, R.id.wx_checked, "field 'wxChecked'", RadioButton.class);
    wxCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // voucherGongji displays the amount chosen in onViewClicked.
    target.voucherGongji = Utils.findRequiredViewAsType(source, R.id.voucher_gongji, "field 'voucherGongji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voucher_button, "field 'voucherButton' and method 'onViewClicked'");
    target.voucherButton = Utils.castView(view, R.id.voucher_button, "field 'voucherButton'", Button.class);
    voucherButtonView = view;
    // The pay button goes through the same debounced path, which keeps a double tap from posting
    // two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherCenterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from referring to views that are being torn down.
    target.voucherBack = null;
    target.shouruPrice = null;
    target.voucherMingxi = null;
    target.voucherJine = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.radioButton6 = null;
    target.zfbChecked = null;
    target.wxChecked = null;
    target.voucherGongji = null;
    target.voucherButton = null;

    // Removing each listener drops the views' references to the anonymous listeners, which in turn
    // refer to the activity.
    voucherBackView.setOnClickListener(null);
    voucherBackView = null;
    voucherMingxiView.setOnClickListener(null);
    voucherMingxiView = null;
    radioButton1View.setOnClickListener(null);
    radioButton1View = null;
    radioButton2View.setOnClickListener(null);
    radioButton2View = null;
    radioButton3View.setOnClickListener(null);
    radioButton3View = null;
    radioButton4View.setOnClickListener(null);
    radioButton4View = null;
    radioButton5View.setOnClickListener(null);
    radioButton5View = null;
    radioButton6View.setOnClickListener(null);
    radioButton6View = null;
    zfbCheckedView.setOnClickListener(null);
    zfbCheckedView = null;
    wxCheckedView.setOnClickListener(null);
    wxCheckedView = null;
    voucherButtonView.setOnClickListener(null);
    voucherButtonView = null;
  }
}
