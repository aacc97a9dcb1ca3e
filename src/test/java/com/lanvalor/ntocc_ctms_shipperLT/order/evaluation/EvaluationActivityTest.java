/*
 * One test rates the driver of order OS5 from its detail screen and then views the stored rating.
 * The backend is started and logged into around each test and stored in OrderFragmentTest.server,
 * which openDetail and the imported server field read. The flow needs this order: submit the
 * evaluation, refresh the detail so the evaluate button gives way to the view button, then open
 * the view page and check both tabs.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.evaluation;

import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.click;
import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.follow;
import static com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest.server;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Store;

/** 评价司机一次，之后只能查看评价（我评论的 / 评论我的） */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class EvaluationActivityTest {
    @Before
    public void setUp() throws Exception {
        OrderFragmentTest.server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void rateDriverOnceThenViewRatings() throws Exception {
        OrderDetailActivity d = OrderFragmentTest.openDetail("OS5");
        click(d.findViewById(R.id.tv_evaluate));
        EvaluationActivity e = follow(d, EvaluationActivity.class);
        // With no stars set, the service attitude rating is the first thing refused.
        click(e.findViewById(R.id.btn_release));
        assertEquals("请给服务态度打分", TestSupport.lastToast());
        ((RatingBar) e.findViewById(R.id.rating_bar1)).setRating(4);
        ((RatingBar) e.findViewById(R.id.rating_bar2)).setRating(3.5f);
        ((EditText) e.findViewById(R.id.et_content)).setText("准时送达");
        click(e.findViewById(R.id.btn_release));
        TestSupport.waitFor(e::isFinishing);
        assertEquals("准时送达", Store.text(server.store.find("evaluations", "orderCode", "OS5"), "commentContent"));

        // The detail does not notice the new evaluation on its own. onRefresh reloads it, and only
        // then is evaluate hidden and view shown.
        d.onRefresh();
        TestSupport.waitFor(() -> d.findViewById(R.id.tv_evaluate).getVisibility() == View.GONE
                && d.findViewById(R.id.tv_viewEvaluation).getVisibility() == View.VISIBLE);
        click(d.findViewById(R.id.tv_viewEvaluation));
        ViewEvaluationActivity v = follow(d, ViewEvaluationActivity.class);
        TestSupport.waitFor(() -> v.findViewById(R.id.ll_layout).getVisibility() == View.VISIBLE);
        // Ratings are floats, so they are compared within 0.01.
        assertEquals(4f, ((RatingBar) v.findViewById(R.id.rating_bar1)).getRating(), 0.01);
        assertEquals(3.5f, ((RatingBar) v.findViewById(R.id.rating_bar2)).getRating(), 0.01);
        // The second tab inside tl_1 lists ratings of the shipper. None is shown for this order,
        // so ll_layout1 is hidden and rating_bar1 reads 0.
        click(((ViewGroup) ((ViewGroup) v.findViewById(R.id.tl_1)).getChildAt(0)).getChildAt(1));
        TestSupport.waitFor(() -> v.findViewById(R.id.ll_layout1).getVisibility() == View.GONE);
        assertEquals(0f, ((RatingBar) v.findViewById(R.id.rating_bar1)).getRating(), 0.01);
    }
}
