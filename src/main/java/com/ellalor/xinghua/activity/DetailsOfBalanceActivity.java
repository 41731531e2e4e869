package com.ellalor.xinghua.activity;

/**
 * The balance records, listed through DetailsOfBalanceAdapter.
 */
public class DetailsOfBalanceActivity extends MyListActivity {
}
