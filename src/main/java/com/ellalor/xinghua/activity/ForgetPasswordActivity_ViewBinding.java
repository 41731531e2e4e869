/*
 * Connects ForgetPasswordActivity's fields to the views of its layout and routes clicks on the
 * back icon, the code button and the submit button to its onViewClicked. The constructor looks up
 * each view by id under the given root and casts it to the field's type. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind works once only, because it
 * clears target and throws on a second call.
 */
package com.ellalor.xinghua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.view.DownTimerText;
import com.xw.repo.XEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as released.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the two
   * view fields below.
   */
  private View forgetPasswordBackView;

  private View forgetPasswordHuoCodeView;

  private View forgetPasswordButtonView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, so a layout that
    // drops one of these views fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.forget_password_back, "field 'forgetPasswordBack' and method 'onViewClicked'");
    target.forgetPasswordBack = Utils.castView(view, R.id.forget_password_back, "field 'forgetPasswordBack'", ImageView.class);
    forgetPasswordBackView = view;
    // The debouncing listener ignores a second click that arrives before its re-enable post has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.forgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.forget_password_phone, "field 'forgetPasswordPhone'", XEditText.class);
    target.forgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.forget_password_code, "field 'forgetPasswordCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_huo_code, "field 'forgetPasswordHuoCode' and method 'onViewClicked'");
    target.forgetPasswordHuoCode = Utils.castView(view, R.id.forget_password_huo_code, "field 'forgetPasswordHuoCode'", DownTimerText.class);
    forgetPasswordHuoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.forgetPasswordPwd = Utils.findRequiredViewAsType(source, R.id.forget_password_pwd, "field 'forgetPasswordPwd'", XEditText.class);
    target.forgetPasswordRepwd = Utils.findRequiredViewAsType(source, R.id.forget_password_repwd, "field 'forgetPasswordRepwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_button, "field 'forgetPasswordButton' and method 'onViewClicked'");
    target.forgetPasswordButton = Utils.castView(view, R.id.forget_password_button, "field 'forgetPasswordButton'", Button.class);
    forgetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordBack = null;
    target.forgetPasswordPhone = null;
    target.forgetPasswordCode = null;
    target.forgetPasswordHuoCode = null;
    target.forgetPasswordPwd = null;
    target.forgetPasswordRepwd = null;
    target.forgetPasswordButton = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // classes.
    forgetPasswordBackView.setOnClickListener(null);
    forgetPasswordBackView = null;
    forgetPasswordHuoCodeView.setOnClickListener(null);
    forgetPasswordHuoCodeView = null;
    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;
  }
}
