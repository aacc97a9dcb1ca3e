/*
 * Exercises the screen for choosing designated drivers and fleets, opened from the release form or
 * built directly, against a backend started for each test. The driver tab is checked for paging,
 * empty and real searches, the dial action, single selection and the result handed back to the
 * form. The fleet tab, reached with onTabSelect(1), is checked for multiple selection joined into
 * comma lists. A second test preselects codes D10 and F10 and toggles D1 and F1, and a third
 * starts offline to check that both lists recover. The tab and select helpers find a tab's
 * fragment once its view exists and tap rows by code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.form;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.tap;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** 指定司机、车队：分页、搜索、多选、致电，确定后带回表单 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DesignatedDriverActivityTest {
    @Before
    public void setUp() throws Exception {
        // Helpers imported from ReleaseSourceActivityTest read the server from this static field,
        // so it is set before login and before any of them run.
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
        // The activity is built from the intent the form recorded, and that intent is reused later
        // to deliver the chosen driver to the form.
        DesignatedDriverActivity d = Robolectric.buildActivity(DesignatedDriverActivity.class, started).setup().get();
        RecyclerView drivers = d.findViewById(R.id.recyclerView);
        // 第一页 10 条，滑到底再加载第二页
        TestSupport.waitFor(() -> drivers.getAdapter() != null && ((DriverAdapter) drivers.getAdapter()).getData().size() == 12);

        // With the search box still empty, tapping search only shows the prompt toast.
        tap(d.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", TestSupport.lastToast());
        ((EditText) d.findViewById(R.id.et_searchContent)).setText("王");
        tap(d.findViewById(R.id.tv_search));
        // The adapter data narrows first and the row is bound afterwards, so the name check waits
        // separately for the laid-out child.
        TestSupport.waitFor(() -> ((DriverAdapter) drivers.getAdapter()).getData().size() == 1);
        TestSupport.waitFor(() -> drivers.getChildCount() > 0 && "王师傅".equals(text(drivers.getChildAt(0), R.id.tv_driverName)));
        // Tapping the phone icon starts an intent whose data is a tel: URI, and no dialog is left
        // showing in front of it.
        tap(drivers.getChildAt(0).findViewById(R.id.iv_phone));
        TestSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().startsWith("tel:"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Selecting the one remaining row and confirming sets DRIVER_CODE with code D2; feeding
        // that result to the form must show the driver's name there.
        tap(drivers.getChildAt(0).findViewById(R.id.iv_select));
        tap(d.findViewById(R.id.btn_determine));
        assertEquals(DriverFragment.DRIVER_CODE, shadowOf(d).getResultCode());
        assertEquals("D2", shadowOf(d).getResultIntent().getStringExtra("receiveDriverCode"));
        shadowOf(a).receiveResult(started, DriverFragment.DRIVER_CODE, shadowOf(d).getResultIntent());
        assertEquals("王师傅", text(a, R.id.tv_receiveDriverName));

        // A fresh screen built from the same intent is switched to tab 1, where the fleet list
        // lives in its own fragment.
        DesignatedDriverActivity f = Robolectric.buildActivity(DesignatedDriverActivity.class, started).setup().get();
        f.onTabSelect(1);
        // A one-slot array lets the lambda keep the view it finds; the last FleetFragment with a
        // view seen in the loop wins.
        View[] fleetView = new View[1];
        TestSupport.waitFor(() -> {
            for (Fragment fragment : f.getSupportFragmentManager().getFragments()) {
                fleetView[0] = fragment instanceof FleetFragment ? fragment.getView() : fleetView[0];
            }
            // At least three laid-out rows are needed because rows 0 and 2 are tapped.
            return fleetView[0] != null && ((RecyclerView) fleetView[0].findViewById(R.id.recyclerView)).getChildCount() >= 3;
        });
        RecyclerView fleets = fleetView[0].findViewById(R.id.recyclerView);
        tap(fleets.getChildAt(0).findViewById(R.id.iv_select));
        tap(fleets.getChildAt(2).findViewById(R.id.iv_select));
        tap(fleetView[0].findViewById(R.id.btn_determine));
        assertEquals(FleetFragment.FLEET_CODE, shadowOf(f).getResultCode());
        Intent fleet = shadowOf(f).getResultIntent();
        // Codes and names are joined with commas in list order: rows 0 and 2 give F1,F3 and the
        // two matching names.
        assertEquals("F1,F3", fleet.getStringExtra("receiveFleetCode"));
        assertEquals("顺达车队,泰山物流车队", fleet.getStringExtra("receiveFleetName"));
    }

    @Test
    public void chosenCodesAreMatchedWhole() throws Exception {
        // A deep copy of F1 is stored under code F10, so one fleet code begins with another, just
        // as driver code D1 begins D10.
        JsonObject fleet = ReleaseSourceActivityTest.server.store.find("fleets", "code", "F1").deepCopy();
        fleet.addProperty("code", "F10");
        fleet.addProperty("name", "远航车队");
        ReleaseSourceActivityTest.server.store.insert("fleets", fleet);
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), DesignatedDriverActivity.class)
                .putExtra("receiveDriverCode", "D10").putExtra("receiveDriverName", "褚师傅")
                .putExtra("receiveFleetCode", "F10").putExtra("receiveFleetName", "远航车队");
        // D10 已选，D1 不算选中；选上再取消 D1 后 D10 仍完整
        DesignatedDriverActivity d = Robolectric.buildActivity(DesignatedDriverActivity.class, chosen).setup().get();
        RecyclerView drivers = d.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> drivers.getAdapter() != null && ((DriverAdapter) drivers.getAdapter()).getData().size() == 12);
        // Two taps on D1 select and then deselect it; if D1 were matched inside D10, the kept code
        // or name would change, but the result must still read D10 and its name.
        select(drivers, "D1");
        select(drivers, "D1");
        tap(d.findViewById(R.id.btn_determine));
        assertEquals("D10", shadowOf(d).getResultIntent().getStringExtra("receiveDriverCode"));
        assertEquals("褚师傅", shadowOf(d).getResultIntent().getStringExtra("receiveDriverName"));

        DesignatedDriverActivity f = Robolectric.buildActivity(DesignatedDriverActivity.class, chosen).setup().get();
        f.onTabSelect(1);
        View fleets = tab(f, FleetFragment.class).getView();
        RecyclerView list = fleets.findViewById(R.id.recyclerView);
        // select looks rows up by adapter position, so enough fleet rows must be laid out before
        // it runs.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() >= 4);
        select(list, "F1");
        select(list, "F1");
        tap(fleets.findViewById(R.id.btn_determine));
        assertEquals("F10", shadowOf(f).getResultIntent().getStringExtra("receiveFleetCode"));
        assertEquals("远航车队", shadowOf(f).getResultIntent().getStringExtra("receiveFleetName"));
    }

    @Test
    public void failedLoadsCanBeRetried() throws Exception {
        // The fleet table is enlarged from row F1 first, and loading starts offline so the first
        // driver load fails.
        TestSupport.copyRow("fleets", "code", "F1", 10);
        TestSupport.offline(true);
        DesignatedDriverActivity d = Robolectric.buildActivity(DesignatedDriverActivity.class).setup().get();
        DriverFragment drivers = tab(d, DriverFragment.class);
        TestSupport.listRecovers(drivers, drivers.getView(), TestSupport.OFFLINE_TOAST, true);
        // Offline is set again before the fleet tab opens, so that tab's first load also fails and
        // its recovery is checked on its own.
        TestSupport.offline(true);
        d.onTabSelect(1);
        FleetFragment fleets = tab(d, FleetFragment.class);
        TestSupport.listRecovers(fleets, fleets.getView(), TestSupport.OFFLINE_TOAST, true);
    }

    /** The tab's fragment once it has its view. */
    private static <T extends Fragment> T tab(DesignatedDriverActivity d, Class<T> type) {
        // The one-slot array lets the waiting lambda hand back the match; a fragment counts only
        // once it has a view, and the last match in the manager's list wins.
        Fragment[] found = new Fragment[1];
        TestSupport.waitFor(() -> {
            for (Fragment fragment : d.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(fragment) && fragment.getView() != null ? fragment : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps the select mark of the row with this driver or fleet code. */
    private static void select(RecyclerView list, String code) {
        // 上一次点选的行重绘完
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Rows are read from the adapter data, so the bean type decides which getCode applies:
        // driver records, otherwise fleet records.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (code.equals(row instanceof DriverBean.RecordsBean ? ((DriverBean.RecordsBean) row).getCode()
                    : ((FleetBean.RecordsBean) row).getCode())) {
                // Every row whose code equals the given one exactly is tapped;
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // the row must be on screen.
                tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_select));
            }
        }
    }
}
