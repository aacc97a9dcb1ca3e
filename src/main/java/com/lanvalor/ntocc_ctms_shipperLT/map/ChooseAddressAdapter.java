/*
 * Shows AMap input tips in a BaseQuickAdapter list, one item_choose_address row per Tip.
 */
package com.lanvalor.ntocc_ctms_shipperLT.map;

import com.amap.api.services.help.Tip;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 搜索提示列表：名称，区县加详细地址。
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public ChooseAddressAdapter(List<Tip> list) {
        super(R.layout.item_choose_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tip tip) {
        holder.setText(R.id.tv_name, tip.getName());
        // District and address are joined with no separator. If either is null, string
        // concatenation prints the text "null".
        holder.setText(R.id.tv_address, tip.getDistrict() + tip.getAddress());
    }
}
