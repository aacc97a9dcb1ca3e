/*
 * Exercises the password-reset screen under Robolectric against a backend started before and
 * stopped after each test. Each test sets the activity's fields, clicks its views and reads either
 * the latest toast or rows in the backend's store. It checks that the code button rejects a short
 * number and disables itself after a request. It checks that reset runs its phone, code,
 * matching-password and strength checks in that order before the server judges the code, and that
 * change-phone mode also needs the original phone and three ID photos.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.Store;

/**
 * 忘记密码：验证码、重置密码的检查顺序、换手机号
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    /**
     * Gives the tests the backend's store, where issued verification codes and user passwords are
     * read.
     */
    private BackendServer server;
    /**
     * Reassigned mid-test once a server reply has finished the first instance.
     */
    private ForgetActivity forget;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private void click(int id) {
        // Runs work already queued on the main looper before the click, so earlier posted results
        // are handled first.
        shadowOf(Looper.getMainLooper()).idle();
        forget.findViewById(id).performClick();
    }

    /** 取验证码，返回服务端记下的验证码 */
    private String requestCode(String phone) {
        forget.et_newPhone.setText(phone);
        click(R.id.btn_getVerificationCode);
        // The backend writes the code on its own threads, so this polls until the row for this
        // phone has a non-empty code and only then returns it.
        TestSupport.waitFor(() -> !Store.text(server.store.find("verifyCodes", "phone", phone), "code").isEmpty());
        return Store.text(server.store.find("verifyCodes", "phone", phone), "code");
    }

    /**
     * Returns the latest toast right after the click: local check failures show here at once,
     * while server replies arrive later and need a waitFor.
     */
    private String reset(String phone, String code, String password1, String password2) {
        forget.et_newPhone.setText(phone);
        forget.et_verificationCode.setText(code);
        forget.et_newPassword1.setText(password1);
        forget.et_newPassword2.setText(password2);
        click(R.id.btn_resetPassword);
        return TestSupport.lastToast();
    }

    @Test
    public void codeNeedsAMobileAndTheButtonCountsDown() {
        forget.et_newPhone.setText("1380000");
        click(R.id.btn_getVerificationCode);
        assertEquals("请输入正确的手机号", TestSupport.lastToast());
        assertEquals(6, requestCode("13800000000").length());
        assertFalse(forget.btn_getVerificationCode.isEnabled());
        TestSupport.waitFor(() -> forget.btn_getVerificationCode.getText().toString().equals("59"));
    }

    @Test
    public void resetChecksInOrderAndTheServerChecksItsCode() {
        // Each case fills just enough to pass the earlier checks: a 3-digit phone fails first,
        // then an empty code, then unequal passwords, then a letters-only password.
        assertEquals("手机号不正确", reset("138", "", "", ""));
        assertEquals("验证码不正确", reset("13800000000", "", "", ""));
        assertEquals("密码2次输入不一致", reset("13800000000", "1", "abc123456", "abc12345"));
        assertEquals("密码需包含字母数字且不能少于8位数", reset("13800000000", "1", "abcdefgh", "abcdefgh"));
        String code = requestCode("13800000000");
        // The real code with a digit appended passes every local check, so the rejection can only
        // come from the server.
        reset("13800000000", code + "0", "new12345", "new12345");
        TestSupport.waitFor(() -> "验证码不正确".equals(TestSupport.lastToast()));
        // 服务端的回复都会关闭本页；密码未改，再开一次
        assertEquals("abc12345", Store.text(server.store.find("users", "phone", "13800000000"), "password"));
        // The reply finished the previous activity, so a new one is built for the attempt with the
        // correct code.
        forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        reset("13800000000", code, "new12345", "new12345");
        TestSupport.waitFor(() -> "new12345".equals(Store.text(server.store.find("users", "phone", "13800000000"), "password")));
        TestSupport.waitFor(forget::isFinishing);
    }

    @Test
    public void changingThePhoneNeedsTheOriginalPhoneAndIdPhotos() {
        forget.checkbox.setChecked(true);
        assertEquals(View.VISIBLE, forget.ll_layout.getVisibility());
        assertEquals("新手机号", forget.et_newPhone.getHint().toString());
        String code = requestCode("13900000000");
        forget.et_originalPhone.setText("123");
        assertEquals("原手机号不正确", reset("13900000000", code, "new12345", "new12345"));
        forget.et_originalPhone.setText("13800000000");
        String[] missing = {"请上传身份证正面照", "请上传身份证反面照", "请上传手持身份证照"};
        int[] rows = {R.id.ll_image1, R.id.ll_image2, R.id.ll_image3};
        // Each pass expects the toast for the first photo still missing, clicks that photo's row,
        // checks the upload screen is started with type 0, 1 or 2, and returns a url for it, so
        // the next pass reaches the next photo.
        for (int i = 0; i < 3; i++) {
            assertEquals(missing[i], reset("13900000000", code, "new12345", "new12345"));
            click(rows[i]);
            ShadowActivity.IntentForResult upload = shadowOf(forget).getNextStartedActivityForResult();
            assertEquals(i, upload.intent.getIntExtra("type", -1));
            shadowOf(forget).receiveResult(upload.intent, 108, new Intent().putExtra("url", "http://img/" + i));
        }
        reset("13900000000", code, "new12345", "new12345");
        TestSupport.waitFor(forget::isFinishing);
        JsonObject user = server.store.find("users", "code", "U1000");
        assertEquals("13900000000", Store.text(user, "phone"));
        assertEquals("new12345", Store.text(user, "password"));
    }
}
