/*
 * Wires ToPublishActivity's views for ButterKnife: the constructor looks up each required view by
 * ID, stores it in the activity's fields and routes clicks on the back and submit views to
 * onViewClicked through debouncing listeners. unbind reverses this and may run only once; a second
 * call throws IllegalStateException.
 */
package com.ellalor.xinghua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

public class ToPublishActivity_ViewBinding implements Unbinder {
  private ToPublishActivity target;

  private View releaseBackView;

  private View releaseTiView;

  @UiThread
  public ToPublishActivity_ViewBinding(ToPublishActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToPublishActivity_ViewBinding(final ToPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks the ID; the view is
    // also kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.release_back, "field 'releaseBack' and method 'onViewClicked'");
    target.releaseBack = Utils.castView(view, R.id.release_back, "field 'releaseBack'", ImageView.class);
    releaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_ti, "field 'releaseTi' and method 'onViewClicked'");
    target.releaseTi = Utils.castView(view, R.id.release_ti, "field 'releaseTi'", TextView.class);
    releaseTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editShu = Utils.findRequiredViewAsType(source, R.id.edit_shu, "field 'editShu'", EditText.class);
    target.ivAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddPhoto'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToPublishActivity target = this.target;
    // target doubles as the bound marker: it is nulled before the fields so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseBack = null;
    target.releaseTi = null;
    target.editShu = null;
    target.ivAddPhoto = null;

    releaseBackView.setOnClickListener(null);
    releaseBackView = null;
    releaseTiView.setOnClickListener(null);
    releaseTiView = null;
  }
}
