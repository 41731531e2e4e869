/*
 * Binds each saved address to a row in item_address, filling the contact name, phone, province,
 * city, area and detailed address, and makes the edit view report clicks.
 */
package com.ellalor.xinghua.adapter;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {


    /**
     * layoutResId is ignored; rows always use R.layout.item_address.
     */
    public AddressAdapter(int layoutResId, List<AddressBean.ListBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        helper.setText(R.id.item_name, item.getContacts());
        helper.setText(R.id.item_phone, item.getContacts_phone());
        helper.setText(R.id.item_sheng, item.getProvince());
        helper.setText(R.id.item_shi, item.getCity());
        helper.setText(R.id.item_xian, item.getArea());
        // addOnClickListener sends taps on the edit view to the adapter's item-child click
        // listener, not to the row click.
        helper.setText(R.id.item_xiang, item.getDetail_address())
                .addOnClickListener(R.id.item_xiugai);

    }
}
