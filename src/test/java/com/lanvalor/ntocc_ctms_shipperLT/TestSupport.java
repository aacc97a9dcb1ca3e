package com.lanvalor.ntocc_ctms_shipperLT;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.luck.picture.lib.tools.DoubleUtils;
import com.xu.xbase.bases.BasesActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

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

    /** The toast of a request that found no server. */
    public static final BooleanSupplier OFFLINE_TOAST = () -> "网络连接失败".equals(lastToast());

    /** Points the app at a port where nothing listens (true), or back at the stand-in (false). Clears the toasts. */
    public static void offline(boolean off) throws IOException {
        ShadowToast.reset();
        try (ServerSocket closed = new ServerSocket(0)) {
            UrlContent.BASE_URL = off ? "http://127.0.0.1:" + closed.getLocalPort() + "/" : server.baseUrl();
        }
        UrlContent.refreshUrl();
    }

    /** Adds copies of the stand-in's first row of the table whose field has this value. */
    public static void copyRow(String table, String field, String value, int times) {
        com.google.gson.JsonObject row = server.store.find(table, field, value);
        for (int i = 0; i < times; i++) {
            server.store.table(table).add(row.deepCopy());
        }
    }

    /**
     * A list screen whose first load failed (offline, shown by firstLoadFailed): a pull-to-refresh builds the list;
     * with paged, a failed load-more can be retried and then brings the next page, which is the last (the test's
     * data hold one to two pages); a failed pull-to-refresh stops its spinner.
     */
    public static void listRecovers(SwipeRefreshLayout.OnRefreshListener screen, View root, BooleanSupplier firstLoadFailed,
                                    boolean paged) throws IOException {
        waitFor(firstLoadFailed);
        SwipeRefreshLayout swipe = find(root, SwipeRefreshLayout.class);
        RecyclerView list = find(swipe, RecyclerView.class);
        offline(false);
        swipe.setRefreshing(true);
        screen.onRefresh();
        // The refresh has gone out; what comes after it fails.
        offline(true);
        waitFor(() -> list.getAdapter() instanceof BaseQuickAdapter && !swipe.isRefreshing());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        if (paged) {
            BaseLoadMoreModule more = adapter.getLoadMoreModule();
            more.loadMoreToLoading();
            waitFor(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
            int firstPage = adapter.getData().size();
            offline(false);
            more.loadMoreToLoading();
            waitFor(() -> more.getLoadMoreStatus() == LoadMoreStatus.End);
            assertTrue("the next page was skipped", adapter.getData().size() > firstPage);
            offline(true);
        }
        swipe.setRefreshing(true);
        screen.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        offline(false);
    }

    /** The first view of this type under root, root included. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
