package com.ellalor.xinghua.activity;

import com.ellalor.xinghua.utils.SharedPreferencesHelper;

/**
 * The daily sign-in page: title and url from its extras, as in WebActivity. Started without a url
 * (as the home page's sign_in handler does), it shows its own page for the logged-in uid.
 */
public class SignInActivity extends WebActivity {

    @Override
    protected void initViews() {
        if (getIntent().getStringExtra("url") == null) {
            getIntent().putExtra("title", "签到");
            getIntent().putExtra("url", "http://app.school-portal.example/index/index/signin?uid=" + SharedPreferencesHelper.getInt("uid"));
        }
        super.initViews();
    }
}
