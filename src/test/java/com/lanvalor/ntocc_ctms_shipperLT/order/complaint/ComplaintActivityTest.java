/*
 * Tests for filing a complaint, for the two tabs of complaint records and for the satisfaction
 * answer on a complaint's details, each reached from the detail of order OS5 through
 * OrderFragmentTest.openDetail. addImage stands in for the picture picker: it answers the picker's
 * intent with a temporary file and waits until the upload shows up in the activity's image list
 * and grid. Results are checked by reading the backend store after each action.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.click;
import static com.lanvalor.ntocc_ctms_shipperLT.AppStartTest.follow;
import static com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest.server;
import static com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragmentTest;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Store;

/** 投诉（原因、图片的上传、预览、删除）、投诉记录的两个标签、投诉详情的满意度 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ComplaintActivityTest {
    @Before
    public void setUp() throws Exception {
        // openDetail and the statically imported server field both read OrderFragmentTest.server,
        // so the new backend must be stored there.
        OrderFragmentTest.server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 点加号，从选图页选回一张图，等它上传后显示 */
    private static void addImage(ComplaintActivity c, int count) throws Exception {
        RecyclerView grid = c.findViewById(R.id.recyclerView);
        TestSupport.pauseBeforeNextPick();
        // The grid's last child is always the add button, with images before it, so count images
        // means count + 1 children.
        click(grid.getChildAt(grid.getChildCount() - 1));
        File file = File.createTempFile("goods", ".png");
        // Only the file's path is handed back through setCompressPath, so a few bytes of content
        // are enough.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // Answers the intent that the click started with RESULT_OK and a one-item media list, as
        // the picker would.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload is asynchronous, so the test waits for both the image list and the grid. For
        // count 1 that is one image and two children.
        TestSupport.waitFor(() -> c.images.size() == count && grid.getChildCount() == count + 1);
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, which tells a list that is not ready apart from an
        // empty one.
        return list.getAdapter() == null ? -1 : ((ComplaintRecordAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void complaintNeedsReasonAndImageThenIsStored() throws Exception {
        OrderDetailActivity d = OrderFragmentTest.openDetail("OS5");
        click(d.findViewById(R.id.ll_complaint));
        ComplaintActivity c = follow(d, ComplaintActivity.class);
        // The reason is checked before the images, so an empty form reports the missing reason
        // first.
        click(c.findViewById(R.id.btn_report));
        assertEquals("请输入投诉原因", TestSupport.lastToast());
        ((EditText) c.findViewById(R.id.et_exceptionDescription)).setText("货物破损");
        click(c.findViewById(R.id.btn_report));
        assertEquals("请选择图片", TestSupport.lastToast());

        addImage(c, 1);
        RecyclerView grid = c.findViewById(R.id.recyclerView);
        // Tapping an image opens the full-screen pager. Its delete icon empties the list down to
        // the add button, and one image is added again so the report carries exactly one.
        click(grid.getChildAt(0));
        assertEquals(ViewPagerActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        click(grid.getChildAt(0).findViewById(R.id.iv_delete));
        TestSupport.waitFor(() -> c.images.isEmpty() && grid.getChildCount() == 1);
        addImage(c, 1);

        // A successful report finishes the activity. The newest row of the complaints table is the
        // one just sent, and its image is the same string the upload returned into c.images.
        click(c.findViewById(R.id.btn_report));
        TestSupport.waitFor(c::isFinishing);
        JsonArray complaints = server.store.table("complaints");
        JsonObject complaint = complaints.get(complaints.size() - 1).getAsJsonObject();
        assertEquals("货物破损", Store.text(complaint, "content"));
        assertEquals("D1", Store.text(complaint, "driverCode"));
        assertEquals(c.images.get(0), complaint.getAsJsonArray("imageList").get(0).getAsString());
    }

    @Test
    public void recordsByTabAndSatisfaction() throws Exception {
        OrderDetailActivity d = OrderFragmentTest.openDetail("OS5");
        click(d.findViewById(R.id.ll_complaintRecord));
        ComplaintRecordActivity r = follow(d, ComplaintRecordActivity.class);
        RecyclerView list = r.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> rows(list) == 2);
        // The tab views sit inside the first child of tl_1. Child 1 is the second tab, which shows
        // only OS5's other complaint.
        View tabs = ((ViewGroup) r.findViewById(R.id.tl_1)).getChildAt(0);
        click(((ViewGroup) tabs).getChildAt(1));
        TestSupport.waitFor(() -> rows(list) == 1 && "货主未按时装货".equals(text(list.getChildAt(0), R.id.tv_content)));
        click(((ViewGroup) tabs).getChildAt(0));
        TestSupport.waitFor(() -> rows(list) == 2);
        assertEquals("已处理", text(list.getChildAt(1), R.id.tv_processingProgress));

        // The second row on the first tab is CS1. The satisfied button finishes the details page
        // and stores satisfy "1" on CS1.
        click(list.getChildAt(1));
        ComplaintDetailsActivity details = follow(r, ComplaintDetailsActivity.class);
        TestSupport.waitFor(() -> details.findViewById(R.id.ll_layout).getVisibility() == View.VISIBLE);
        assertEquals("司机迟到两小时", text(details.getWindow().getDecorView(), R.id.tv_complaintDescription));
        click(details.findViewById(R.id.btn_satisfied));
        TestSupport.waitFor(details::isFinishing);
        assertEquals("1", Store.text(server.store.find("complaints", "code", "CS1"), "satisfy"));
    }

    @Test
    public void failedRecordLoadsCanBeRetried() throws Exception {
        JsonObject complaint = server.store.find("complaints", "code", "CS1");
        // Copies of CS1 are added before going offline so the record list has more than one
        // complaint to load once it recovers.
        TestSupport.copyRow("complaints", "code", "CS1", 10);
        TestSupport.offline(true);
        // Built directly from CS1's order and driver codes, so the first load happens while
        // offline, without the order detail screen in between.
        ComplaintRecordActivity r = Robolectric.buildActivity(ComplaintRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplaintRecordActivity.class)
                        .putExtra("orderCode", Store.text(complaint, "orderRelationCode"))
                        .putExtra("driverCode", Store.text(complaint, "driverCode"))).setup().get();
        TestSupport.listRecovers(r, r.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }
}
