// Stand-in for the StatusBarUtil library.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class StatusBarUtil {
  /** Colours the status bar: color under black of the given alpha (0 to 255). */
  public static void setColor(Activity activity, int color, int alpha) {
    activity.getWindow().setStatusBarColor(ColorUtils.blendARGB(color, Color.BLACK, alpha / 255f));
  }
}
