package com.lanvalor.ntocc_ctms_shipperLT;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import backend.BackendServer;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register.LoginActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.xu.xbase.bases.BasesActivity;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Tests' helpers: the backend stand-in on a free port, login through LoginActivity, waiting on the main looper. */
public final class TestSupport {
    private static BackendServer server;

    public static BackendServer startBackend() throws Exception {
        pauseBeforeNextPick();
        server = BackendServer.start(0);
        UrlContent.BASE_URL = server.baseUrl();
        UrlContent.refreshUrl();
        UrlContent.TOKEN = "";
        BasesActivity.mHeaders.clear();
        BasesActivity.mParams.clear();
        return server;
    }

    public static void stopBackend() {
        server.stop();
        // Runs what the test left queued, such as ButterKnife's re-enabling of debounced clicks (a static flag).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As after a pause: the picture selector ignores a tap within 0.8 s (real time) of the last, kept in a static. */
    public static void pauseBeforeNextPick() throws Exception {
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /** Logs the README account in through the login screen, which saves the session. */
    public static void login() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc12345");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
    }

    /** Runs the main looper (at least once) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while (!condition.getAsBoolean());
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
