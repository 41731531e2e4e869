/*
 * Wires VideoActivity's player view. The constructor finds the view by id, casts it to
 * JCVideoPlayer and attaches a debounced listener that forwards clicks to onViewClicked. unbind
 * nulls the field and removes that listener, and it throws if called after the binding is already
 * cleared.
 */
package com.ellalor.xinghua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View videocontroller1View;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a JCVideoPlayer, or the lookup or the cast throws.
    view = Utils.findRequiredView(source, R.id.videocontroller1, "field 'videocontroller1' and method 'onViewClicked'");
    target.videocontroller1 = Utils.castView(view, R.id.videocontroller1, "field 'videocontroller1'", JCVideoPlayer.class);
    videocontroller1View = view;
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
    VideoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videocontroller1 = null;

    // Detaching the listener drops the view's reference to the activity.
    videocontroller1View.setOnClickListener(null);
    videocontroller1View = null;
  }
}
