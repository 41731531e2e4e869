/*
 * Binds ChooseAddressActivity's back image, address list and add button from a root view, and
 * sends clicks on both buttons to the activity's onViewClicked. unbind reverses all of this. The
 * one-argument constructor looks views up in the window's decor view, so the content view must
 * already be set. unbind works once; a second call throws.
 */
package com.ellalor.xinghua.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

/**
 * ButterKnife binding for ChooseAddressActivity. The back and add buttons go to onViewClicked; the
 * RecyclerView is only looked up.
 */
public class ChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a repeated unbind throw.
   */
  private ChooseAddressActivity target;

  /**
   * Kept only so unbind can remove the listener set below.
   */
  private View addressBackClickView;

  private View addressZengClickView;

  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // The decor view holds the whole window, so if setContentView has not run yet the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_back, "field 'addressBack' and method 'onViewClicked'");
    target.addressBack = Utils.castView(view, R.id.address_back, "field 'addressBack'", ImageView.class);
    addressBackClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while one is still being handled,
    // so a burst of taps gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only looked up and cast, with no click binding; a missing view or a view of another class
    // throws IllegalStateException naming addressRecy.
    target.addressRecy = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'addressRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_zeng, "field 'addressZeng' and method 'onViewClicked'");
    target.addressZeng = Utils.castView(view, R.id.address_zeng, "field 'addressZeng'", Button.class);
    addressZengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // target is read and nulled before anything else, so a second call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressBack = null;
    target.addressRecy = null;
    target.addressZeng = null;

    // Removing the listeners lets go of the anonymous classes, which capture target, so the views
    // no longer hold the activity.
    addressBackClickView.setOnClickListener(null);
    addressBackClickView = null;
    addressZengClickView.setOnClickListener(null);
    addressZengClickView = null;
  }
}
