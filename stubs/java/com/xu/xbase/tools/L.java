/* Stand-in for the base library com.xu.xbase (not served): logging. */
package com.xu.xbase.tools;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
