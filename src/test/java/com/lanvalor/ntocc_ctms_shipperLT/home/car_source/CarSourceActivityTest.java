/*
 * Checks the car source list screen against a fresh backend: paging, masked and dialled phone
 * numbers, the detail screen reached by clicking a row, a refresh after the store changes, and a
 * failed load. The activity is built directly with Robolectric and driven by clicks, with each
 * check held back by TestSupport.waitFor until the data it needs has loaded.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.car_source;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CarSourceActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Casts the list's adapter, which is null until the activity sets one, so callers check
     * getAdapter first.
     */
    private static CarSourceAdapter adapter(RecyclerView list) {
        return (CarSourceAdapter) list.getAdapter();
    }

    @Test
    public void listPagesDialsAndOpensDetail() {
        CarSourceActivity activity = Robolectric.buildActivity(CarSourceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // 第一页10条显示完即加载第二页
        TestSupport.waitFor(() -> list.getAdapter() != null && adapter(list).getData().size() == 11);
        // Row 0 shows its phone masked in the middle while its dial icon uses the full number; row
        // 0 shows ll_layout and row 1 hides it.
        View first = list.getChildAt(0);
        assertEquals("车牌号：豫A12345", text(first, R.id.tv_carNumber));
        assertEquals("139****0001", text(first, R.id.tv_phone));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_layout).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_layout).getVisibility());

        AppStartTest.click(first.findViewById(R.id.iv_phone));
        assertEquals("tel:13900000001", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clicking the row passes its record as the "bean" extra, whose route stop and 4.5 rating
        // the detail screen shows.
        AppStartTest.click(first);
        CarSourceInfoActivity info = AppStartTest.follow(activity, CarSourceInfoActivity.class);
        assertEquals("豫A12345 厢式货车 空车", text(info.getWindow().getDecorView(), R.id.tv_carInfo));
        assertEquals("巩义", ((CarSourceBean.RecordsBean) info.getIntent().getSerializableExtra("bean")).getThrough());
        assertEquals(4.5f, ((AppCompatRatingBar) info.findViewById(R.id.rating_bar)).getRating(), 0);

        // Removing the first record moves the next one to the top after the refresh below.
        server.store.table("carSources").remove(0);
        // 没有手机号的记录在复用的行上不显示上一条的号码
        server.store.table("carSources").get(0).getAsJsonObject().addProperty("driverPhone", "");
        activity.onRefresh();
        TestSupport.waitFor(() -> text(list.getChildAt(0), R.id.tv_carNumber).equals("车牌号：豫A23456"));
        assertEquals("", text(list.getChildAt(0), R.id.tv_phone));
    }

    @Test
    public void failedLoadsCanBeRetried() throws Exception {
        // Going offline before the activity is built makes its first load fail; listRecovers then
        // gets the activity, its root view and the expected toast.
        TestSupport.offline(true);
        CarSourceActivity activity = Robolectric.buildActivity(CarSourceActivity.class).setup().get();
        TestSupport.listRecovers(activity, activity.getWindow().getDecorView(),
                TestSupport.OFFLINE_TOAST, true);
    }
}
