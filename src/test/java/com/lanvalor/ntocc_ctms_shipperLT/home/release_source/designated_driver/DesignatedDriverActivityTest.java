package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.form;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 指定司机、车队：分页、搜索、多选、致电，确定后带回表单 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DesignatedDriverActivityTest {
    @Before
    public void setUp() throws Exception {
        ReleaseSourceActivityTest.server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void driversAndFleetsArePagedSearchedAndChosen() throws Exception {
        ReleaseSourceActivity a = form();
        a.findViewById(R.id.tv_receiveDriverName).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        DesignatedDriverActivity d = Robolectric.buildActivity(DesignatedDriverActivity.class, started).setup().get();
        RecyclerView drivers = d.findViewById(R.id.recyclerView);
        // 第一页 10 条，滑到底再加载第二页
        TestSupport.waitFor(() -> drivers.getAdapter() != null && ((DriverAdapter) drivers.getAdapter()).getData().size() == 12);

        d.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", TestSupport.lastToast());
        ((EditText) d.findViewById(R.id.et_searchContent)).setText("王");
        d.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> ((DriverAdapter) drivers.getAdapter()).getData().size() == 1);
        TestSupport.waitFor(() -> drivers.getChildCount() > 0 && "王师傅".equals(text(drivers.getChildAt(0), R.id.tv_driverName)));
        drivers.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        TestSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().startsWith("tel:"));
        drivers.getChildAt(0).findViewById(R.id.iv_select).performClick();
        d.findViewById(R.id.btn_determine).performClick();
        assertEquals(DriverFragment.DRIVER_CODE, shadowOf(d).getResultCode());
        assertEquals("D2", shadowOf(d).getResultIntent().getStringExtra("receiveDriverCode"));
        shadowOf(a).receiveResult(started, DriverFragment.DRIVER_CODE, shadowOf(d).getResultIntent());
        assertEquals("王师傅", text(a, R.id.tv_receiveDriverName));

        d.onTabSelect(1);
        TestSupport.waitFor(() -> d.getSupportFragmentManager().getFragments().size() == 2);
        View fleetView = d.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView fleets = fleetView.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> fleets.getChildCount() == 3);
        fleets.getChildAt(0).findViewById(R.id.iv_select).performClick();
        fleets.getChildAt(2).findViewById(R.id.iv_select).performClick();
        fleetView.findViewById(R.id.btn_determine).performClick();
        assertEquals(FleetFragment.FLEET_CODE, shadowOf(d).getResultCode());
        Intent fleet = shadowOf(d).getResultIntent();
        assertEquals("F1,F3", fleet.getStringExtra("receiveFleetCode"));
        assertEquals("顺达车队,泰山物流车队", fleet.getStringExtra("receiveFleetName"));
    }
}
