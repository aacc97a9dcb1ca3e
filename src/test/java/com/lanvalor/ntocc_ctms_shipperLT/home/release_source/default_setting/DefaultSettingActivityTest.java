/*
 * Drives the default-settings screen against a backend started for each test: it opens the screen
 * from the release form, sets goods, unit, customer, fleet, a switch and a cargo name, saves, and
 * checks both the stored row and the refilled form. setUp puts the server into
 * ReleaseSourceActivityTest.server, where the statically imported helpers and the later store
 * lookups read it, and tearDown stops it. Later phases reuse the stored row: blanking its unit
 * checks the first-unit fallback on save, and a confirmed reset checks that the defaults table is
 * emptied.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.default_setting;

import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.choose;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.detail;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.form;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.popup;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.server;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.tap;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.SelectGoodsBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Store;

/** 默认设置：读出、修改、保存后回填表单，重置时删除 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DefaultSettingActivityTest {
    @Before
    public void setUp() throws Exception {
        // The shared static field is set before login and before any helper such as form() runs,
        // because the test reads server.store from that same field.
        ReleaseSourceActivityTest.server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void defaultsAreSavedRefilledAndReset() throws Exception {
        ReleaseSourceActivity a = form();
        // Under Robolectric the tapped title action only records an intent; building the settings
        // screen from that same intent gives it the form's extras, and keeping the intent lets the
        // result be delivered back to the form later.
        tap(a.findViewById(R.id.tv_right_text));
        Intent started = shadowOf(a).getNextStartedActivity();
        DefaultSettingActivity d = Robolectric.buildActivity(DefaultSettingActivity.class, started).setup().get();
        // The screen fills from the stored defaults asynchronously; waiting for a known loaded
        // value keeps that fill from overwriting the edits that follow.
        TestSupport.waitFor(() -> "轻放".equals(text(d, R.id.et_transportationRequirementsText)));

        tap(d.findViewById(R.id.tv_cargoLargeClassName));
        SelectGoodsBean goods = new SelectGoodsBean();
        goods.setGoodsTypeCode("G1");
        goods.setGoodsTypeName("日用百货");
        // The picker is never run, so its result is handed straight back with a goods bean whose
        // code G1 is what the saved row must hold later.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), 104, new Intent().putExtra("bean", goods));
        tap(d.findViewById(R.id.tv_cargoUnit));
        choose(1);
        // The customer list can still be loading, so the tap is repeated until a dialog is
        // actually showing; the following choose(1) is expected to store customer code UC2.
        TestSupport.waitFor(() -> {
            tap(d.findViewById(R.id.tv_upstreamCustomer));
            return ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        choose(1);
        // 选车队：名称、编码以车队的键带回
        tap(d.findViewById(R.id.tv_receiveDriverName));
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), 112,
                new Intent().putExtra("receiveFleetCode", "F1").putExtra("receiveFleetName", "顺达车队"));
        assertEquals("顺达车队", text(d, R.id.tv_receiveDriverName));
        tap(d.findViewById(R.id.sc_switch1));
        ((EditText) d.findViewById(R.id.et_cargoName)).setText("钢材");
        tap(d.findViewById(R.id.btn_commit));
        TestSupport.waitFor(d::isFinishing);
        assertEquals(DefaultSettingActivity.DEFAULT_SETTING_CODE, shadowOf(d).getResultCode());
        JsonObject saved = server.store.find("defaultSettings", "shipmentCode", "U1000");
        String[][] fields = {{"cargoLargeClassCode", "G1"}, {"cargoName", "钢材"}, {"cargoNumberCompany", "F"},
                {"upstreamCustomerCode", "UC2"}, {"isTeam", "1"}, {"receiveDriverCode", "F1"}, {"isInvoice", "1"}};
        // Each pair is a field name and its expected stored string; the name doubles as the
        // assertion message, so a failure names the field.
        for (String[] field : fields) {
            assertEquals(field[0], field[1], saved.get(field[0]).getAsString());
        }

        // The result carries no data, so the form can only show the new cargo name by reading the
        // defaults back from the backend.
        shadowOf(a).receiveResult(started, DefaultSettingActivity.DEFAULT_SETTING_CODE, null);
        TestSupport.waitFor(() -> "钢材".equals(text(detail(a, 0, 0), R.id.et_cargoName)));
        assertEquals("顺达车队", text(a, R.id.tv_receiveDriverName));
        assertEquals("泰安商贸公司", text(a, R.id.tv_upstreamCustomer));

        // 保存的默认值没有单位：显示第一个单位，原样保存时也存它
        saved.addProperty("cargoNumberCompany", "");
        saved.addProperty("cargoNumberCompanyName", "");
        // Blanking properties on the row returned by find changes what this screen loads, and the
        // final assertion reads that same object after saving, so this phase relies on find
        // handing out the stored row itself.
        DefaultSettingActivity unitless = Robolectric.buildActivity(DefaultSettingActivity.class).setup().get();
        TestSupport.waitFor(() -> "钢材".equals(text(unitless, R.id.et_cargoName)));
        // The unit shown before saving is the value that the unchanged save has to write back as
        // the unit name.
        String unit = text(unitless, R.id.tv_cargoUnit);
        tap(unitless.findViewById(R.id.btn_commit));
        TestSupport.waitFor(unitless::isFinishing);
        assertEquals(unit, Store.text(saved, "cargoNumberCompanyName"));

        DefaultSettingActivity again = Robolectric.buildActivity(DefaultSettingActivity.class).setup().get();
        TestSupport.waitFor(() -> "钢材".equals(text(again, R.id.et_cargoName)));
        // Reset asks for confirmation in a popup; only after the confirm tap does the form clear
        // and the stored defaults leave the table.
        tap(again.findViewById(R.id.btn_reset));
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        TestSupport.waitFor(() -> "".equals(text(again, R.id.et_cargoName)));
        assertTrue(server.store.table("defaultSettings").isEmpty());
    }
}
