/*
 * Wires UpdatePhoneActivity's views to its fields. The constructor finds the two text fields by
 * type. It casts the code button to DownTimerText and the confirm view to Button, and gives both a
 * debounced listener that forwards to onViewClicked. unbind nulls every bound field and detaches
 * both listeners, and it throws if called twice.
 */
package com.ellalor.xinghua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.view.DownTimerText;
import com.xw.repo.XEditText;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Kept so unbind can remove the listeners from the same views.
   */
  private View huoQuView;
  private View querenView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches the window decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.updatePhonePhone = Utils.findRequiredViewAsType(source, R.id.update_phone_phone, "field 'updatePhonePhone'", XEditText.class);
    target.updatePhoneYzm = Utils.findRequiredViewAsType(source, R.id.update_phone_yzm, "field 'updatePhoneYzm'", XEditText.class);
    // The code view is cast to DownTimerText, so the layout must hold that type at this id or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.update_phone_huoqu, "field 'updatePhoneHuoQuYZM' and method 'onViewClicked'");
    target.updatePhoneHuoQuYZM = Utils.castView(view, R.id.update_phone_huoqu, "field 'updatePhoneHuoQuYZM'", DownTimerText.class);
    huoQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_queren, "field 'updatePhoneQueren' and method 'onViewClicked'");
    target.updatePhoneQueren = Utils.castView(view, R.id.update_phone_queren, "field 'updatePhoneQueren'", Button.class);
    querenView = view;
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
    UpdatePhoneActivity target = this.target;
    // target is the marker of a live binding; once it is null, further unbinds fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatePhonePhone = null;
    target.updatePhoneYzm = null;
    target.updatePhoneHuoQuYZM = null;
    target.updatePhoneQueren = null;

    // Detaching the listeners drops the views' references to the activity.
    huoQuView.setOnClickListener(null);
    huoQuView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
