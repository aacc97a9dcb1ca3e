/*
 * Lists city names and gives the row at the stored position defaultColor and every other row
 * x_black. notify sets that position and redraws the list.
 */
package com.lanvalor.ntocc_ctms_shipperLT.select_address;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectAddressCityAdapter extends BaseQuickAdapter<SelectAddressBean.RecordsBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no city is highlighted until notify receives a real
     * index.
     */
    private int position = -1;

    public SelectAddressCityAdapter(List<SelectAddressBean.RecordsBean> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAddressBean.RecordsBean item) {

        helper.setText(R.id.tv_text, item.getCityName());

        helper.setTextColor(R.id.tv_text, helper.getAdapterPosition() == position ? getContext().getResources().getColor(R.color.defaultColor) : getContext().getResources().getColor(R.color.x_black));

    }

    /**
     * Rebinding every row also clears the old highlight. A province click passes -1 here so no
     * city stays highlighted.
     */
    public void notify(int position) {

        this.position = position;

        notifyDataSetChanged();

    }
}
