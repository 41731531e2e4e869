/*
 * Wires UserReleaseActivity's views to its fields. The back button and the publish text are looked
 * up and cast, and each gets a debounced listener that forwards to onViewClicked. The RecyclerView
 * and the two state layouts are looked up by type only. unbind nulls all five fields and detaches
 * the two listeners, and it can run only once.
 */
package com.ellalor.xinghua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

public class UserReleaseActivity_ViewBinding implements Unbinder {
  private UserReleaseActivity target;

  /**
   * Only the clickable views are kept, since only they have listeners to remove in unbind.
   */
  private View releaseBackView;
  private View releaseFaView;

  @UiThread
  public UserReleaseActivity_ViewBinding(UserReleaseActivity target) {
    // Searches the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReleaseActivity_ViewBinding(final UserReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.release_back, "field 'releaseBack' and method 'onViewClicked'");
    target.releaseBack = Utils.castView(view, R.id.release_back, "field 'releaseBack'", ImageView.class);
    releaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_fa, "field 'releaseFa' and method 'onViewClicked'");
    target.releaseFa = Utils.castView(view, R.id.release_fa, "field 'releaseFa'", TextView.class);
    releaseFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no click handler, so a typed lookup is enough; a missing id or a wrong type
    // throws.
    target.releaseRecy = Utils.findRequiredViewAsType(source, R.id.release_recy, "field 'releaseRecy'", RecyclerView.class);
    target.releaseXianShi = Utils.findRequiredViewAsType(source, R.id.release_xianshi, "field 'releaseXianShi'", RelativeLayout.class);
    target.releaseXiaoShi = Utils.findRequiredViewAsType(source, R.id.release_xiaoshi, "field 'releaseXiaoShi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReleaseActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseBack = null;
    target.releaseFa = null;
    target.releaseRecy = null;
    target.releaseXianShi = null;
    target.releaseXiaoShi = null;

    // Removing the listeners breaks the link from the views back to the activity.
    releaseBackView.setOnClickListener(null);
    releaseBackView = null;
    releaseFaView.setOnClickListener(null);
    releaseFaView = null;
  }
}
