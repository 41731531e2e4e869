/*
 * Looks up CardActivationActivity's back image, two text fields and activate button by id and
 * stores them in the activity's fields. It wires clicks on the back image and the activate button
 * to onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.xw.repo.XEditText;

public class CardActivationActivity_ViewBinding implements Unbinder {
  private CardActivationActivity target;

  private View activationBackClickView;

  private View activationJihuoClickView;

  public CardActivationActivity_ViewBinding(CardActivationActivity target) {
    // Uses the decor view as the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CardActivationActivity_ViewBinding(final CardActivationActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.activation_back, "field 'activationBack' and method 'onViewClicked'");
    target.activationBack = Utils.castView(view, R.id.activation_back, "field 'activationBack'", ImageView.class);
    activationBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activationPhone = Utils.findRequiredViewAsType(source, R.id.activation_phone, "field 'activationPhone'", XEditText.class);
    target.activationPwd = Utils.findRequiredViewAsType(source, R.id.activation_pwd, "field 'activationPwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.activation_jihuo, "field 'activationJihuo' and method 'onViewClicked'");
    target.activationJihuo = Utils.castView(view, R.id.activation_jihuo, "field 'activationJihuo'", Button.class);
    activationJihuoClickView = view;
    // Clicks pass through the debouncing listener, which ignores a click made before the main
    // thread re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardActivationActivity target = this.target;
    // The null check makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activationBack = null;
    target.activationPhone = null;
    target.activationPwd = null;
    target.activationJihuo = null;

    // Removing these listeners drops the anonymous classes' references to the activity.
    activationBackClickView.setOnClickListener(null);
    activationBackClickView = null;
    activationJihuoClickView.setOnClickListener(null);
    activationJihuoClickView = null;
  }
}
