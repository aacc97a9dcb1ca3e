/*
 * Sends push broadcasts through the application and checks what the app does with them. Arrived
 * notifications are saved and listed on the message screen newest first. Opened notifications
 * start the order detail, the message list or the splash screen, depending on the push content and
 * on whether the main screen exists. Each test starts the backend and logs in first.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.SplashActivity;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info.UserInfoActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 消息：推送经极光的广播到达 MyReceiver，按新到旧保存并在消息页列出；点开通知按类型和应用状态打开页面
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * A non-system push whose params ORD1 is expected back as the code extra of the order detail
     * screen; reused by both tests.
     */
    private static final String ORDER_PUSH = "{\"isSystem\":\"0\",\"type\":\"2005\",\"params\":\"ORD1\",\"pushTime\":\"2024-05-02 09:00\"}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /**
     * Broadcasts the receiver's action with the given kind, extras JSON and content, then idles
     * the main looper so the receiver has run before the caller asserts.
     */
    private void push(String kind, String extras, String content) {
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).putExtra(JPushMessageReceiver.EXTRA_KIND, kind)
                .putExtra("notificationExtras", extras).putExtra("notificationContent", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点开一条通知，返回打开的页面 */
    private Intent open(String extras) {
        push(JPushMessageReceiver.KIND_NOTIFICATION_OPENED, extras, "");
        // Activities started from the receiver go through the application, so the started intent
        // is read from the application's shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void arrivedPushesAreStoredNewestFirstAndListed() throws Exception {
        MessageActivity messages = UserInfoActivityTest.fromUserTab(R.id.ll_layout3, MessageActivity.class);
        assertEquals(View.VISIBLE, messages.mLinearLayout.getVisibility());
        push(JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, "{\"isSystem\":\"1\",\"pushTime\":\"2024-05-01 08:00\"}", "系统维护");
        push(JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, ORDER_PUSH, "订单已接单");
        // Both pushes came after the list was first loaded, so a refresh is needed before the
        // adapter holds them.
        messages.onRefresh();
        MessageAdapter adapter = (MessageAdapter) messages.mRecyclerView.getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals(View.GONE, messages.mLinearLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 holds the later order push and is labelled as a business message, which
        // proves newest-first order; the idle above lets the RecyclerView lay out this row.
        View row = messages.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单已接单", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("业务消息", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        AppStartTest.click(row.findViewById(R.id.rl_layout));
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ORD1", order.getStringExtra("code"));
    }

    @Test
    public void openedPushGoesByTypeAndByWhetherTheAppRuns() throws Exception {
        AppStartTest.startApp();
        Intent order = open(ORDER_PUSH);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ORD1", order.getStringExtra("code"));
        assertEquals(MessageActivity.class.getName(), open("{\"isSystem\":\"1\"}").getComponent().getClassName());

        // With the main screen flagged as not existing, an opened order push starts the splash
        // screen and hands it the raw extras instead of opening the order directly.
        MainActivity.isExist = false;
        Intent splash = open(ORDER_PUSH);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(ORDER_PUSH, splash.getStringExtra("notificationExtras"));
        // An empty running-process list also gives the splash screen with the extras.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        splash = open(ORDER_PUSH);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(ORDER_PUSH, splash.getStringExtra("notificationExtras"));
    }
}
