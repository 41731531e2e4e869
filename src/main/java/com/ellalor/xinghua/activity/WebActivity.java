package com.ellalor.xinghua.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the page of the "url" extra under the "title" extra, with a back button. The page's
 * handlers open the screens that only a page can reach.
 */
public class WebActivity extends BaseActivity {
    BridgeWebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        fullScreen(this, false);
        webView = findViewById(R.id.web_webview);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        registerPageHandlers(this, webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Shows an extra in a view that is hidden until it has a text.
     */
    protected void showExtra(int id, String key) {
        String text = getIntent().getStringExtra(key);
        if (!TextUtils.isEmpty(text)) {
            TextView view = findViewById(id);
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the handlers a page calls to open GoodsCommentActivity (goods_id),
     * ToOpenMembershipActivity (key), ChooseAddressActivity (url) and VideoActivity (url). Logged
     * out, each opens LoginActivity instead.
     */
    public static void registerPageHandlers(Activity activity, BridgeWebView webView) {
        webView.registerHandler("goods_comment", new PageHandler(activity, GoodsCommentActivity.class, "goods_id"));
        webView.registerHandler("open_vip", new PageHandler(activity, ToOpenMembershipActivity.class, "key"));
        webView.registerHandler("choose_address", new PageHandler(activity, ChooseAddressActivity.class, "url"));
        webView.registerHandler("video", new PageHandler(activity, VideoActivity.class, "url"));
    }

    /**
     * Opens a screen with the page's value of key, e.g. {"goods_id":"12"} gives goods_id "12".
     */
    static class PageHandler implements BridgeHandler {
        private final Activity activity;
        private final Class screen;
        private final String key;

        PageHandler(Activity activity, Class screen, String key) {
            this.activity = activity;
            this.screen = screen;
            this.key = key;
        }

        @Override
        public void handler(String s, CallBackFunction callBackFunction) {
            if (SharedPreferencesHelper.getBoolean("isLogin")) {
                try {
                    Intent intent = new Intent(activity, screen);
                    intent.putExtra(key, new JSONObject(s).get(key) + "");
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
