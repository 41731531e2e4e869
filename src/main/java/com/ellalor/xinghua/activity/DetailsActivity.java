package com.ellalor.xinghua.activity;

/**
 * A page screen: title and url from its extras, as in WebActivity.
 */
public class DetailsActivity extends WebActivity {
}
