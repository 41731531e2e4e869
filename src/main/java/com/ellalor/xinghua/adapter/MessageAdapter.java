/*
 * Binds each message to an item_message row: the name as the title, the reason as the body and the
 * creation time.
 */
package com.ellalor.xinghua.adapter;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {


    public MessageAdapter(int layoutResId, List<MessageBean.ListBean> data) {
        // layoutResId is ignored; this shares R.layout.item_message and its view ids with
        // SystemMessageAdapter.
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.setText(R.id.message_title, item.getName());
        helper.setText(R.id.message_nei,item.getReason());
        helper.setText(R.id.message_data,item.getCreate_time());
    }
}
