/*
 * Tests the bank card list and the add-card screen with a signed-in user; the store holds two
 * cards, BC1 and BC2, at the start. The list test adds ten copies of BC2 and checks paging,
 * setting a default, deleting and refreshing. The add tests open AddBankCardActivity from the list
 * and store the screen in add; pick and save work on that screen. Cities are chosen through
 * SelectCityActivity, whose result is passed back by hand. Each save check is reached in order,
 * and none of the failed saves adds a card.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info.UserInfoActivityTest;
import com.lanvalor.ntocc_ctms_shipperLT.select_address.SelectAddressActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * 银行卡：列表分页、刷新、设为默认、删除；新增银行卡和保存前的检查
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {
    /**
     * Differs from the number rejected in the order test only in its last digit, and passes the
     * card-number check.
     */
    private static final String CARD = "6234567890123456780";
    private BackendServer server;
    /**
     * Set by openAdd; pick and save use it, so openAdd must run first.
     */
    private AddBankCardActivity add;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static View row(BankCardActivity bank, int position, int id) {
        // Idling lets the RecyclerView lay out its rows; without it
        // findViewHolderForAdapterPosition can return null for the row asked for.
        shadowOf(Looper.getMainLooper()).idle();
        return bank.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsPagesSetsTheDefaultAndDeletes() throws Exception {
        // Ten copies of BC2 with codes X0 to X9 make 12 cards: 10 on the first page and 2 more
        // after onLoadMore.
        for (int i = 0; i < 10; i++) {
            JsonObject card = server.store.find("bankCards", "code", "BC2").deepCopy();
            card.addProperty("code", "X" + i);
            server.store.insert("bankCards", card);
        }
        BankCardActivity bank = UserInfoActivityTest.fromUserTab(R.id.ll_bankCard, BankCardActivity.class);
        TestSupport.waitFor(() -> bank.mRecyclerView.getAdapter() != null);
        BankCardAdapter adapter = (BankCardAdapter) bank.mRecyclerView.getAdapter();
        assertEquals(10, adapter.getData().size());
        bank.onLoadMore();
        TestSupport.waitFor(() -> adapter.getData().size() == 12);

        // Tapping a row body and confirming makes that card the default. The list then holds one
        // page again, 10 entries.
        row(bank, 1, R.id.cl_layout).performClick();
        UserInfoActivityTest.confirmPopup();
        TestSupport.waitFor(() -> "1".equals(adapter.getData().get(1).getIsDefault()));
        assertEquals(10, adapter.getData().size());
        // The default card's row gets the "(默认)" suffix.
        assertEquals("张三 - 6217000012345678907 (默认)", ((TextView) row(bank, 1, R.id.tv_cardNumber)).getText().toString());
        // Only one card stays default, so BC1 loses the flag.
        assertEquals("0", Store.text(server.store.find("bankCards", "code", "BC1"), "isDefault"));

        // ll_right on row 0, after confirmation, deletes BC1, which leaves 9 shown and BC2 at the
        // top.
        row(bank, 0, R.id.ll_right).performClick();
        UserInfoActivityTest.confirmPopup();
        TestSupport.waitFor(() -> adapter.getData().size() == 9);
        assertEquals("BC2", adapter.getData().get(0).getCode());
        assertEquals(null, server.store.find("bankCards", "code", "BC1"));
        // A refresh reloads the first page from the 11 remaining cards, giving 10 again.
        bank.onRefresh();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
    }

    private void openAdd() throws Exception {
        BankCardActivity bank = UserInfoActivityTest.fromUserTab(R.id.ll_bankCard, BankCardActivity.class);
        AppStartTest.click(bank.findViewById(R.id.btn_addBank));
        add = AppStartTest.follow(bank, AddBankCardActivity.class);
    }

    /** 点开选择框，选第 item 项（开户银行等字典加载完才能打开） */
    private void pick(TextView field, int item) {
        // Clears old dialogs, so a dialog from an earlier pick is not taken as the new one.
        ShadowAlertDialog.reset();
        // The dialog opens only after its dictionary has loaded, so the field is clicked again and
        // again until a dialog shows up.
        TestSupport.waitFor(() -> {
            AppStartTest.click(field);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private String save() {
        AppStartTest.click(add.findViewById(R.id.btn_save));
        return TestSupport.lastToast();
    }

    @Test
    public void failedLoadsCanBeRetried() throws Exception {
        // Copies of BC2 are added and the backend goes offline before the list is built, so
        // listRecovers can check the retry.
        TestSupport.copyRow("bankCards", "code", "BC2", 10);
        TestSupport.offline(true);
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestSupport.listRecovers(bank, bank.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }

    @Test
    public void addsACardWithBankTypeAndCity() throws Exception {
        openAdd();
        pick(add.tv_bank, 0);
        add.et_bankCardNumber.setText(CARD);
        add.et_accountHolderName.setText("张三");
        add.et_reservedPhoneNumber.setText("13800000000");
        // Account-type item 1 is stored as type "2".
        pick(add.tv_accountType, 1);
        add.et_accountOpening.setText("文三路支行");
        AppStartTest.click(add.tv_accountCity);
        ShadowActivity.IntentForResult toCity = shadowOf(add).getNextStartedActivityForResult();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity.intent).setup().get();
        // Province item 2 and then city item 0 give "浙江省杭州市", which is stored as city code 330100.
        SelectAddressActivityTest.tap(city.recycler_view1, 2);
        SelectAddressActivityTest.tap(city.recycler_view2, 0);
        AppStartTest.click(city.tv_right_text);
        shadowOf(add).receiveResult(toCity.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("浙江省杭州市", add.tv_accountCity.getText().toString());
        // 保存请求失败：提示，加载框关掉
        TestSupport.offline(true);
        save();
        TestSupport.waitFor(TestSupport.OFFLINE_TOAST);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back online, the same form is saved again without being refilled.
        TestSupport.offline(false);
        save();
        TestSupport.waitFor(add::isFinishing);
        JsonObject card = server.store.find("bankCards", "account", CARD);
        assertEquals(add.tv_bank.getText().toString(), Store.text(card, "bankName"));
        assertEquals("2", Store.text(card, "type"));
        assertEquals("330100", Store.text(card, "cityCode"));
        assertEquals("文三路支行", Store.text(card, "branche"));
    }

    @Test
    public void saveChecksEachEmptyFieldAndTheCardNumberInOrder() throws Exception {
        openAdd();
        assertEquals("请选择开户银行", save());
        pick(add.tv_bank, 0);
        // With no card number, the card-number check is the one that fails.
        assertEquals("银行卡号不正确", save());
        add.et_bankCardNumber.setText("6234567890123456781");
        assertEquals("银行卡号不正确", save());
        add.et_bankCardNumber.setText(CARD);
        assertEquals("请输入开户人姓名", save());
        add.et_accountHolderName.setText("张三");
        assertEquals("请输入银行预留手机号", save());
        add.et_reservedPhoneNumber.setText("13800000000");
        assertEquals("请选择账户类型", save());
        pick(add.tv_accountType, 0);
        assertEquals("请输入开户网点", save());
        add.et_accountOpening.setText("文三路支行");
        assertEquals("请选择开户城市", save());
        // None of the failed saves added a card; only the two fixture cards remain.
        assertEquals(2, server.store.table("bankCards").size());
    }
}
