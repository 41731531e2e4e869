package com.ellalor.xinghua.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Holds the application context, the WeChat and QQ APIs, and the tag of the payment that is in
 * progress, so that WXPayEntryActivity can tell which screen paid.
 */
public class MyApplication extends Application {
    /** WeChat app id the pay requests are registered under. */
    public static final String WX_APP_ID = "wx0000000000000000";
    /** QQ app id for the sign-in API. */
    public static final String QQ_APP_ID = "100000000";
    public static IWXAPI mWxApi;
    public static Tencent mTencent;
    private static Context context;
    private static String payRetTag;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mWxApi.registerApp(WX_APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setPayRetTag(String tag) {
        payRetTag = tag;
    }

    public static String getPayRetTag() {
        return payRetTag;
    }
}
