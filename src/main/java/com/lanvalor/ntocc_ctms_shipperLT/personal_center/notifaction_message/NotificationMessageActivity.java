/*
 * Notification-message screen that loads activity_notification_message and sets the app bar title;
 * initView gives the bound RecyclerView no adapter or data.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.notifaction_message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;

public class NotificationMessageActivity extends CtmsBaseActivity {

    /**
     * Filled by NotificationMessageActivity_ViewBinding before it can be used.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_notification_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
    }

}
