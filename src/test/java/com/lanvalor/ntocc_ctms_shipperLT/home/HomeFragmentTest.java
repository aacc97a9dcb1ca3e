/*
 * Exercises the home screen of MainActivity under Robolectric, against a backend started fresh for
 * each test: the banner, the nearby-vehicle list, the call and guarded shortcut buttons, sharing
 * and the car-source marquee. Each test starts the app through AppStartTest, sometimes after
 * TestSupport.login, then clicks views. It checks the next started Intent, the latest toast or
 * popup, or view text once the condition given to TestSupport.waitFor holds. Some tests edit
 * server.store tables and call HomeFragment.onRefresh to see the screen reload, and some set
 * static UrlContent fields that the home screen reads.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivityTest;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.WebActivity;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.car_source.CarSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.DataStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles.NearbyVehiclesActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.FeedbackActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance.BalanceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register.LoginActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * The tall screen qualifier gives the home list room to attach every row at once, which list()
 * checks through getChildCount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeFragmentTest {
    /**
     * Set in setUp from TestSupport.startBackend; tests use it for the base URL and to edit its
     * store tables between loads.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /**
     * Returns the most recent popup shown anywhere in the application, so it must be called after
     * the click that opens the wanted popup.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Holds only once the adapter exists, reports exactly rows items and has that many child views
     * attached; list(main, 4) therefore needs all four vehicles laid out, so row() can reach each
     * one by child index.
     */
    private static RecyclerView list(MainActivity main, int rows) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() == rows);
        return list;
    }

    /**
     * Reads the text of the view with the given id inside child i of the list; that view is cast
     * to TextView.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void bannerPageWithUrlOpensWebPage() throws Exception {
        // The banner's first child holds the pages, and waiting for two children makes sure both
        // banner entries arrived before clicking.
        MainActivity main = AppStartTest.startApp();
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        TestSupport.waitFor(() -> pager.getChildCount() == 2);
        AppStartTest.click(pager.getChildAt(1));
        // Clicking the second page starts nothing; getNextStartedActivity also takes any Intent
        // off the queue, so the screen followed next can only come from the first page's click.
        assertNull(shadowOf(main).getNextStartedActivity());
        AppStartTest.click(pager.getChildAt(0));
        WebActivity web = AppStartTest.follow(main, WebActivity.class);
        assertEquals("平台公告", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.baseUrl() + "files/seed-banner.png",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void nearbyVehiclesNearestFirstOnlyWhenLoggedIn() throws Exception {
        MainActivity loggedOut = AppStartTest.startApp();
        // Waiting for the marquee shows the home data has loaded, so the null adapter below means
        // no vehicle list was set while logged out, not that it was still loading.
        TestSupport.waitFor(() -> ((ViewGroup) loggedOut.findViewById(R.id.marqueeView)).getChildCount() > 0);
        assertNull(((RecyclerView) loggedOut.findViewById(R.id.recyclerView)).getAdapter());

        TestSupport.login();
        MainActivity main = AppStartTest.startApp();
        // The first and last rows are checked to pin the order in which the four vehicles are
        // shown; row 0 carries 0.4km.
        RecyclerView list = list(main, 4);
        assertEquals("王师傅", row(list, 0, R.id.tv_driverName));
        assertEquals("0.4km", row(list, 0, R.id.tv_distance));
        assertEquals("刘师傅", row(list, 3, R.id.tv_driverName));

        // The more link opens the full nearby list, which shows the same four vehicles.
        AppStartTest.click(main.findViewById(R.id.tv_more_news));
        NearbyVehiclesActivity nearby = AppStartTest.follow(main, NearbyVehiclesActivity.class);
        RecyclerView all = nearby.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 4);

        // Four removals at index 0 clear the four vehicle rows seen above, so the refresh gets no
        // vehicles, shows default_img and leaves the adapter with zero items.
        server.store.table("vehicles").remove(0);
        server.store.table("vehicles").remove(0);
        server.store.table("vehicles").remove(0);
        server.store.table("vehicles").remove(0);
        MainActivityTest.fragment(main, HomeFragment.class).onRefresh();
        TestSupport.waitFor(() -> main.findViewById(R.id.default_img).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void callDriverByVirtualNumberOrDirectly() throws Exception {
        TestSupport.login();
        MainActivity main = AppStartTest.startApp();
        RecyclerView list = list(main, 4);
        // VIRTUAL_NUMBER is a static switch read on each click: with "0" the driver's own number
        // is dialled at once, and a row without a number gives a toast instead of an Intent.
        UrlContent.VIRTUAL_NUMBER = "0";
        AppStartTest.click(list.getChildAt(0).findViewById(R.id.tv_tel));
        assertEquals("tel:13900000002", shadowOf(main).getNextStartedActivity().getDataString());
        AppStartTest.click(list.getChildAt(2).findViewById(R.id.tv_tel));
        assertEquals("暂无手机号", TestSupport.lastToast());

        // With "1" the number to dial arrives after a request, so the test peeks until an Intent
        // is queued and then takes it; the dialled number must differ from the driver's own.
        UrlContent.VIRTUAL_NUMBER = "1";
        AppStartTest.click(list.getChildAt(0).findViewById(R.id.tv_tel));
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String tel = shadowOf(main).getNextStartedActivity().getDataString();
        assertTrue(tel, tel.startsWith("tel:") && !tel.equals("tel:13900000002"));
    }

    @Test
    public void guardedButtonsAskForLoginWhenLoggedOut() throws Exception {
        // Logged out, the send-goods button shows a popup whose confirm button leads to
        // LoginActivity, while the message button opens FeedbackActivity without asking.
        MainActivity main = AppStartTest.startApp();
        AppStartTest.click(main.findViewById(R.id.tv_sendGoods));
        assertTrue(popup().isShowing());
        AppStartTest.click(popup().getContentView().findViewById(R.id.tv_confirm));
        AppStartTest.follow(main, LoginActivity.class);

        AppStartTest.click(main.findViewById(R.id.tv_message));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The service number is fetched in the background; waiting until it is set before blanking
        // it keeps a late response from filling it back in before the dial button is tapped, which
        // must then toast.
        TestSupport.waitFor(() -> !UrlContent.TEL_PHONE.isEmpty());
        UrlContent.TEL_PHONE = "";
        AppStartTest.click(main.findViewById(R.id.tv_tel));
        assertEquals("暂无拨号", TestSupport.lastToast());
    }

    @Test
    public void guardedButtonsOpenTheirScreensWhenLoggedIn() throws Exception {
        TestSupport.login();
        MainActivity main = AppStartTest.startApp();
        // The two arrays are parallel: buttons[i] must open screens[i], and each Intent is taken
        // off the queue before the next click.
        Class<?>[] screens = {ReleaseSourceActivity.class, BalanceActivity.class, DataStatisticsActivity.class};
        int[] buttons = {R.id.tv_sendGoods, R.id.tv_accountInformation, R.id.tv_cargoStatistics};
        for (int i = 0; i < buttons.length; i++) {
            AppStartTest.click(main.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        TestSupport.waitFor(() -> !UrlContent.TEL_PHONE.isEmpty());
        // Logged in, the dial button starts ACTION_DIAL with the fetched service number.
        AppStartTest.click(main.findViewById(R.id.tv_tel));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + UrlContent.TEL_PHONE, dial.getDataString());
    }

    @Test
    public void shareWithoutWeChatToasts() throws Exception {
        // Sharing needs no login; picking the tv_wechat option in the share popup only shows a
        // toast.
        MainActivity main = AppStartTest.startApp();
        AppStartTest.click(main.findViewById(R.id.tv_share));
        assertTrue(popup().isShowing());
        AppStartTest.click(popup().getContentView().findViewById(R.id.tv_wechat));
        assertEquals("暂不支持微信分享", TestSupport.lastToast());
    }

    @Test
    public void carSourceMarqueeShowsRoutesAndRefreshReplacesThem() throws Exception {
        MainActivity main = AppStartTest.startApp();
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        // The marquee shows ten route lines of the form origin—>destination.
        TestSupport.waitFor(() -> marquee.getChildCount() == 10);
        assertEquals("郑州—>洛阳", ((TextView) marquee.getChildAt(0)).getText().toString());

        // deepCopy keeps the stored first row unchanged; the copy gets a new destination and a
        // newer creation time and is appended at the end of the table.
        JsonObject newest = server.store.table("carSources").get(0).getAsJsonObject().deepCopy();
        newest.addProperty("destination", "焦作");
        newest.addProperty("gmtCreated", "2024-03-09 08:00:00");
        server.store.table("carSources").add(newest);
        MainActivityTest.fragment(main, HomeFragment.class).onRefresh();
        // After the refresh the newest car source comes first even though it was appended last,
        // and the count stays ten although the table grew by one, so the marquee holds at most ten
        // entries.
        TestSupport.waitFor(() -> ((TextView) marquee.getChildAt(0)).getText().toString().equals("郑州—>焦作"));
        assertEquals(10, marquee.getChildCount());

        AppStartTest.click(marquee.getChildAt(0));
        AppStartTest.follow(main, CarSourceActivity.class);
    }

    @Test
    public void failedNearbyVehicleLoadsCanBeRetried() throws Exception {
        // Logged in and offline, the nearby vehicle screen is built directly, and
        // TestSupport.listRecovers is given it, its root view and the offline toast text to check
        // the failed load and its retry.
        TestSupport.login();
        TestSupport.offline(true);
        NearbyVehiclesActivity nearby = Robolectric.buildActivity(NearbyVehiclesActivity.class).setup().get();
        TestSupport.listRecovers(nearby, nearby.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, false);
    }
}
