package com.ellalor.xinghua.activity;

import com.ellalor.xinghua.R;

/**
 * A teacher's page: besides title and url it shows the teacher's name and content extras.
 */
public class MingShiActivity extends WebActivity {

    @Override
    protected void initViews() {
        super.initViews();
        showExtra(R.id.web_name, "name");
        showExtra(R.id.web_content, "content");
    }
}
