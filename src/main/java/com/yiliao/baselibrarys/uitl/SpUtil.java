/*
 * Reads and writes booleans in the private preferences file yiliao; a key never written reads as
 * false, and apply saves in the background.
 */
package com.yiliao.baselibrarys.uitl;

import android.content.Context;

public class SpUtil {
    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("yiliao", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("yiliao", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
