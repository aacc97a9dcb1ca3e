/* Stand-in for the base library com.xu.xbase (not served): toasts. */
package com.xu.xbase.tools;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
