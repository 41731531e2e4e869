package com.ellalor.xinghua.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.ellalor.xinghua.utils.ActivityCollectorUtil;

/**
 * Sets the layout from getLayout, then runs initViews and initData. Every open activity is kept
 * in ActivityCollectorUtil, so logging out can finish them all.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayout();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtil.addActivity(this);
        setContentView(getLayout());
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityCollectorUtil.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Draws the activity under a transparent status bar; with full true the status bar is hidden.
     */
    public static void fullScreen(Activity activity, boolean full) {
        if (full) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Sizes the grid to show all its items in rows of num columns, each a square 1/num of the screen
     * width, so that a grid inside a scroll view shows every picture.
     */
    public void calGridViewWidthAndHeigh(int num, GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int side = metrics.widthPixels / num;
        int rows = (adapter.getCount() + num - 1) / num;
        gridView.getLayoutParams().height = side * rows;
        gridView.setLayoutParams(gridView.getLayoutParams());
    }
}
