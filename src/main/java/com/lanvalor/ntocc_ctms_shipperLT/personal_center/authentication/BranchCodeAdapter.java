/*
 * Renders each branch record as a row of name, address and phone. By implementing LoadMoreModule
 * it gives BranchCodeActivity the load-more footer that the activity drives.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BranchCodeAdapter extends BaseQuickAdapter<BranchCodeBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {


    public BranchCodeAdapter(List<BranchCodeBean.RecordsBean> data) {
        super(R.layout.item_branch_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchCodeBean.RecordsBean item) {
        helper.setText(R.id.tv_text1, item.getGroupName());
        // Address and phone pass through CtmsBaseActivity.getTextString before the label prefix is
        // added; the group name is set as it comes.
        helper.setText(R.id.tv_text2, "地址 ： " + CtmsBaseActivity.getTextString(item.getAddress()));
        helper.setText(R.id.tv_text3, "电话 ： " + CtmsBaseActivity.getTextString(item.getTelephone()));
    }
}
