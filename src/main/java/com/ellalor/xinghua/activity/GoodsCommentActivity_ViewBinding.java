/*
 * Binds GoodsCommentActivity's fields to its layout and sends clicks on the back icon and the
 * submit text to onViewClicked. The text field and the photo grid are only looked up. The two
 * clickable views are also kept so that unbind can remove their listeners. The single-argument
 * constructor searches the window's decor view, so the content view must be set first.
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

public class GoodsCommentActivity_ViewBinding implements Unbinder {
  private GoodsCommentActivity target;

  private View releaseBackView;

  private View releaseTiView;

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentActivity_ViewBinding(final GoodsCommentActivity target, View source) {
    // Views are looked up under source; findRequiredView and findRequiredViewAsType throw if an id
    // is absent or its view has another type.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.release_back, "field 'releaseBack' and method 'onViewClicked'");
    target.releaseBack = Utils.castView(view, R.id.release_back, "field 'releaseBack'", ImageView.class);
    releaseBackView = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable post has run,
    // so one quick double tap on submit calls getCommit once.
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
    GoodsCommentActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseBack = null;
    target.releaseTi = null;
    target.editShu = null;
    target.ivAddPhoto = null;

    // Detaching the listeners means the views no longer reach the target through the anonymous
    // classes.
    releaseBackView.setOnClickListener(null);
    releaseBackView = null;
    releaseTiView.setOnClickListener(null);
    releaseTiView = null;
  }
}
