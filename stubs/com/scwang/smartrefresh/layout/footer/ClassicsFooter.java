// Stand-in for SmartRefreshLayout.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {
  public ClassicsFooter(Context context) {
    super(context);
    setText("正在加载…");
  }

  /**
   * Ignores the style in this stub, unlike the library's footer, which applies it.
   */
  public ClassicsFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
    return this;
  }
}
