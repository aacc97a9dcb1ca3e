/* Stand-in for the base library com.xu.xbase (not served): values kept in SharedPreferences. */
package com.xu.xbase.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 按字符串保存 */
    public static void put(Context context, String key, Object object) {
        sp(context).edit().putString(key, object == null ? null : object.toString()).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return sp(context).getString(key, (String) defaultObject);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
