/*
 * Stand-in for the JPush SDK (an outside push service). The push server can't be had; the alias and tags that the
 * app gives are kept in the shared preferences "jpush" (keys "alias", "tags"), and deleteAlias clears them. The
 * sequence numbers only pair a call with a server answer, which never comes here.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putStringSet("tags", tags).apply();
    }

    /** Clears the alias, and the tags with it: the device no longer stands for the user. */
    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().remove("alias").remove("tags").apply();
    }
}
