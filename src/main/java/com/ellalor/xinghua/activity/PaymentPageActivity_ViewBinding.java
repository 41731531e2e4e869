/*
 * Wires a PaymentPageActivity to its layout. The constructor looks up four views by id under the
 * source view and stores them in the activity's fields. It sends clicks on the back image and the
 * payment_page_queding button to the activity's onViewClicked. unbind undoes all of this and can
 * run only once.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

public class PaymentPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, and that is what the repeat-call check
   * tests.
   */
  private PaymentPageActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener later.
   */
  private View paymentPageBackView;
  private View paymentPageQuedingView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public PaymentPageActivity_ViewBinding(PaymentPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentPageActivity_ViewBinding(final PaymentPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field if the id is absent, so a
    // layout without the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.payment_page_back, "field 'paymentPageBack' and method 'onViewClicked'");
    target.paymentPageBack = Utils.castView(view, R.id.payment_page_back, "field 'paymentPageBack'", ImageView.class);
    paymentPageBackView = view;
    // The debouncing listener drops clicks that repeat in quick succession before handing them to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paymentPagePrice = Utils.findRequiredViewAsType(source, R.id.payment_page_price, "field 'paymentPagePrice'", TextView.class);
    target.paymentPageTitle = Utils.findRequiredViewAsType(source, R.id.payment_page_title, "field 'paymentPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_page_queding, "field 'paymentPageQueding' and method 'onViewClicked'");
    target.paymentPageQueding = Utils.castView(view, R.id.payment_page_queding, "field 'paymentPageQueding'", Button.class);
    paymentPageQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentPageActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentPageBack = null;
    target.paymentPagePrice = null;
    target.paymentPageTitle = null;
    target.paymentPageQueding = null;

    // Each anonymous listener captures the target, so removing the listeners drops that reference
    // from the views.
    paymentPageBackView.setOnClickListener(null);
    paymentPageBackView = null;
    paymentPageQuedingView.setOnClickListener(null);
    paymentPageQuedingView = null;
  }
}
