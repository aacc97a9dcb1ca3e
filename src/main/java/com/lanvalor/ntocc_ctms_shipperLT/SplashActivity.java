/*
 * Entry screen that always starts the main screen first. When a push notification carries JSON
 * extras, it parses them and opens either the message list or one order's detail on top, then
 * finishes itself.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.ntocc_ctms_shipperLT.jpush.PushBean;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.message.MessageActivity;
import com.xu.xbase.tools.JsonUtils;

/**
 * 启动页：进入主页；推送点开时（主页已不在）按 "notificationExtras" 再打开通知的目标，与 MyReceiver 相同
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main screen is started before any notification target, so the target sits above it
        // in the back stack.
        startActivity(new Intent(this, MainActivity.class));
        String extras = getIntent().getStringExtra("notificationExtras");
        if (extras != null) {
            PushBean push = JsonUtils.GsonToBean(extras, PushBean.class);
            // System messages take priority over the type check: a push with isSystem "1" goes to
            // the message list even if its type is "2005". Putting the constant first means a null
            // field does not throw.
            if ("1".equals(push.getIsSystem())) {
                startActivity(new Intent(this, MessageActivity.class));
            } else if ("2005".equals(push.getType())) {
                // For type "2005", params holds the order code, which is passed on as "code".
                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("code", push.getParams()));
            }
        }
        // Finishing removes the splash screen, so it never stays in the back stack.
        finish();
    }
}
