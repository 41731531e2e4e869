/*
 * Binds PaymentPasswordActivity's seven view fields from a source view. Three clickable views get
 * debounced listeners that forward to the activity's onViewClicked: the back image, the
 * payment_password_queding button and the payment_password_huo_code DownTimerText. The four
 * XEditText fields are only looked up by id and type. The binding keeps its own references to the
 * three clickable views so that unbind can detach their listeners. unbind also clears the
 * activity's fields and may run only once.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.view.DownTimerText;
import com.xw.repo.XEditText;

public class PaymentPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, and that is what the repeat-call check
   * tests.
   */
  private PaymentPasswordActivity target;

  /**
   * These three references exist only so that unbind can remove the click listeners.
   */
  private View paymentPasswordBackView;
  private View paymentPasswordQuedingView;
  private View paymentPasswordHuoCodeView;

  /**
   * Searches from the decor view, so the activity's content view must be set before binding.
   */
  public PaymentPasswordActivity_ViewBinding(PaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentPasswordActivity_ViewBinding(final PaymentPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payment_password_back, "field 'paymentPasswordBack' and method 'onViewClicked'");
    target.paymentPasswordBack = Utils.castView(view, R.id.payment_password_back, "field 'paymentPasswordBack'", ImageView.class);
    paymentPasswordBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // an XEditText.
    target.paymentPasswordPwd = Utils.findRequiredViewAsType(source, R.id.payment_password_pwd, "field 'paymentPasswordPwd'", XEditText.class);
    target.paymentPasswordRepwd = Utils.findRequiredViewAsType(source, R.id.payment_password_repwd, "field 'paymentPasswordRepwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.payment_password_queding, "field 'paymentPasswordQueding' and method 'onViewClicked'");
    target.paymentPasswordQueding = Utils.castView(view, R.id.payment_password_queding, "field 'paymentPasswordQueding'", Button.class);
    paymentPasswordQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paymentPasswordPhone = Utils.findRequiredViewAsType(source, R.id.payment_password_phone, "field 'paymentPasswordPhone'", XEditText.class);
    target.paymentPasswordCode = Utils.findRequiredViewAsType(source, R.id.payment_password_code, "field 'paymentPasswordCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.payment_password_huo_code, "field 'paymentPasswordHuoCode' and method 'onViewClicked'");
    // Cast to DownTimerText because the activity calls startCountDownWithUi on this field after a
    // successful SMS request.
    target.paymentPasswordHuoCode = Utils.castView(view, R.id.payment_password_huo_code, "field 'paymentPasswordHuoCode'", DownTimerText.class);
    paymentPasswordHuoCodeView = view;
    // Clicks here go through the same debounced path to onViewClicked, and that is where the phone
    // number is captured.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentPasswordBack = null;
    target.paymentPasswordPwd = null;
    target.paymentPasswordRepwd = null;
    target.paymentPasswordQueding = null;
    target.paymentPasswordPhone = null;
    target.paymentPasswordCode = null;
    target.paymentPasswordHuoCode = null;

    // Each anonymous listener holds the activity through the captured target, so detaching the
    // listeners lets the views release it.
    paymentPasswordBackView.setOnClickListener(null);
    paymentPasswordBackView = null;
    paymentPasswordQuedingView.setOnClickListener(null);
    paymentPasswordQuedingView = null;
    paymentPasswordHuoCodeView.setOnClickListener(null);
    paymentPasswordHuoCodeView = null;
  }
}
