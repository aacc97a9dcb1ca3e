/*
 * Walks from app start into the user tab and on into the personal-info screen. From there it
 * checks renaming through a popup, avatar upload from the picture picker, and password and phone
 * changes with their local checks followed by the server's. It also checks that sign-out clears
 * the session. Each test logs in seeded user U1000 against a backend started for it and reads that
 * user's store row to see server-side results. fromUserTab and confirmPopup are public static so
 * other screen tests reuse them.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.PersonalCenterFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BasesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import backend.Store;

/**
 * 个人信息：头像、名称、修改密码、修改手机号、退出登录
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private BackendServer server;
    private JsonObject user;
    /**
     * Static because fromUserTab is static; it keeps the tab found on the last call so the
     * sign-out test can resume it afterwards.
     */
    private static PersonalCenterFragment tab;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
        user = server.store.find("users", "code", "U1000");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 从启动页进入主页的"我的"，点其中一行，打开它启动的页面 */
    public static <T extends Activity> T fromUserTab(int row, Class<T> screen) throws Exception {
        // Selecting the user tab item and idling the looper lets the personal-center fragment
        // attach before it is searched for.
        MainActivity main = AppStartTest.startApp();
        ((BottomNavigationView) main.findViewById(R.id.bnv_bottomNavigationView)).setSelectedItemId(R.id.tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalCenterFragment) {
                tab = (PersonalCenterFragment) fragment;
            }
        }
        View view = tab.getView().findViewById(row);
        TestSupport.waitFor(view::isShown);
        AppStartTest.click(view);
        // Returns the activity started by the click, typed as the requested screen.
        return AppStartTest.follow(main, screen);
    }

    /** 弹窗里点"确定" */
    public static void confirmPopup() {
        // Reads the application's latest popup window, so call it right after the action that
        // opened the popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void renamesThroughThePopupAndUploadsAPickedAvatar() throws Exception {
        UserInfoActivity info = fromUserTab(R.id.ll_login, UserInfoActivity.class);
        // Waits until the profile has loaded from the server, so the rename popup starts with the
        // stored name.
        TestSupport.waitFor(() -> "13800000000".contentEquals(info.tv_phone.getText()));
        AppStartTest.click(info.tv_name);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("张三", ((EditText) popup.findViewById(R.id.et_content)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_content)).setText("李四");
        confirmPopup();
        TestSupport.waitFor(() -> "李四".contentEquals(info.tv_name.getText()));
        assertEquals("李四", Store.text(user, "name"));

        AppStartTest.click(info.iv_header);
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // 没有压缩图：只提示，加载框关掉
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(new LocalMedia()))));
        assertEquals("上传图片失败，不支持的图片格式", TestSupport.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A temp file that begins with the PNG signature's first four bytes is set as the compress
        // path; the upload is done once the stored headImg points into the server's files path.
        File image
 = File.createTempFile("head", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(image.getPath());
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestSupport.waitFor(() -> Store.text(user, "headImg").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void changesThePasswordAfterItsChecksAndTheServerChecksTheOldOne() throws Exception {
        UserInfoActivity info = fromUserTab(R.id.ll_login, UserInfoActivity.class);
        AppStartTest.click(info.findViewById(R.id.ll_modify_password));
        ModifyPasswordActivity pwd = AppStartTest.follow(info, ModifyPasswordActivity.class);
        // Rows are old password, new, repeat and expected toast; null skips the toast check. The
        // last row has a wrong old password that passes local checks, so only the server can
        // reject it.
        String[][] cases = {{"abc", "", "", "旧密码不正确"}, {"abc12345", "new12345", "new1234", "二次密码输入不一致"},
                {"abc12345", "12345678", "12345678", "密码需包含字母数字且不能少于8位数"}, {"xyz12345", "new12345", "new12345", null}};
        for (String[] c : cases) {
            pwd.et_oldPassword.setText(c[0]);
            pwd.et_newPassword.setText(c[1]);
            pwd.et_againPassword.setText(c[2]);
            AppStartTest.click(pwd.findViewById(R.id.btn_modify));
            if (c[3] != null) {
                assertEquals(c[3], TestSupport.lastToast());
            }
        }
        // The server's rejection also finishes the screen; its toast is the server's message and
        // the stored password stays unchanged.
        TestSupport.waitFor(pwd::isFinishing);
        assertEquals("旧密码不正确", TestSupport.lastToast());
        assertEquals("abc12345", Store.text(user, "password"));
        // Built directly because the previous instance has finished.
        pwd = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        pwd.et_oldPassword.setText("abc12345");
        pwd.et_newPassword.setText("new12345");
        pwd.et_againPassword.setText("new12345");
        AppStartTest.click(pwd.findViewById(R.id.btn_modify));
        TestSupport.waitFor(pwd::isFinishing);
        assertEquals("new12345", Store.text(user, "password"));
    }

    @Test
    public void changesThePhoneAfterItsChecks() throws Exception {
        UserInfoActivity info = fromUserTab(R.id.ll_login, UserInfoActivity.class);
        AppStartTest.click(info.findViewById(R.id.ll_phone));
        ModifyPhoneActivity phone = AppStartTest.follow(info, ModifyPhoneActivity.class);
        assertEquals("13800000000", phone.tv_oldPhone.getText().toString());
        // Rows are new phone, repeat, password and expected toast; null skips the toast check. The
        // last row is valid, and its request changes the stored phone.
        String[][] cases = {{"1380000", "", "", "请输入正确的手机号"}, {"13900000000", "13900000001", "", "手机号2次输入不一致"},
                {"13900000000", "13900000000", "abc", "密码不正确"}, {"13900000000", "13900000000", "abc12345", null}};
        for (String[] c : cases) {
            phone.et_newPhone.setText(c[0]);
            phone.et_againPhone.setText(c[1]);
            phone.et_password.setText(c[2]);
            AppStartTest.click(phone.findViewById(R.id.btn_submit));
            if (c[3] != null) {
                assertEquals(c[3], TestSupport.lastToast());
            }
        }
        TestSupport.waitFor(phone::isFinishing);
        assertEquals("13900000000", Store.text(user, "phone"));
    }

    @Test
    public void signsOutAfterConfirmationAndTheTabShowsLoggedOut() throws Exception {
        UserInfoActivity info = fromUserTab(R.id.ll_login, UserInfoActivity.class);
        // Login stores U1000 as the push alias in the jpush preferences; waiting for it ensures
        // sign-out has something to clear.
        SharedPreferences push = info.getSharedPreferences("jpush", 0);
        TestSupport.waitFor(() -> "U1000".equals(push.getString("alias", null)));
        AppStartTest.click(info.findViewById(R.id.tv_log_out));
        // Confirming the sign-out popup finishes the screen and clears the token, the alias and
        // the shared headers.
        confirmPopup();
        assertTrue(info.isFinishing());
        assertEquals("", UrlContent.TOKEN);
        assertNull(push.getString("alias", null));
        // Resumed by hand so the tab re-reads the login state and shows its not-logged-in layout.
        tab.onResume();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ll_notLogin).getVisibility());
        assertTrue(BasesActivity.mHeaders.headersMap.isEmpty());
    }
}
