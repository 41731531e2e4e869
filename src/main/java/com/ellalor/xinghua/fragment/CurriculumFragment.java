/*
 * Shows a web page in this tab. getLoadView inflates the shared fragment_homepage layout and binds
 * its web view, initData turns on JavaScript and loads the course category page, and setListener
 * hands the view to WebActivity.registerPageHandlers. Both later steps need the binding from
 * getLoadView, since mBridgeWebview is null until it runs.
 */
package com.ellalor.xinghua.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.activity.WebActivity;
import com.ellalor.xinghua.base.BaseFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The 课程 tab: its page in a BridgeWebView, like the home page.
 */
public class CurriculumFragment extends BaseFragment {
    @BindView(R.id.webview)
    BridgeWebView mBridgeWebview;
    Unbinder unbinder;

    @Override
    protected View getLoadView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        mBridgeWebview.getSettings().setJavaScriptEnabled(true);
        mBridgeWebview.loadUrl("http://app.school-portal.example/index/index/coursecatagory.html");
    }

    @Override
    protected void setListener() {
        WebActivity.registerPageHandlers(getActivity(), mBridgeWebview);
    }

    @Override
    protected void progressLogic() {

    }

    @Override
    protected void getNextData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding and sets mBridgeWebview to null; a second unbind would throw.
        unbinder.unbind();
    }
}
