/*
 * Made by ButterKnife.bind in CurriculumFragment.getLoadView. The constructor fills the fragment's
 * web view field from the inflated layout, and unbind clears it again, only once.
 */
package com.ellalor.xinghua.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * ButterKnife binding for CurriculumFragment: the page's web view.
 */
public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;
    // Throws if the layout has no view with id webview, or if that view is no BridgeWebView.
    target.mBridgeWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mBridgeWebview'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.mBridgeWebview = null;
  }
}
