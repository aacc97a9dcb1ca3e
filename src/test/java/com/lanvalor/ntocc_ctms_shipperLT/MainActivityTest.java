/*
 * Robolectric tests of MainActivity, each with a fresh backend. After a login, startup loads the
 * user, phone, branch and location and sets the push alias. The bottom navigation shows one tab's
 * fragment at a time, and a recreated screen keeps one Home and one Order fragment and shows Home
 * again. shown and fragment look up a tab's fragment by type in the support fragment manager.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.HomeFragment;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragment;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.PersonalCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void startUpLoadsUserPhoneAndLocation() throws Exception {
        // Logs in through the login screen, which saves the session; the next lines then clear the
        // fields, so passing proves that MainActivity reloads them itself.
        TestSupport.login();
        UrlContent.USER_CODE = "";
        UrlContent.TEL_PHONE = "";
        // Zero stands for "no location yet", so the wait below can tell when a location arrives.
        MainActivity.mLatitude = 0;
        AppStartTest.startApp();
        // waitFor turns the main looper until every condition holds and fails after 10 s.
        TestSupport.waitFor(() -> "U1000".equals(UrlContent.USER_CODE) && !UrlContent.TEL_PHONE.isEmpty()
                && MainActivity.mLatitude != 0);
        assertEquals("SHIPMENT_PERSON", UrlContent.PARTY_TYPE);
        assertEquals("B100", UrlContent.BRANCH_CODE);
        // The coordinates must match within 1e-9.
        assertEquals(34.7466, MainActivity.mLatitude, 1e-9);
        assertEquals(113.6253, MainActivity.mLongitude, 1e-9);
        // Reads the alias from the "jpush" preferences under "alias"; it must equal the user code
        // that setALiasAndTags sends as the alias.
        assertEquals("U1000", RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void tabsSwitchFragments() throws Exception {
        MainActivity main = AppStartTest.startApp();
        BottomNavigationView bnv = main.findViewById(R.id.bnv_bottomNavigationView);
        // Selecting an item runs the navigation listener as a tap would. The waits that follow let
        // the fragment change finish on the looper.
        bnv.setSelectedItemId(R.id.tab_order);
        TestSupport.waitFor(() -> shown(main, OrderFragment.class) && !shown(main, HomeFragment.class));
        bnv.setSelectedItemId(R.id.tab_user);
        TestSupport.waitFor(() -> shown(main, PersonalCenterFragment.class) && !shown(main, OrderFragment.class));
        bnv.setSelectedItemId(R.id.tab_home);
        TestSupport.waitFor(() -> shown(main, HomeFragment.class) && !shown(main, PersonalCenterFragment.class));
    }

    @Test
    public void aRecreatedScreenKeepsOneCopyOfEachTab() throws Exception {
        // Built directly, not through startApp, so no login or splash is involved.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bnv_bottomNavigationView)).setSelectedItemId(R.id.tab_order);
        TestSupport.waitFor(() -> shown(controller.get(), OrderFragment.class));
        // Destroys the activity and builds it again from saved state, which also restores its
        // fragments.
        controller.recreate();
        TestSupport.waitFor(() -> shown(controller.get(), HomeFragment.class));
        int tabs = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            tabs += fragment instanceof HomeFragment || fragment instanceof OrderFragment ? 1 : 0;
        }
        // Only fragments present in the manager count. Two means no tab was added a second time
        // next to its restored copy, and the personal tab is left out because it was never opened.
        assertEquals(2, tabs);
        // The Order tab was selected before the recreate but is not visible after it.
        assertFalse(shown(controller.get(), OrderFragment.class));
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        Fragment fragment = fragment(main, tab);
        // False when the fragment is missing or hidden.
        return fragment != null && !fragment.isHidden();
    }

    /**
     * Returns the first fragment of the type, or null; it is public so other tests can reach a
     * tab.
     */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
