/*
 * Stand-in for the base library com.xu.xbase (not served): corner markers (badges) on the tab bars. The app hands
 * it no count, so the stand-in leaves the bars as they are.
 */
package com.xu.xbase.tools;

import android.content.Context;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class CornerMarker {
    public static void bottomCornerMarker(BottomNavigationView view, Context context) {
    }

    public static void tabCornerMarker(TabLayout tabLayout, Context context) {
    }
}
