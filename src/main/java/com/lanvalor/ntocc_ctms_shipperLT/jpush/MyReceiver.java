/*
 * Handles JPush notification callbacks. When a notification arrives, its extras are parsed from
 * JSON into a PushBean and given the notification text. The entry is then prepended to a list
 * stored as JSON in shared preferences under "message_key". When a notification is tapped, the
 * same extras are parsed and a screen is opened. Which screen depends on whether the app process
 * is running and whether MainActivity reports itself present. Both callbacks return early if the
 * extras fail to parse.
 */
package com.lanvalor.ntocc_ctms_shipperLT.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.SplashActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.message.MessageActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsApplication;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * 自定义消息接收回调
     */
    @Override
    public void onMessage(Context context, CustomMessage message) {
        super.onMessage(context, message);
        // 获取自定义消息内容
        String content = message.message;
        // 获取自定义消息extra
        String extra = message.extra;
    }

    /**
     * 通知消息到达回调
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        // 获取通知自定义参数
        String info = message.notificationExtras;
        // 获取推送消息内容
        String content = message.notificationContent;
        // This is the previously stored list as JSON; an empty string means nothing has been saved
        // yet.
        String msg = (String) SPUtils.get(context, "message_key", "");
        PushBean pushObj;
        try {
            // If parsing fails here, the method returns before touching preferences, so the stored
            // list stays unchanged.
            pushObj = JsonUtils.GsonToBean(info, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        pushObj.setContent(content);
        PushListBean listObj;
        if (TextUtils.isEmpty(msg)) {
            ArrayList<PushBean> beanArrayList = new ArrayList<>();
            beanArrayList.add(pushObj);
            listObj = new PushListBean();
            listObj.setPushJson(beanArrayList);
        } else {
            // New entries go in at index 0, so the stored list runs newest first and the last
            // index holds the oldest.
            listObj = JsonUtils.GsonToBean(msg, PushListBean.class);
            List<PushBean> pushJson = listObj.getPushJson();
            //限制保存的通知条数，超出时移除最旧的一条
            if (pushJson.size() > 100) {
                pushJson.remove(pushJson.size() - 1);
            }
            listObj.getPushJson().add(0, pushObj);
        }
        // The whole list is serialised and replaces the previous value under the same key.
        SPUtils.put(context, "message_key", JsonUtils.GsonString(listObj));
    }

    /**
     * 通知被点击回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String info = message.notificationExtras;
        PushBean pushObj;
        try {
            pushObj = JsonUtils.GsonToBean(info, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // This checks whether a process for this package is running; if none is, the splash branch
        // below starts the app.
        boolean appRunning = AppUtils.isAppRunning(context, context.getPackageName());
        if (appRunning) {//应用运行中时的通知消息处理
            // The app can be running while this static flag is false. In that case the extras go
            // to the splash screen instead of being routed here.
            if (MainActivity.isExist) {
                // System messages ("1") always open the message list, whatever their type.
                if (pushObj.getIsSystem().equals("1")) {
                    Intent intent = new Intent(CtmsApplication.getContext(), MessageActivity.class);
                    // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                    // needed to start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CtmsApplication.getContext().startActivity(intent);
                } else {
                    String param = pushObj.getParams();
                    String type = pushObj.getType();
                    // Only type "2005" has a target: the order detail screen, which receives
                    // params as its "code" extra. Any other type opens nothing.
                    switch (type) {
                        case "2005":
                            Intent intent = new Intent(CtmsApplication.getContext(), OrderDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("code", param);
                            CtmsApplication.getContext().startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                Intent intent = new Intent(context, SplashActivity.class);
                // The raw extras JSON is passed unparsed under "notificationExtras".
                intent.putExtra("notificationExtras", info);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // The app is not running: the splash starts it and routes by the same extras.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("notificationExtras", info);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
