/*
 * Covers the "me" tab of the main screen and three screens reached from it, with a fresh local
 * backend for each test. userTab switches the bottom navigation and finds the fragment in the
 * fragment manager. open clicks a row and reports which activity that click started, first
 * draining any earlier starts so the answer belongs to that click. Signed-in and signed-out runs
 * compare which rows open screens. Other tests check the about-us phone, both ratings tabs, retry
 * after failed loads, and that cancelling the account clears the token, deletes the user and
 * returns to the main screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.about_us.AboutUsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication.CertificationActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance.BalanceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank.BankCardActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.evaluation_list.EvaluationListActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.evaluation_list.EvaluationListAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register.LoginActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.logout.LogoutActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.message.MessageActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/**
 * 个人中心："我的"页、关于我们、我的评价、注销账号
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Local backend; tests read fixture rows from its store to build their expectations.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Sign-in is left to each test, so the signed-out tab test runs without calling login.
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 从启动页进入主页，再点底部的"我的" */
    private static PersonalCenterFragment userTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bnv_bottomNavigationView)).setSelectedItemId(R.id.tab_user);
        // Lets the fragment transaction started by the selection run before the fragments are
        // listed.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalCenterFragment) {
                return (PersonalCenterFragment) fragment;
            }
        }
        // Fails the test with a clear message when the tab fragment is not attached.
        throw new AssertionError("no user tab");
    }

    /** 点一行，返回打开的页面类名（没打开为 null） */
    private static String open(Activity host, View root, int id) {
        // Idling first ensures that starts queued by earlier work are recorded before they are
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one recorded intent, so the empty loop runs
        // until the queue returns null.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // 先丢掉之前打开的（如权限申请）
        }
        root.findViewById(id).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Null means the click started nothing, which is how rows closed to signed-out users are
        // detected.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedInTabShowsProfileAndOpensEachRow() throws Exception {
        TestSupport.login();
        MainActivity main = AppStartTest.startApp();
        PersonalCenterFragment tab = userTab(main);
        JsonObject user = server.store.find("users", "code", "U1000");
        // The profile arrives asynchronously, so the test polls until the name shows;
        // contentEquals compares the CharSequence without converting it.
        TestSupport.waitFor(() -> "张三".contentEquals(tab.tv_name.getText()));
        assertEquals(View.GONE, tab.ll_notLogin.getVisibility());
        assertEquals("13800000000", tab.tv_phone.getText().toString());
        assertEquals(Store.text(user, "balance"), tab.tv_balance.getText().toString());
        // The shared static codes must hold this user's values once the tab has loaded.
        assertEquals("U1000", UrlContent.USER_CODE);
        assertEquals("B100", UrlContent.BRANCH_CODE);
        // rows and screens are parallel arrays, so row i must open screens[i]. A new row needs an
        // entry at the same index in both. When signed in, ll_login opens UserInfoActivity.
        int[] rows = {R.id.ll_bankCard, R.id.ll_accountBalance, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3,
                R.id.ll_layout4, R.id.ll_layout5, R.id.ll_login};
        Class<?>[] screens = {BankCardActivity.class, BalanceActivity.class, CertificationActivity.class,
                EvaluationListActivity.class, MessageActivity.class, FeedbackActivity.class, AboutUsActivity.class,
                UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), open(main, tab.getView(), rows[i]));
        }
    }

    @Test
    public void loggedOutTabOffersLoginAndAsksForItFirst() throws Exception {
        MainActivity main = AppStartTest.startApp();
        PersonalCenterFragment tab = userTab(main);
        assertEquals(View.VISIBLE, tab.ll_notLogin.getVisibility());
        // With no one signed in, the balance shows "0".
        assertEquals("0", tab.tv_balance.getText().toString());
        // These four rows start nothing while signed out, but ll_layout3 still opens the messages
        // screen.
        for (int gated : new int[]{R.id.ll_bankCard, R.id.ll_accountBalance, R.id.ll_layout1, R.id.ll_layout2}) {
            assertNull(open(main, tab.getView(), gated));
        }
        assertEquals(MessageActivity.class.getName(), open(main, tab.getView(), R.id.ll_layout3));
        assertEquals(LoginActivity.class.getName(), open(main, tab.getView(), R.id.ll_notLogin));
    }

    @Test
    public void aboutUsShowsServicePhone() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView phone = about.findViewById(R.id.tv_telPhone);
        // The phone number loads from the server, so the test waits for non-empty text.
        TestSupport.waitFor(() -> phone.length() > 0);
        assertEquals(Store.text(server.store.table("aboutUs").get(0).getAsJsonObject(), "mobilePhone"), phone.getText().toString());
    }

    @Test
    public void ratingsListBothTabsFromTheServer() {
        TestSupport.login();
        EvaluationListActivity ratings = Robolectric.buildActivity(EvaluationListActivity.class).setup().get();
        RecyclerView list = ratings.findViewById(R.id.recyclerView);
        // Type "0" is checked on the default tab, and type "1" after onTabSelect(1). In each case
        // the first shown entry must match the first stored row of that commentType. The size
        // assertion of 1 holds only while the store has exactly one matching row per type.
        for (String type : new String[]{"0", "1"}) {
            if (type.equals("1")) {
                ratings.onTabSelect(1);
            }
            JsonObject rating = server.store.rows("evaluations", e -> type.equals(Store.text(e, "commentType"))).get(0);
            TestSupport.waitFor(() -> list.getAdapter() != null && ((EvaluationListAdapter) list.getAdapter())
                    .getData().get(0).getCommentContent().equals(Store.text(rating, "commentContent")));
            assertEquals(1, ((EvaluationListAdapter) list.getAdapter()).getData().size());
        }
    }

    @Test
    public void failedRatingLoadsCanBeRetried() throws Exception {
        TestSupport.login();
        // Type-0 rows are multiplied with copyRow, and the backend is set offline before the
        // screen is built, so its first load fails. listRecovers then checks the offline toast and
        // that the list recovers.
        TestSupport.copyRow("evaluations", "commentType", "0", 10);
        TestSupport.offline(true);
        EvaluationListActivity ratings = Robolectric.buildActivity(EvaluationListActivity.class).setup().get();
        TestSupport.listRecovers(ratings, ratings.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }

    @Test
    public void cancellingTheAccountSignsOutAndRemovesIt() {
        TestSupport.login();
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        logout.findViewById(R.id.btn_logout).performClick();
        // An empty TOKEN marks the end of sign-out; after that the user row must be gone and
        // MainActivity must have been started.
        TestSupport.waitFor(() -> UrlContent.TOKEN.isEmpty());
        assertNull(server.store.find("users", "code", "U1000"));
        assertEquals(MainActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
    }
}
