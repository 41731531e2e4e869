/*
 * Connects MainActivity's annotated view fields and its single click handler to the inflated
 * layout, and takes them apart again. The constructor looks up each view by id, casts it to the
 * field's type, and stores it in the activity. It gives the five tab containers a debouncing
 * listener that forwards to onViewClicked. Those five views are also kept here so that unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.ellalor.xinghua;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The five clickable tab containers, kept only so unbind can detach their listeners.
   */
  private View shouView;
  private View keView;
  private View vippView;
  private View shangView;
  private View mmyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.shouye = Utils.findRequiredViewAsType(source, R.id.shouye, "field 'shouye'", ImageView.class);
    target.shouText = Utils.findRequiredViewAsType(source, R.id.shouText, "field 'shouText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shou, "field 'shou' and method 'onViewClicked'");
    target.shou = Utils.castView(view, R.id.shou, "field 'shou'", LinearLayout.class);
    shouView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap switches tabs
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.kecheng = Utils.findRequiredViewAsType(source, R.id.kecheng, "field 'kecheng'", ImageView.class);
    target.ketext = Utils.findRequiredViewAsType(source, R.id.ketext, "field 'ketext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ke, "field 'ke' and method 'onViewClicked'");
    target.ke = Utils.castView(view, R.id.ke, "field 'ke'", LinearLayout.class);
    keView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vipp, "field 'vipp' and method 'onViewClicked'");
    target.vipp = Utils.castView(view, R.id.vipp, "field 'vipp'", LinearLayout.class);
    vippView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shangcheng = Utils.findRequiredViewAsType(source, R.id.shangcheng, "field 'shangcheng'", ImageView.class);
    target.shangtext = Utils.findRequiredViewAsType(source, R.id.shangtext, "field 'shangtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shang, "field 'shang' and method 'onViewClicked'");
    target.shang = Utils.castView(view, R.id.shang, "field 'shang'", LinearLayout.class);
    shangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", ImageView.class);
    target.myText = Utils.findRequiredViewAsType(source, R.id.myText, "field 'myText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mmy, "field 'mmy' and method 'onViewClicked'");
    target.mmy = Utils.castView(view, R.id.mmy, "field 'mmy'", LinearLayout.class);
    mmyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomAnniu = Utils.findRequiredViewAsType(source, R.id.bottom_anniu, "field 'bottomAnniu'", RelativeLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouye = null;
    target.shouText = null;
    target.shou = null;
    target.kecheng = null;
    target.ketext = null;
    target.ke = null;
    target.vip = null;
    target.vipp = null;
    target.shangcheng = null;
    target.shangtext = null;
    target.shang = null;
    target.my = null;
    target.myText = null;
    target.mmy = null;
    target.bottomAnniu = null;
    target.framelayout = null;

    shouView.setOnClickListener(null);
    shouView = null;
    keView.setOnClickListener(null);
    keView = null;
    vippView.setOnClickListener(null);
    vippView = null;
    shangView.setOnClickListener(null);
    shangView = null;
    mmyView.setOnClickListener(null);
    mmyView = null;
  }
}
