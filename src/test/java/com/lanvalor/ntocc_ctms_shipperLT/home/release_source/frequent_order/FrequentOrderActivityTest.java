/*
 * Checks the frequent-orders screen opened from a row of the release form: expanding and
 * collapsing an order's addresses changes the row count, and picking an order returns it to the
 * form, which refills its loading and delivery addresses. A second test starts offline with an
 * extra copied order row and checks that the list recovers. As in the sibling tests, setUp stores
 * the backend in ReleaseSourceActivityTest.server for the shared helpers.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order;

import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.detail;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.form;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.tap;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** 常发货源：列出、展开地址，点一单回填表单 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FrequentOrderActivityTest {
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
    public void frequentOrderRefillsTheForm() throws Exception {
        ReleaseSourceActivity a = form();
        RecyclerView orders = a.findViewById(R.id.recyclerView);
        // The frequent action sits in the form row at adapter position 1; the intent it records is
        // reused both to build the screen and to deliver the result.
        tap(orders.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_frequent));
        Intent started = shadowOf(a).getNextStartedActivity();
        FrequentOrderActivity f = Robolectric.buildActivity(FrequentOrderActivity.class, started).setup().get();
        RecyclerView list = f.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The first tap on the check mark expands the first order and the second collapses it;
        // waitFor with an always-true condition is called only for its wait, before each count is
        // read.
        tap(list.getChildAt(0).findViewById(R.id.check_order));
        TestSupport.waitFor(() -> true);
        int open = list.getAdapter().getItemCount();
        tap(list.getChildAt(0).findViewById(R.id.check_order));
        TestSupport.waitFor(() -> true);
        // Collapsing removes exactly three rows, for example 8 rows while open become 5.
        assertEquals(open - 3, list.getAdapter().getItemCount());

        // Tapping the row itself, not its check mark, picks the order and finishes the screen.
        tap(list.getChildAt(0));
        TestSupport.waitFor(f::isFinishing);
        assertEquals(FrequentOrderActivity.FREQUENT_ORDER_CODE, shadowOf(f).getResultCode());
        shadowOf(a).receiveResult(started, FrequentOrderActivity.FREQUENT_ORDER_CODE, shadowOf(f).getResultIntent());
        // The returned order rewrites the address of form row 1 and fills a delivery address in
        // the first detail.
        TestSupport.waitFor(() -> "山东省济南市历下区经十路100号".equals(
                text(orders.getLayoutManager().findViewByPosition(1), R.id.tv_address)));
        assertTrue(text(detail(a, 0, 1), R.id.tv_deliveryAddress).length() > 0);
    }

    @Test
    public void failedLoadsCanBeRetried() throws Exception {
        // Row OS2 is copied, with argument 10, before going offline, so the first list load fails.
        TestSupport.copyRow("orders", "code", "OS2", 10);
        TestSupport.offline(true);
        FrequentOrderActivity f = Robolectric.buildActivity(FrequentOrderActivity.class).setup().get();
        TestSupport.listRecovers(f, f.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }
}
