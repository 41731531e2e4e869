/*
 * Shows a splash layout for 2000 ms and then opens the next screen, clearing itself from the back
 * stack. The delay is a Handler message sent in initData and handled in the callback. isFirst
 * decides between the welcome guide and MainActivity, using a preference that is cleared the first
 * time it is read. The pending message is removed in onDestroy.
 */
package com.ellalor.xinghua;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;

import com.ellalor.xinghua.activity.WelcomeGuideActivity;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.utils.ShareUtils;

public class SplashActivity extends BaseActivity {

    private static final int HANDLER_SPLASH = 1001;
    private static final String SHARE_IS_FIRST = "isFirst";

    /**
     * The callback runs on the main thread, because the Handler is created with the activity's
     * main looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_SPLASH) {
                //判断是否为初次启动app，展示不同页面
                if (isFirst()) {
                    startActivity(new Intent(SplashActivity.this, WelcomeGuideActivity.class));
                } else {
                    //展示首页
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }
            return false;
        }
    });

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The message that ends the splash and opens the next screen.
        handler.sendEmptyMessageDelayed(HANDLER_SPLASH, 2000);
    }

    @Override
    protected void onDestroy() {
        // Left with back, or recreated, before the 2000 ms: the next screen is not opened from here.
        handler.removeMessages(HANDLER_SPLASH);
        super.onDestroy();
    }

    //判断是否为第一次运行
    private boolean isFirst() {
        // The flag defaults to true and is written false on the first read, so only the first
        // launch returns true and opens the guide.
        if (ShareUtils.getBoolean(this, SHARE_IS_FIRST, true)) {
            ShareUtils.putBoolean(this, SHARE_IS_FIRST, false);
            return true;
        } else {
            return false;
        }
    }
}
