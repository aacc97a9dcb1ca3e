/*
 * Fills each item_message row from a PushBean: the title and the visibility of rl_layout depend on
 * isSystem, and the time and content are copied as given.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.message;

import android.text.TextUtils;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<PushBean, BaseViewHolder> implements LoadMoreModule {
    public MessageAdapter(List<PushBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushBean item) {
        // A null or empty isSystem counts as a system message, but rl_layout stays visible.
        if (TextUtils.isEmpty(item.getIsSystem())) {
            holder.setText(R.id.tv_title, "系统消息");
            holder.setGone(R.id.rl_layout, false);
        } else {
            // "0" gives the business title and any other value gives the system title, while
            // rl_layout is hidden only for exactly "1"; for example, "2" shows "系统消息" and keeps
            // rl_layout shown.
            holder.setText(R.id.tv_title, item.getIsSystem().equals("0") ? "业务消息" : "系统消息");
            holder.setGone(R.id.rl_layout, item.getIsSystem().equals("1"));
        }
        holder.setText(R.id.tv_time, item.getPushTime());
        holder.setText(R.id.tv_content, item.getContent());

    }
}
