/*
 * Covers the statistics hub opened from the home screen and its shipping, receipt, freight and
 * invoice screens. setUp starts the backend, logs in and clicks the cargo statistics button, so
 * every test starts from the hub. open() clicks one hub row and follows to its screen, and
 * waitRows holds until that screen's list has a given number of records. Rows come from the
 * server's order table, which some tests enlarge with TestSupport.copyRow before opening a screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics.ShippingStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * 车货统计：8 条未取消的送货记录（其中 2 条已签收，运费合计 2490.00）来自服务器的运单
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DataStatisticsActivityTest {
    private BackendServer server;
    /**
     * The statistics hub reached in setUp; open() always clicks on this activity.
     */
    private DataStatisticsActivity hub;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // Login comes before the app starts, so the statistics button opens the hub directly, as
        // the home screen test shows for a logged-in user.
        TestSupport.login();
        MainActivity main = AppStartTest.startApp();
        AppStartTest.click(main.findViewById(R.id.tv_cargoStatistics));
        hub = AppStartTest.follow(main, DataStatisticsActivity.class);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private <T extends Activity> T open(int row, Class<T> screen) {
        AppStartTest.click(hub.findViewById(row));
        return AppStartTest.follow(hub, screen);
    }

    /**
     * Counts the adapter's data rather than attached rows, so it also works for lists longer than
     * the screen, and for 0 once a filter empties the list.
     */
    private static BaseQuickAdapter<?, ?> waitRows(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shippingFiltersByTypeAndDatePagesAndResets() {
        // The eight seeded deliveries plus three copies of OS1 give the 11 rows waited for next.
        TestSupport.copyRow("orders", "code", "OS1", 3);
        ShippingStatisticsActivity shipping = open(R.id.rl_layout1, ShippingStatisticsActivity.class);
        waitRows(shipping, 11);

        AppStartTest.click(shipping.findViewById(R.id.tv_type));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, types.getListView().getCount());
        // The type dialog lists four options; clicking position 1 picks the type then shown in
        // tv_type, which matches none of the deliveries, so the empty image shows.
        types.getListView().performItemClick(null, 1, 1);
        waitRows(shipping, 0);
        assertEquals(View.VISIBLE, shipping.findViewById(R.id.default_img).getVisibility());
        assertEquals("建材", text(shipping, R.id.tv_type));

        // The right-hand title action clears the filter back to all 11 rows; a start date of 6
        // March then leaves 7.
        AppStartTest.click(shipping.findViewById(R.id.tv_right_text));
        waitRows(shipping, 11);
        pickDate(shipping, R.id.tv_startTime, 6);
        waitRows(shipping, 7);
        assertEquals("2024-03-06", text(shipping, R.id.tv_startTime));
    }

    /** Picks a day of March 2024 on a date label. */
    private static void pickDate(Activity screen, int label, int day) {
        AppStartTest.click(screen.findViewById(label));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date picker months count from zero, so 2 selects March.
        date.updateDate(2024, 2, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void receiptListsSignedDeliveries() {
        ReceiptStatisticsActivity receipt = open(R.id.rl_layout2, ReceiptStatisticsActivity.class);
        // Only the two signed deliveries appear.
        waitRows(receipt, 2);
        RecyclerView list = receipt.findViewById(R.id.recyclerView);
        assertEquals("赵经理", ((TextView) list.getChildAt(0).findViewById(R.id.tv_consigneeName)).getText().toString());
        assertEquals("5吨", ((TextView) list.getChildAt(0).findViewById(R.id.tv_weight)).getText().toString());
    }

    @Test
    public void freightSumsAndSearches() {
        FreightStatisticsActivity freight = open(R.id.rl_layout3, FreightStatisticsActivity.class);
        waitRows(freight, 8);
        // tv_text holds the freight sum of the listed rows: 2490.00 for all eight, then 130.00
        // once the name search keeps one.
        assertEquals("2490.00", text(freight, R.id.tv_text));
        ((EditText) freight.findViewById(R.id.et_content)).setText("孙经理");
        AppStartTest.click(freight.findViewById(R.id.iv_search));
        waitRows(freight, 1);
        assertEquals("130.00", text(freight, R.id.tv_text));
        // 起止同一天：这一天的两条送货都在内
        AppStartTest.click(freight.findViewById(R.id.tv_right_text));
        pickDate(freight, R.id.tv_startTime, 7);
        pickDate(freight, R.id.tv_endTime, 7);
        waitRows(freight, 2);
    }

    @Test
    public void failedLoadsCanBeRetried() throws Exception {
        // 18 条送货，12 条已签收
        TestSupport.copyRow("orders", "code", "OS5", 10);
        // The backend is switched offline again before each of the three screens is opened, and
        // listRecovers checks each one with the offline toast.
        TestSupport.offline(true);
        ShippingStatisticsActivity shipping = open(R.id.rl_layout1, ShippingStatisticsActivity.class);
        TestSupport.listRecovers(shipping, shipping.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
        TestSupport.offline(true);
        ReceiptStatisticsActivity receipt = open(R.id.rl_layout2, ReceiptStatisticsActivity.class);
        TestSupport.listRecovers(receipt, receipt.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
        TestSupport.offline(true);
        FreightStatisticsActivity freight = open(R.id.rl_layout3, FreightStatisticsActivity.class);
        TestSupport.listRecovers(freight, freight.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }

    @Test
    public void invoiceListOpens() {
        // Only the title is checked; no list data is waited for.
        InvoiceListActivity invoices = open(R.id.rl_layout4, InvoiceListActivity.class);
        assertEquals("发票列表", text(invoices, R.id.tv_title));
    }
}
