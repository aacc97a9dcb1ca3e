package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.form;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.tap;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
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
        tap(a.findViewById(R.id.tv_receiveDriverName));
        Intent started = shadowOf(a).getNextStartedActivity();
        DesignatedDriverActivity d = Robolectric.buildActivity(DesignatedDriverActivity.class, started).setup().get();
        RecyclerView drivers = d.findViewById(R.id.recyclerView);
        // 第一页 10 条，滑到底再加载第二页
        TestSupport.waitFor(() -> drivers.getAdapter() != null && ((DriverAdapter) drivers.getAdapter()).getData().size() == 12);

        tap(d.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", TestSupport.lastToast());
        ((EditText) d.findViewById(R.id.et_searchContent)).setText("王");
        tap(d.findViewById(R.id.tv_search));
        TestSupport.waitFor(() -> ((DriverAdapter) drivers.getAdapter()).getData().size() == 1);
        TestSupport.waitFor(() -> drivers.getChildCount() > 0 && "王师傅".equals(text(drivers.getChildAt(0), R.id.tv_driverName)));
        tap(drivers.getChildAt(0).findViewById(R.id.iv_phone));
        TestSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().startsWith("tel:"));
        tap(drivers.getChildAt(0).findViewById(R.id.iv_select));
        tap(d.findViewById(R.id.btn_determine));
        assertEquals(DriverFragment.DRIVER_CODE, shadowOf(d).getResultCode());
        assertEquals("D2", shadowOf(d).getResultIntent().getStringExtra("receiveDriverCode"));
        shadowOf(a).receiveResult(started, DriverFragment.DRIVER_CODE, shadowOf(d).getResultIntent());
        assertEquals("王师傅", text(a, R.id.tv_receiveDriverName));

        DesignatedDriverActivity f = Robolectric.buildActivity(DesignatedDriverActivity.class, started).setup().get();
        f.onTabSelect(1);
        View[] fleetView = new View[1];
        TestSupport.waitFor(() -> {
            for (Fragment fragment : f.getSupportFragmentManager().getFragments()) {
                fleetView[0] = fragment instanceof FleetFragment ? fragment.getView() : fleetView[0];
            }
            return fleetView[0] != null && ((RecyclerView) fleetView[0].findViewById(R.id.recyclerView)).getChildCount() >= 3;
        });
        RecyclerView fleets = fleetView[0].findViewById(R.id.recyclerView);
        tap(fleets.getChildAt(0).findViewById(R.id.iv_select));
        tap(fleets.getChildAt(2).findViewById(R.id.iv_select));
        tap(fleetView[0].findViewById(R.id.btn_determine));
        assertEquals(FleetFragment.FLEET_CODE, shadowOf(f).getResultCode());
        Intent fleet = shadowOf(f).getResultIntent();
        assertEquals("F1,F3", fleet.getStringExtra("receiveFleetCode"));
        assertEquals("顺达车队,泰山物流车队", fleet.getStringExtra("receiveFleetName"));
    }
}
