/*
 * Binds each points record to an item_itegeal_details row: its type as the title, the points
 * amount and the creation time.
 */
package com.ellalor.xinghua.adapter;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.IntegralDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntegralDetailsAdapter extends BaseQuickAdapter<IntegralDetailsBean.ListBean, BaseViewHolder> {


    public IntegralDetailsAdapter(int layoutResId, List<IntegralDetailsBean.ListBean> data) {

        // The layoutResId argument is ignored in favor of R.layout.item_itegeal_details.
        super(R.layout.item_itegeal_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsBean.ListBean item) {
        helper.setText(R.id.itegeal_details_title, item.getType());
        // Prefixing "" turns the points number into text instead of a string resource id.
        helper.setText(R.id.itegeal_details_money, "" + item.getPoints());
        helper.setText(R.id.itegeal_details_data, item.getCreate_time());
    }
}
