/*
 * Stand-in for the JPush SDK (an outside push service). A push is delivered on this machine by a broadcast with
 * action ACTION (the manifest registers the app's receiver for it), extra EXTRA_KIND (KIND_MESSAGE,
 * KIND_NOTIFICATION_ARRIVED or KIND_NOTIFICATION_OPENED) and the message's fields as String extras of the same
 * names ("message", "extra"; "notificationExtras", "notificationContent"). The receiver turns it into the callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_MESSAGE.equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            message.extra = intent.getStringExtra("extra");
            onMessage(context, message);
        } else if (KIND_NOTIFICATION_ARRIVED.equals(kind) || KIND_NOTIFICATION_OPENED.equals(kind)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra("notificationExtras");
            message.notificationContent = intent.getStringExtra("notificationContent");
            if (KIND_NOTIFICATION_ARRIVED.equals(kind)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
