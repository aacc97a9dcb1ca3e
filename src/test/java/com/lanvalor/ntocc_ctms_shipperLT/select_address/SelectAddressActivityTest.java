/*
 * Picks a province, a city and a county from three columns that fill from the backend one after
 * another. It checks that confirming without a county is refused, and that a full pick returns the
 * joined name and the three codes. tap is public static so other tests can reuse it.
 */
package com.lanvalor.ntocc_ctms_shipperLT.select_address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 地址选择：省、市、县三列依次从服务器加载，确定返回名称和编码
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 等一列加载出第 row 行，再点它 */
    public static void tap(RecyclerView column, int row) {
        // Columns are filled by server replies, so this waits until the adapter exists and holds
        // more than row items, then idles so that row's view holder is laid out before the click.
        TestSupport.waitFor(() -> column.getAdapter() != null && ((BaseQuickAdapter<?, ?>) column.getAdapter()).getData().size() > row);
        shadowOf(Looper.getMainLooper()).idle();
        column.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void picksProvinceCityAndCountyThenReturnsNamesAndCodes() {
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        tap(address.recycler_view1, 2);
        // Picking a province is what loads this city column, and picking a city loads the county
        // column.
        tap(address.recycler_view2, 0);
        AppStartTest.click(address.tv_right_text);
        assertEquals("请选择县区", TestSupport.lastToast());
        tap(address.recycler_view3, 1);
        AppStartTest.click(address.tv_right_text);
        Intent result = shadowOf(address).getResultIntent();
        assertEquals(SelectAddressActivity.SELECT_ADDRESS_CODE, shadowOf(address).getResultCode());
        assertEquals("浙江省杭州市西湖区", result.getStringExtra("city"));
        assertEquals("330106", result.getStringExtra("code"));
        assertEquals("330000", result.getStringExtra("provinceCode"));
        assertEquals("330100", result.getStringExtra("cityCode"));
    }
}
