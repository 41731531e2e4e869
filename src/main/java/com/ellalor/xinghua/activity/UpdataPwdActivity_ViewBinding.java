/*
 * Binds UpdataPwdActivity's seven view fields for ButterKnife. The back, get-code and submit views
 * each get a DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept
 * so unbind can detach their listeners. The four text fields are looked up and cast in one step
 * with findRequiredViewAsType. unbind clears the fields and listeners once; calling it again
 * throws IllegalStateException.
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

public class UpdataPwdActivity_ViewBinding implements Unbinder {
  private UpdataPwdActivity target;

  private View forgetPasswordBackView;

  private View forgetPasswordHuoCodeView;

  private View forgetPasswordButtonView;

  @UiThread
  public UpdataPwdActivity_ViewBinding(UpdataPwdActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPwdActivity_ViewBinding(final UpdataPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID makes the lookup throw with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.forget_password_back, "field 'forgetPasswordBack' and method 'onViewClicked'");
    target.forgetPasswordBack = Utils.castView(view, R.id.forget_password_back, "field 'forgetPasswordBack'", ImageView.class);
    forgetPasswordBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a fast double tap calls onViewClicked once.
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
    // The countdown view shares the handler with the two buttons, and onViewClicked tells them
    // apart by view ID.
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
    UpdataPwdActivity target = this.target;
    // target is nulled first and marks the binding as cleared for repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordBack = null;
    target.forgetPasswordPhone = null;
    target.forgetPasswordCode = null;
    target.forgetPasswordHuoCode = null;
    target.forgetPasswordPwd = null;
    target.forgetPasswordRepwd = null;
    target.forgetPasswordButton = null;

    // Removing the listeners leaves the views with no reference back to the activity through the
    // anonymous listeners.
    forgetPasswordBackView.setOnClickListener(null);
    forgetPasswordBackView = null;
    forgetPasswordHuoCodeView.setOnClickListener(null);
    forgetPasswordHuoCodeView = null;
    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;
  }
}
