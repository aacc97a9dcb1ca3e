/*
 * Fills each row of a list of balance transaction records from its record bean, and has load-more
 * paging through the adapter library's LoadMoreModule.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.text.TextUtils;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TransactionRecordsAdapter extends BaseQuickAdapter<TransactionRecordsBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public TransactionRecordsAdapter(List<TransactionRecordsBean.RecordsBean> data) {
        super(R.layout.item_transaction_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordsBean.RecordsBean item) {
        // A paid fee type of "0" shows the amount with a plus sign in the default color; any other
        // type shows a minus sign in red. For example, type "0" with amount 50 shows "+50".
        // getPaidFeeType must not be null, since equals is called on it. The relation-number row
        // is hidden when that number is null or empty.
        helper.setText(R.id.tv_pay_type, item.getPaidItem())
                .setText(R.id.tv_pay_time, item.getGmtCreated())
                .setText(R.id.tv_balance, "余额 ： " + item.getAccountAmount())
                .setText(R.id.tv_money, item.getPaidFeeType().equals("0") ? "+" + item.getPaidAmount() :
                        "-" + item.getPaidAmount())
                .setTextColorRes(R.id.tv_money, item.getPaidFeeType().equals("0") ? R.color.defaultColor : R.color.x_red)
                .setText(R.id.tv_order_code, item.getRelationNumber())
                .setGone(R.id.rl_layout, TextUtils.isEmpty(item.getRelationNumber()));
    }
}
