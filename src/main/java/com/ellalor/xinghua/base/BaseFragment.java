package com.ellalor.xinghua.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the view from getLoadView, then runs initData, setListener and progressLogic once the
 * view exists. getNextData runs each time the fragment is shown again.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract View getLoadView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected abstract void setListener();

    protected abstract void progressLogic();

    protected abstract void getNextData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLoadView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setListener();
        progressLogic();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNextData();
        }
    }
}
