/*
 * Tests for the freight confirmation screen and the payment methods it offers. With balance, the
 * balance page's confirm marks the order paid, lowers the balance and records a transaction, while
 * too little balance is refused with nothing changed. Alipay and WeChat both end with the order
 * unpaid. The user and order fields are the store's own rows: a test sets the balance on them
 * before paying and reads the results back from them afterwards. The static WeChat api on
 * CtmsBaseActivity is cleared before and after every test, because one test sets it.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.wxapi.PayBean;
import com.lanvalor.ntocc_ctms_shipperLT.wxapi.WXPayEntryActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xu.xbase.tools.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * 费用确认：余额支付（余额页确认后订单已付、余额减少、记一笔交易），支付宝和微信走到各自的服务为止，订单仍未付
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmFreightActivityTest {
    private BackendServer server;
    private JsonObject user;
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
        user = server.store.find("users", "code", "U1000");
        order = server.store.find("orders", "code", "OS1");
        // A null api means WeChat is not set up, and the screen then refuses WeChat payments.
        // Clearing it keeps one test's value out of the next.
        CtmsBaseActivity.api = null;
    }

    @After
    public void tearDown() {
        // Lets pending main-thread work run before the backend is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        CtmsBaseActivity.api = null;
        TestSupport.stopBackend();
    }

    /** 订单列表的"支付"打开本页时带的参数，选一种支付方式后点"去支付" */
    private ConfirmFreightActivity pay(int method) {
        // The same extras the order list's pay button sends: the order code and its freight as
        // stored, 350.00 for OS1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmFreightActivity.class)
                .putExtra("code", "OS1").putExtra("freight", Store.text(order, "totalUpstreamFreight"));
        ConfirmFreightActivity confirm = Robolectric.buildActivity(ConfirmFreightActivity.class, intent).setup().get();
        // Picks the payment method radio button first, then presses pay through the idling click
        // helper.
        confirm.findViewById(method).performClick();
        click(confirm, R.id.tv_pay);
        return confirm;
    }

    private BalancePaymentActivity balancePayment() {
        ConfirmFreightActivity confirm = pay(R.id.rb_balance);
        // Choosing balance starts the balance page, built here from that intent. It shows the
        // freight and is then confirmed.
        Intent next = shadowOf(confirm).getNextStartedActivity();
        BalancePaymentActivity payment = Robolectric.buildActivity(BalancePaymentActivity.class, next).setup().get();
        assertEquals("¥ 350.00", ((TextView) payment.findViewById(R.id.tv_freight1)).getText().toString());
        click(payment, R.id.tv_complete_charge);
        return payment;
    }

    /** 点击前先让主线程跑完，ButterKnife 的防连点才会放开 */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void balancePaymentPaysTheOrder() {
        // 400.00 - 350.00 leaves 50.00. The payment ends on MainActivity with exactly one
        // transaction for the order's relationNumber, paying 350.00.
        user.addProperty("balance", "400.00");
        BalancePaymentActivity payment = balancePayment();
        TestSupport.waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", Store.text(order, "isPayed"));
        assertEquals("50.00", Store.text(user, "balance"));
        List<JsonObject> paid = server.store.rows("transactions", row -> Store.text(row, "relationNumber")
                .equals(Store.text(order, "relationNumber")));
        assertEquals(1, paid.size());
        assertEquals("350.00", Store.text(paid.get(0), "paidAmount"));
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        // 100.00 is below the 350.00 freight, so the payment is refused: nothing is started and
        // the order and balance are unchanged.
        user.addProperty("balance", "100.00");
        BalancePaymentActivity payment = balancePayment();
        TestSupport.waitFor(() -> "余额不足，请先充值".equals(TestSupport.lastToast()));
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertEquals("0", Store.text(order, "isPayed"));
        assertEquals("100.00", Store.text(user, "balance"));
    }

    @Test
    public void aClosedScreenIsNotReachedByALaterPayment() {
        ActivityController<ConfirmFreightActivity> closed = Robolectric.buildActivity(ConfirmFreightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmFreightActivity.class).putExtra("code", "OS1")).setup();
        // Once the screen is destroyed, a PayBean posted on RxBus must not reach it, which shows
        // as isFinishing staying false.
        closed.pause().stop().destroy();
        RxBus.getInstance().post(new PayBean());
        assertFalse(closed.get().isFinishing());
    }

    @Test
    public void alipayEndsUnpaid() {
        ConfirmFreightActivity confirm = pay(R.id.rb_zfb);
        // Alipay ends in 支付失败 with the loading dialog closed and the screen still open.
        TestSupport.waitFor(() -> "支付失败".equals(TestSupport.lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(confirm.isFinishing());
        assertEquals("0", Store.text(order, "isPayed"));
    }

    @Test
    public void wechatEndsUnpaidUnlessWeChatReportsPaid() {
        // With no api set, WeChat is refused at once with a toast. With an api, the request goes
        // through, the dialog closes and the order stays unpaid.
        pay(R.id.rb_cash);
        assertEquals("暂不支持微信支付", TestSupport.lastToast());
        CtmsBaseActivity.api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WX_APP_ID", true);
        ConfirmFreightActivity confirm = pay(R.id.rb_cash);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(confirm.isFinishing());
        assertEquals("0", Store.text(order, "isPayed"));
        // 微信的回调页：失败时本页不动；只有测试能让微信报告已支付，这时本页关闭
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code. -1 is a failure and leaves the screen as it
        // was.
        resp.errCode = -1;
        entry.onResp(resp);
        assertEquals("支付失败", TestSupport.lastToast());
        assertFalse(confirm.isFinishing());
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(confirm.isFinishing());
    }
}
