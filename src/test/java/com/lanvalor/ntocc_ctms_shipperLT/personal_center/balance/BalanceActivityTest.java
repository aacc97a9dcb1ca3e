/*
 * Tests the account screen and the screens it opens, with a signed-in user and a local backend.
 * The balance screen must show the stored balance and Alipay status and open five screens, one per
 * row. The transaction list must match the store newest first and recover after an offline load.
 * The Alipay bind checks its two fields and saves the account. The WeChat bind, fed an auth code
 * through RxBus, runs up to WeChat's unreachable server, and once the screen is destroyed it
 * ignores later codes.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.pay.TopUpActivity;
import com.lanvalor.ntocc_ctms_shipperLT.wxapi.WXEntryBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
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

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 账户信息：余额和绑定状态、交易记录、提现、绑定支付宝、绑定微信
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    private BackendServer server;
    /**
     * The U1000 row read from the store after login; expected values are derived from it.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
        user = server.store.find("users", "code", "U1000");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void balanceShowsTheAccountAndOpensItsScreens() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The balance loads asynchronously; the test waits until it matches the stored value.
        TestSupport.waitFor(() -> balance.tv_money.getText().toString().equals(Store.text(user, "balance")));
        // The expected text depends on whether the stored alipayAccount is empty, so either
        // fixture state passes.
        assertEquals(Store.text(user, "alipayAccount").isEmpty() ? "未绑定" : "已绑定", balance.tv_ali_status.getText().toString());
        // Parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.rl_transaction_records, R.id.rl_apply, R.id.rl_top_up, R.id.rl_alipayLayout, R.id.rl_wechatLayout};
        Class<?>[] screens = {TransactionRecordsActivity.class, WithdrawDepositActivity.class, TopUpActivity.class,
                AlipayBindActivity.class, WeChatActivity.class};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            balance.findViewById(rows[i]).performClick();
            Intent next = shadowOf(balance).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The withdraw screen is also built from the captured intent, so its setup runs with
            // the extras the balance screen sent.
            if (screens[i] == WithdrawDepositActivity.class) {
                Robolectric.buildActivity(WithdrawDepositActivity.class, next).setup();
            }
        }
    }

    @Test
    public void transactionsListTheServersRecordsNewestFirst() {
        TransactionRecordsActivity records = Robolectric.buildActivity(TransactionRecordsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // U1000's records are matched by shipmentCode, in store order.
        List<JsonObject> rows = server.store.rows("transactions", row -> "U1000".equals(Store.text(row, "shipmentCode")));
        TestSupport.waitFor(() -> list.getAdapter() != null);
        List<TransactionRecordsBean.RecordsBean> shown = ((TransactionRecordsAdapter) list.getAdapter()).getData();
        assertEquals(rows.size(), shown.size());
        // Newest first means the last stored row is shown at the top: with stored rows r0 to r4,
        // the first entry shown carries r4's gmtCreated.
        assertEquals(Store.text(rows.get(rows.size() - 1), "gmtCreated"), shown.get(0).getGmtCreated());
    }

    @Test
    public void failedTransactionLoadsCanBeRetried() throws Exception {
        // Copies of U1000's record are added, then the backend goes offline, so the first load
        // fails and listRecovers checks the retry.
        TestSupport.copyRow("transactions", "shipmentCode", "U1000", 10);
        TestSupport.offline(true);
        TransactionRecordsActivity records = Robolectric.buildActivity(TransactionRecordsActivity.class).setup().get();
        TestSupport.listRecovers(records, records.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }

    @Test
    public void alipayBindChecksBothFieldsAndSaves() {
        AlipayBindActivity bind = Robolectric.buildActivity(AlipayBindActivity.class).setup().get();
        // Name is checked before account; each empty field has its own toast.
        bind.btn_bind.performClick();
        assertEquals("姓名不能为空", TestSupport.lastToast());
        bind.et_aliName.setText("张三");
        // Runs work queued by the edit before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        bind.btn_bind.performClick();
        assertEquals("账号不能为空", TestSupport.lastToast());
        bind.et_aliPhone.setText("zhangsan@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        bind.btn_bind.performClick();
        TestSupport.waitFor(bind::isFinishing);
        // The new account is read back from the store once the screen finishes.
        assertEquals("zhangsan@example.com", Store.text(user, "alipayAccount"));
    }

    @Test
    public void wechatBindRunsUpToWeChatsServerWhichIsNotHere() {
        // A registered API lets the bind screen go through its WeChat path.
        CtmsBaseActivity.api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WX_APP_ID", true);
        ActivityController<WeChatActivity> screen = Robolectric.buildActivity(WeChatActivity.class).setup();
        screen.get().findViewById(R.id.btn_bind).performClick();
        // 微信授权后，微信回调页把 code 发到 RxBus
        RxBus.getInstance().post(new WXEntryBean("auth-code"));
        // Any toast ends the exchange with WeChat's server, which cannot be reached, so no openId
        // is stored.
        TestSupport.waitFor(() -> TestSupport.lastToast() != null);
        assertEquals("", Store.text(user, "aopenId"));
        // 关掉的绑定页不再接后来的授权
        screen.pause().stop().destroy();
        RxBus.getInstance().post(new WXEntryBean("auth-code"));
        // With the screen destroyed, a repeated code must not open a loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
