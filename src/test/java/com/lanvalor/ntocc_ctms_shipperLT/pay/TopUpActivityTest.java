/*
 * Drives the top-up screen under Robolectric against a local backend that is started for each test
 * with a signed-in user. The test runs both amount checks, takes an Alipay attempt to its failure
 * toast, and tries WeChat both without and with a WeChat API registered on CtmsBaseActivity.api.
 * It then confirms that user U1000's stored balance has not moved. Because api is a static field
 * shared by every activity, setUp and tearDown both clear it, so a registration cannot leak into
 * another test.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * 充值：金额的两项检查，支付宝和微信都走到各自的服务为止，余额不变
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest {
    /**
     * Local backend for this test; its store is read directly to get the expected balance.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
        // Cleared before any screen is built, so the first screen sees no WeChat registration and
        // takes the unsupported path.
        CtmsBaseActivity.api = null;
    }

    @After
    public void tearDown() {
        // Lets queued main-thread work finish before api is cleared and the backend goes away.
        shadowOf(Looper.getMainLooper()).idle();
        CtmsBaseActivity.api = null;
        TestSupport.stopBackend();
    }

    @Test
    public void amountIsCheckedAndTopUpEndsUnpaid() {
        // Captured before any payment attempt and compared at the end, so the test does not depend
        // on the fixture's actual amount.
        String balance = Store.text(server.store.find("users", "code", "U1000"), "balance");
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        EditText money = topUp.findViewById(R.id.et_money);
        ConfirmFreightActivityTest.click(topUp, R.id.tv_affirm);
        assertEquals("请填写充值金额", TestSupport.lastToast());
        // Zero is rejected as well as an empty field, with its own toast.
        money.setText("0");
        ConfirmFreightActivityTest.click(topUp, R.id.tv_affirm);
        assertEquals("充值金额不能小于0", TestSupport.lastToast());
        money.setText("100");
        ConfirmFreightActivityTest.click(topUp, R.id.tv_affirm);
        // With 100 and the default Alipay choice, the request goes out and the failure toast
        // arrives later, so the test polls for it.
        TestSupport.waitFor(() -> "支付失败".equals(TestSupport.lastToast()));
        topUp.findViewById(R.id.rb_wx).performClick();
        ConfirmFreightActivityTest.click(topUp, R.id.tv_affirm);
        assertEquals("暂不支持微信支付", TestSupport.lastToast());
        // The last dialog shown, such as a loading dialog, must be closed after the WeChat
        // refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 主页注册了微信时：下单后交给微信，微信不在本机，页面不动
        CtmsBaseActivity.api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WX_APP_ID", true);
        // A second screen is built after api is set, so this run starts from a screen created with
        // WeChat registered.
        TopUpActivity wechat = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        ((EditText) wechat.findViewById(R.id.et_money)).setText("100");
        wechat.findViewById(R.id.rb_wx).performClick();
        ConfirmFreightActivityTest.click(wechat, R.id.tv_affirm);
        // The dialog closing marks the end of the order request.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Payment never completes, so neither screen may finish.
        assertFalse(topUp.isFinishing() || wechat.isFinishing());
        assertEquals(balance, Store.text(server.store.find("users", "code", "U1000"), "balance"));
    }
}
