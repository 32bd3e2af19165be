/*
 * Shows a short toast with YiliaoApp's context, so YiliaoApp.onCreate must have run first.
 */
package com.galvanix.yiliao.kit.third.utils;

import android.widget.Toast;

import com.galvanix.yiliao.app.YiliaoApp;

public class UIUtils {
    public static void showToast(String msg) {
        Toast.makeText(YiliaoApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
