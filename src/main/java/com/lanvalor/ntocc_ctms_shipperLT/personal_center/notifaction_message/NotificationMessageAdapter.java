/*
 * List adapter over plain strings that inflates item_notification_message for each row; convert
 * binds nothing, so every row shows the layout as inflated, whatever its string.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.notifaction_message;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NotificationMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NotificationMessageAdapter(List<String> data) {
        super(R.layout.item_notification_message, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
