/*
 * Tests for the order detail screen: a failed first load that recovers and later reloads, the open
 * state of address rows when rows are reused, and the header, driver and address fields plus the
 * pages each address opens. detail builds the activity straight from an order code so that offline
 * mode applies to its first load. open clicks one address button, follows the started activity and
 * waits until its list has rows. The backend is started around each test and stored in
 * OrderFragmentTest.server for the shared helpers.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail;

import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.click;
import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.follow;
import static com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest;
import com.lanvalor.ntocc_ctms_shipperLT.order.abnormal.AbnormalListActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.order_trace.OrderTraceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.view_picture.ViewPictureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** 订单详情：头部、司机与地址；每个地址的图片、异常历史、节点跟踪、轨迹 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        OrderFragmentTest.server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 打开地址下的一页，等它的列表显示 */
    private static RecyclerView open(Activity detail, int button, Class<? extends Activity> page) {
        // Each address page loads its list after starting, so the test waits for at least one
        // child before returning it.
        click(detail.findViewById(button));
        Activity shown = follow(detail, page);
        RecyclerView list = shown.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static OrderDetailActivity detail(String code) {
        // Started directly with only the code extra, so no order list or other screen is involved.
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("code", code)).setup().get();
    }

    @Test
    public void failedLoadsCanBeRetriedAndAReloadShowsTheNewStatus() throws Exception {
        // Offline before the activity is built, so its very first load fails.
        TestSupport.offline(true);
        OrderDetailActivity d = detail("OS5");
        TestSupport.listRecovers(d, d.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, false);
        assertEquals("已签收", text(d.getWindow().getDecorView(), R.id.tv_status));
        // The status changes only in the store. onRefresh fetches again and shows 已取消.
        OrderFragmentTest.server.store.find("orders", "code", "OS5").addProperty("isCancel", "1");
        d.onRefresh();
        TestSupport.waitFor(() -> "已取消".equals(text(d.getWindow().getDecorView(), R.id.tv_status)));
    }

    @Test
    public void aReusedAddressRowShowsItsOwnOpenState() {
        // Position 0 of the detail list is the header. Position 1 is the first detail item, whose
        // inner list holds this order's two addresses.
        OrderDetailActivity d = detail("OS2");
        RecyclerView details = d.findViewById(R.id.recycler_view);
        // 头部之后的第一条明细里的地址列表
        TestSupport.waitFor(() -> details.findViewHolderForAdapterPosition(1) != null && ((RecyclerView) details
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView addresses = details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder first = addresses.findViewHolderForAdapterPosition(0);
        CheckBox open = first.itemView.findViewById(R.id.check_order);
        // Opening a row must set the open flag on the data item as well as expand the view.
        open.performClick();
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.el_expandableLayout).getVisibility());
        // 这一行被第二个地址复用
        ((ItemOrderDetailAdapter) addresses.getAdapter()).onBindViewHolder((BaseViewHolder) first, 1);
        assertFalse(open.isChecked());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.el_expandableLayout).getVisibility());
        assertTrue(((ItemOrderDetailAdapter) addresses.getAdapter()).getData().get(0).isCheck());
    }

    @Test
    public void detailShowsOrderAndOpensAddressPages() throws Exception {
        OrderDetailActivity d = OrderFragmentTest.openDetail("OS5");
        View root = d.getWindow().getDecorView();
        // The header, driver, distance and delivery address come from OS5's data as loaded through
        // the order list.
        assertEquals("DD20240304005", text(root, R.id.tv_orderNumber));
        assertEquals("已签收", text(root, R.id.tv_status));
        assertEquals("李师傅", text(root, R.id.tv_driverName));
        assertEquals("32.5km", text(root, R.id.tv_distance));
        assertEquals("青岛港仓库", text(root, R.id.tv_deliveryAddressName));
        // OS5 has not been rated yet, so evaluate is shown and view evaluation is hidden.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_viewEvaluation).getVisibility());

        // The trace list has four nodes, with the signing node at the top.
        RecyclerView trace = open(d, R.id.tv_nodeTracking, OrderTraceActivity.class);
        assertEquals("收货人已签收", text(trace.getChildAt(0), R.id.tv_trace));
        assertEquals(4, trace.getChildCount());

        RecyclerView abnormal = open(d, R.id.tv_abnormalHistory, AbnormalListActivity.class);
        assertEquals("装货异常", text(abnormal.getChildAt(0), R.id.tv_abnormalPeriod));
        assertEquals("货物短少", text(abnormal.getChildAt(0), R.id.tv_abnormalType));

        RecyclerView pictures = open(d, R.id.tv_viewPicture, ViewPictureActivity.class);
        assertEquals("装货照片", text(pictures.getChildAt(0), R.id.tv_titel));
        RecyclerView images = pictures.getChildAt(0).findViewById(R.id.recycler_view);
        // Tapping the second image opens the pager with the whole list of two images and page 1,
        // which is the zero-based index of the tapped image.
        click(images.getChildAt(1));
        Intent pager = shadowOf((Activity) pictures.getContext()).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(2, ((ArrayList<?>) pager.getSerializableExtra("imageList")).size());
        assertEquals(1, pager.getIntExtra("page", 0));

        // The path button starts its page directly, so the intent is read from the detail's
        // shadow.
        click(d.findViewById(R.id.tv_viewPath));
        assertTrue(shadowOf(d).getNextStartedActivity().getStringExtra("url").endsWith("AS16"));
    }
}
