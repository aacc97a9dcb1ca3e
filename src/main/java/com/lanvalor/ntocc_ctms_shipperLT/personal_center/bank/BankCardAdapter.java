/*
 * Shows each bank-card record as one item_bank_card row, with name, account and a default marker
 * on one line and the bank name below. LoadMoreModule supplies the paging footer that
 * BankCardActivity drives.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean.RecordsBean,
        BaseViewHolder> implements LoadMoreModule {
    public BankCardAdapter(List<BankCardBean.RecordsBean> bankCardList) {
        super(R.layout.item_bank_card, bankCardList);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardBean.RecordsBean item) {
        // The suffix is added only when isDefault equals "1". For example, name A, account 123 and
        // isDefault 1 give "A - 123" followed by the marker.
        holder.setText(R.id.tv_cardNumber, item.getName() + " - " + item.getAccount() +
                (item.getIsDefault().equals("1") ? " (默认)" : ""));
        holder.setText(R.id.tv_bankName, item.getBankName());
    }
}
