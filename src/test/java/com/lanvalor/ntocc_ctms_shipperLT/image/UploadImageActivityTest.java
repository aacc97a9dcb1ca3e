/*
 * Tests the single-image upload screen and the image grid and pager it leads to, against a backend
 * started for each test and kept in a field for its base URL. Picking an image is simulated by
 * feeding a picker result back, after which the screen uploads the file and returns the stored
 * URL. Opening with an existing URL instead offers a popup to view the image larger or replace it.
 * The grid test lays its list out by hand and checks that the tapped index becomes the pager's
 * starting page.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

/**
 * 图片：上传一张（选图、上传、返回地址）、已有图片的修改和查看大图、九宫格点图进入大图翻页
 */
@RunWith(RobolectricTestRunner.class)
public class UploadImageActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        // Posted main-thread work is drained while the backend is still up, before it is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.stopBackend();
    }

    /**
     * A null url opens the screen with no image yet; a non-null one makes it an existing image to
     * view or modify.
     */
    private UploadImageActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadImageActivity.class)
                .putExtra("url", url).putExtra("type", 1);
        return Robolectric.buildActivity(UploadImageActivity.class, intent).setup().get();
    }

    @Test
    public void pickedImageIsUploadedAndItsUrlReturned() throws Exception {
        UploadImageActivity upload = open(null);
        upload.findViewById(R.id.btn_uploadImg).performClick();
        // The upload button starts the picker for a result with PictureConfig.CHOOSE_REQUEST, and
        // that same request intent is answered below.
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        File image = File.createTempFile("id-back", ".png");
        // A small non-empty temp file is enough; only its compress path is set on the media, so
        // the upload has to read from that path.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(image.getPath());
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The screen finishes once the upload answers, with UPLOAD_IMAGE_CODE and a url under the
        // backend's files/ path.
        TestSupport.waitFor(upload::isFinishing);
        assertEquals(UploadImageActivity.UPLOAD_IMAGE_CODE, shadowOf(upload).getResultCode());
        String url = shadowOf(upload).getResultIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void existingImageOffersModifyAndLargerImage() {
        String url = server.baseUrl() + "files/id-back.png";
        UploadImageActivity upload = open(url);
        Button button = upload.findViewById(R.id.btn_uploadImg);
        assertEquals("查看/修改认证图片", button.getText().toString());
        button.performClick();
        // The popup is found through the application's shadow; its larger-image entry must close
        // it before the pager starts with a one-item list holding the URL.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_largerImage).performClick();
        assertFalse(popup.isShowing());
        Intent pager = shadowOf(upload).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Collections.singletonList(url), pager.getSerializableExtra("imageList"));
        // Idling lets the closed popup settle before the button is tapped again to reach the
        // modify entry, which opens the picker once more.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        popup.getContentView().findViewById(R.id.tv_modify).performClick();
        assertEquals(PictureConfig.CHOOSE_REQUEST, shadowOf(upload).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void gridOpensThePagerAtTheTappedImage() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureViewActivity.class)
                .putExtra("title", "装货图片").putExtra("imageUrls", urls);
        PictureViewActivity grid = Robolectric.buildActivity(PictureViewActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Measuring and laying out the list by hand creates its child views, so the third image
        // can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(2).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        // Clicking index 2 passes page 2, and the pager built from that intent holds all three
        // URLs and starts at item 2.
        assertEquals(2, next.getIntExtra("page", 0));
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, next).setup().get();
        ViewPagerFixed viewPager = pager.findViewById(R.id.view_pager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
    }
}
