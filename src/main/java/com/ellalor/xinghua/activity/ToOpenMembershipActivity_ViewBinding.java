/*
 * Binds the activity's view fields and click handlers. The constructor looks up each view by id
 * under a root view and stores it in the activity's package-visible fields. It also puts debounced
 * click listeners on the back view and the pay area, and both call onViewClicked. unbind clears
 * the fields and removes those listeners.
 */
package com.ellalor.xinghua.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

public class ToOpenMembershipActivity_ViewBinding implements Unbinder {
  private ToOpenMembershipActivity target;

  private View openmembershipBackView;

  private View openmembershipRelaView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public ToOpenMembershipActivity_ViewBinding(ToOpenMembershipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToOpenMembershipActivity_ViewBinding(final ToOpenMembershipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.openmembership_back, "field 'openmembershipBack' and method 'onViewClicked'");
    target.openmembershipBack = Utils.castView(view, R.id.openmembership_back, "field 'openmembershipBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    openmembershipBackView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not open the payment dialogs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.VIP = Utils.findRequiredViewAsType(source, R.id.VIP, "field 'VIP'", RelativeLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_vip_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tv_vip_title'", TextView.class);
    target.tv_vip_describe = Utils.findRequiredViewAsType(source, R.id.tv_vip_describe, "field 'tv_vip_describe'", TextView.class);
    target.rv_vip_list = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'rv_vip_list'", RecyclerView.class);
    target.openmembershipText = Utils.findRequiredViewAsType(source, R.id.openmembership_text, "field 'openmembershipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openmembership_rela, "field 'openmembershipRela' and method 'onViewClicked'");
    target.openmembershipRela = Utils.castView(view, R.id.openmembership_rela, "field 'openmembershipRela'", RelativeLayout.class);
    openmembershipRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ToOpenMembershipActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openmembershipBack = null;
    target.VIP = null;
    target.iv_vip = null;
    target.tv_vip_title = null;
    target.tv_vip_describe = null;
    target.rv_vip_list = null;
    target.openmembershipText = null;
    target.openmembershipRela = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    openmembershipBackView.setOnClickListener(null);
    openmembershipBackView = null;
    openmembershipRelaView.setOnClickListener(null);
    openmembershipRelaView = null;
  }
}
