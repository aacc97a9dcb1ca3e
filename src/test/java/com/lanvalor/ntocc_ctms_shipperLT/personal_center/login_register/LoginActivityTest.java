/*
 * Logs in through the login screen against a backend started by the test. It checks that a wrong
 * password keeps the screen open and that the forget link starts ForgetActivity. It also checks
 * that the session saved by a real login is restored by addData.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register;

import static com.lanvalor.ntocc_ctms_shipperLT.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void tearDown() {
        stopBackend();
    }

    @Test
    public void wrongPasswordStaysThenLoginSavesTheSessionThatAddDataRestores() throws Exception {
        startBackend();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong123");
        // The wrong-password reply arrives asynchronously, hence the wait for its toast rather
        // than reading it at once.
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_forget).performClick();
        assertEquals(ForgetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login();
        String token = UrlContent.TOKEN;
        assertFalse(token.isEmpty());
        // Clears the token and the shared request headers so the following assertions can only
        // pass if addData reads the saved session back into both.
        UrlContent.TOKEN = "";
        BasesActivity.mHeaders.clear();
        activity.addData();
        assertEquals(token, UrlContent.TOKEN);
        assertEquals(token, BasesActivity.mHeaders.get("Authorization"));
        assertEquals("U1000", UrlContent.USER_CODE);
        assertEquals("13800000000", UrlContent.USER_PHONE);
    }
}
