/*
 * Robolectric tests drive the order tab of the main screen against a backend started before and
 * stopped after every test, with a login in between. orderTab reaches the tab and waits until
 * order OS1 is on screen, openDetail goes on from there to one order's detail screen, and row
 * looks up the bound view of one order row so every check polls what is actually displayed. The
 * static server field and the helpers are imported by the complaint, evaluation and detail tests,
 * which assign server in their own setUp before calling openDetail.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order;

import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivityTest;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.lanvalor.ntocc_ctms_shipperLT.pay.ConfirmFreightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/** 订单页：按状态筛选、分页、展开地址；每单的取消、再来一单、详情、支付、打电话 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderFragmentTest {
    /**
     * Static so sibling test classes can import it and read the store. Every setUp, here or in
     * those classes, overwrites it with the backend it just started.
     */
    public static BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend is up before login runs, and tearDown stops it, so each test sees only its
        // own store edits.
        server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 从启动页进入主页，切到订单页，等第一单显示 */
    public static OrderFragment orderTab() throws Exception {
        MainActivity main = AppStartTest.startApp();
        ((BottomNavigationView) main.findViewById(R.id.bnv_bottomNavigationView)).setSelectedItemId(R.id.tab_order);
        // The fragment is attached after the tab change has been handled, so the test polls for it
        // instead of reading it at once.
        TestSupport.waitFor(() -> MainActivityTest.fragment(main, OrderFragment.class) != null);
        OrderFragment f = MainActivityTest.fragment(main, OrderFragment.class);
        // Waiting for OS1's order row, not just for an adapter, means the first page has been
        // loaded and bound.
        TestSupport.waitFor(() -> row(f, "OS1", 0) != null);
        // Empties the queue of started intents so that later getNextStartedActivity calls in a
        // test see only what the order page starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 启动时的权限申请等，不属于订单页
        }
        return f;
    }

    /** 从订单页点某单的"详情" */
    public static OrderDetailActivity openDetail(String code) throws Exception {
        OrderFragment f = orderTab();
        // View type 2 is the footer row that carries the per-order buttons such as details.
        TestSupport.waitFor(() -> row(f, code, 2) != null);
        click(row(f, code, 2).findViewById(R.id.tv_details));
        OrderDetailActivity detail = AppStartTest.follow(f.getActivity(), OrderDetailActivity.class);
        // The driver name view exists only once the detail layout is in place, so callers can read
        // it straight away.
        TestSupport.waitFor(() -> detail.findViewById(R.id.tv_driverName) != null);
        return detail;
    }

    /** 已显示的某单的一行：0 订单行，2 底部行 */
    static View row(OrderFragment f, String code, int type) {
        // Every step may come up empty (no list yet, no adapter, order not loaded), and the method
        // then returns null so callers can poll it in waitFor. Only order nodes and footer nodes
        // carry a code, and any other node gets null, which never matches. A match also needs a
        // bound view holder, so rows that are not laid out are not found. The tall screen in
        // @Config keeps many rows laid out at once. Example: row(f, "OS1", 2) skips OS1's order
        // row, whose type is 0, and returns its footer.
        OrderAdapter adapter = f.mRecyclerView == null ? null : (OrderAdapter) f.mRecyclerView.getAdapter();
        List<BaseNode> data = adapter == null ? java.util.Collections.emptyList() : adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode node = data.get(i);
            String c = node instanceof OrderBean.RecordsBean ? ((OrderBean.RecordsBean) node).getCode()
                    : node instanceof OrderBean.RootFooterNode ? ((OrderBean.RootFooterNode) node).getCode() : null;
            if (code.equals(c) && adapter.getItemViewType(i) == type && f.mRecyclerView.findViewHolderForAdapterPosition(i) != null) {
                return f.mRecyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /**
     * Fails with a cast or null error if the id is missing or is not a TextView.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listFiltersByTabPagesExpandsAndReloads() throws Exception {
        OrderFragment f = orderTab();
        // OS8 is the last order the test expects, so its row appearing means the whole unfiltered
        // list is bound.
        TestSupport.waitFor(() -> row(f, "OS8", 0) != null);
        // An unpaid order hides the driver block and offers pay. An order in transit shows its
        // driver and hides delete.
        assertEquals("未支付", text(row(f, "OS1", 0), R.id.tv_state));
        assertEquals(View.GONE, row(f, "OS1", 0).findViewById(R.id.ll_driverLayout).getVisibility());
        assertEquals(View.VISIBLE, row(f, "OS1", 2).findViewById(R.id.tv_pay).getVisibility());
        assertEquals("运输中", text(row(f, "OS4", 0), R.id.tv_state));
        assertEquals("王师傅", text(row(f, "OS4", 0), R.id.tv_driverName));
        assertEquals(View.GONE, row(f, "OS4", 2).findViewById(R.id.tv_delete).getVisibility());
        assertEquals("送货失败", text(row(f, "OS7", 0), R.id.tv_state));

        int rows = f.mRecyclerView.getAdapter().getItemCount();
        // Ticking OS2's expand box inserts its address nodes into the flat list. With OS2's data
        // that is three more rows, e.g. 20 becomes 23.
        click(row(f, "OS2", 0).findViewById(R.id.check_order));
        TestSupport.waitFor(() -> f.mRecyclerView.getAdapter().getItemCount() == rows + 3);

        // Tab index 3 keeps only cancelled orders, so OS2 drops out and OS8 stays, labelled 已取消.
        f.mTabLayout.getTabAt(3).select();
        TestSupport.waitFor(() -> row(f, "OS2", 0) == null && row(f, "OS8", 0) != null);
        assertEquals("已取消", text(row(f, "OS8", 0), R.id.tv_state));

        // 再次切到订单页时重新加载
        server.store.find("orders", "code", "OS2").addProperty("isCancel", "1");
        BottomNavigationView tabs = f.getActivity().findViewById(R.id.bnv_bottomNavigationView);
        tabs.setSelectedItemId(R.id.tab_home);
        tabs.setSelectedItemId(R.id.tab_order);
        TestSupport.waitFor(() -> row(f, "OS2", 0) != null);

        f.mTabLayout.getTabAt(2).select();
        TestSupport.waitFor(() -> row(f, "OS6", 0) != null);
        // With OS6 and OS7 gone, the refreshed tab 2 has no rows, and the test expects
        // mLinearLayout to become visible in that case.
        server.store.table("orders").remove(server.store.find("orders", "code", "OS6"));
        server.store.table("orders").remove(server.store.find("orders", "code", "OS7"));
        f.onRefresh();
        TestSupport.waitFor(() -> f.mLinearLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rowPaysCancelsOrdersAgainAndCalls() throws Exception {
        OrderFragment f = orderTab();
        MainActivity main = (MainActivity) f.getActivity();
        // Pay opens ConfirmFreightActivity with OS1's freight as a string extra. Details passes
        // the order code.
        click(row(f, "OS1", 2).findViewById(R.id.tv_pay));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmFreightActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("350.00", pay.getStringExtra("freight"));
        click(row(f, "OS2", 2).findViewById(R.id.tv_details));
        assertEquals("OS2", shadowOf(main).getNextStartedActivity().getStringExtra("code"));

        // Delete asks first in a popup, and only the popup's confirm cancels. OS1 stays listed but
        // now reads 已取消, and the store holds isCancel "1".
        click(row(f, "OS1", 2).findViewById(R.id.tv_delete));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> row(f, "OS1", 0) != null && "已取消".equals(text(row(f, "OS1", 0), R.id.tv_state)));
        assertEquals("1", Store.text(server.store.find("orders", "code", "OS1"), "isCancel"));

        // Order again opens the release page, already filled with OS2's freight of 280.00.
        click(row(f, "OS2", 2).findViewById(R.id.tv_again));
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ReleaseSourceActivity release = AppStartTest.follow(main, ReleaseSourceActivity.class);
        assertEquals("280.00", ((TextView) release.findViewById(R.id.tv_totalUpstreamFreight)).getText().toString());

        // The text number dials at once. The icon's dial intent arrives later, so it is polled
        // for. An order with no phone number shows a toast and starts nothing.
        click(row(f, "OS3", 0).findViewById(R.id.tv_tel));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        click(row(f, "OS3", 0).findViewById(R.id.iv_tel));
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("tel:170"));
        click(row(f, "OS4", 0).findViewById(R.id.iv_tel));
        assertEquals("暂无手机号", TestSupport.lastToast());
    }

    @Test
    public void failedLoadsCanBeRetried() throws Exception {
        MainActivity main = AppStartTest.startApp();
        // Going offline before the order tab opens makes its first load fail.
        TestSupport.offline(true);
        ((BottomNavigationView) main.findViewById(R.id.bnv_bottomNavigationView)).setSelectedItemId(R.id.tab_order);
        TestSupport.waitFor(() -> MainActivityTest.fragment(main, OrderFragment.class) != null);
        OrderFragment f = MainActivityTest.fragment(main, OrderFragment.class);
        // The fourth argument is the check for the empty view. Afterwards the empty view must be
        // hidden, meaning the retried load produced rows.
        TestSupport.listRecovers(f, f.getView(), () -> f.mLinearLayout.getVisibility() == View.VISIBLE, true);
        assertEquals(View.GONE, f.mLinearLayout.getVisibility());
    }
}
