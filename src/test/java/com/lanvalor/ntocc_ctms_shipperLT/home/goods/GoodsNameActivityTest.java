/*
 * Checks the goods type picker: its four type tags load from the backend, confirming with none
 * selected only toasts, and confirming after choosing a tag sets result code GOODS_NAME_CODE with
 * a SelectGoodsBean under "bean" and finishes the activity.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsNameActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void chosenGoodsTypeIsReturned() {
        GoodsNameActivity activity = Robolectric.buildActivity(GoodsNameActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.id_flowlayout);
        // The four tags must be present before the first confirm, so the empty-selection toast
        // cannot come from a list that has not loaded yet.
        TestSupport.waitFor(() -> tags.getChildCount() == 4);
        AppStartTest.click(activity.findViewById(R.id.btn_determine));
        assertEquals("请选择货物类型", TestSupport.lastToast());

        // Tag 1 is the second tag, coded G2.
        AppStartTest.click(tags.getChildAt(1));
        AppStartTest.click(activity.findViewById(R.id.btn_determine));
        assertEquals(GoodsNameActivity.GOODS_NAME_CODE, shadowOf(activity).getResultCode());
        SelectGoodsBean bean = (SelectGoodsBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("G2", bean.getGoodsTypeCode());
        assertEquals("建材", bean.getGoodsTypeName());
        assertTrue(activity.isFinishing());
    }
}
