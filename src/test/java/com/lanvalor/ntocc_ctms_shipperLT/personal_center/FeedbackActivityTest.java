/*
 * Checks the feedback screen with a signed-in user against a local backend. An empty submit shows
 * a prompt and stores nothing. Text with surrounding spaces is then posted, stored trimmed under
 * the user's code, and the screen closes with a thank-you toast.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center;

import static com.lanvalor.ntocc_ctms_shipperLT.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import backend.BackendServer;
import backend.Store;
import com.lanvalor.ntocc_ctms_shipperLT.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startBackend();
        login();
    }

    @After
    public void tearDown() {
        stopBackend();
    }

    @Test
    public void feedbackIsCheckedPostedStoredAndClosesTheScreen() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "请输入您的意见".equals(lastToast()));
        // The empty-content check stops the post before it reaches the backend.
        assertEquals(0, server.store.table("feedbacks").size());
        ((EditText) activity.findViewById(R.id.et_content)).setText(" 司机很准时 ");
        activity.findViewById(R.id.btn_determine).performClick();
        // Finishing is the sign that the post succeeded; the toast is checked only after that.
        waitFor(activity::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        assertEquals("司机很准时", Store.text(server.store.table("feedbacks").get(0).getAsJsonObject(), "content"));
        assertEquals("U1000", Store.text(server.store.table("feedbacks").get(0).getAsJsonObject(), "userCode"));
    }
}
