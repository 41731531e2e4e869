/*
 * Binds each system message to an item_message row: title, content and creation time.
 */
package com.ellalor.xinghua.adapter;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.SystemMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean.ListBean, BaseViewHolder> {


    public SystemMessageAdapter(int layoutResId, List<SystemMessageBean.ListBean> data) {

        // layoutResId is ignored; this uses the same R.layout.item_message as MessageAdapter.
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.ListBean item) {
        // Uses the same three view ids as MessageAdapter, filled here from title and content
        // instead of name and reason.
        helper.setText(R.id.message_title, item.getTitle());
        helper.setText(R.id.message_nei, item.getContent());
        helper.setText(R.id.message_data, item.getCreate_time());

    }
}
