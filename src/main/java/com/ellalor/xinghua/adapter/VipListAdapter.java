/*
 * Shows one row per membership level, with its title and a price prefixed by ¥. Both texts are
 * coloured by the item's isSelect flag. Selection lives in the items, so code that changes a flag
 * must refresh the adapter for rows to recolour.
 */
package com.ellalor.xinghua.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.VipListBean;

/**
 * One row per membership level: title and price, the selected row in the highlight colour.
 */
public class VipListAdapter extends BaseQuickAdapter<VipListBean.ListBean, BaseViewHolder> {

    /**
     * No rows are passed here; they must be supplied later, for example through setNewData.
     */
    public VipListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean.ListBean item) {
        // The colour is resolved once per row, so title and price always share it.
        int color = ContextCompat.getColor(mContext, item.isSelect() ? R.color.colorShouyedianji : R.color.colorShouye);
        helper.setText(R.id.tv_vip_item_title, item.getTitle());
        helper.setText(R.id.tv_vip_item_price, "¥" + item.getPrice());
        helper.setTextColor(R.id.tv_vip_item_title, color);
        helper.setTextColor(R.id.tv_vip_item_price, color);
    }
}
