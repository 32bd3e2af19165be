// Stand-in for SmartRefreshLayout (not served from a registry).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
  public ClassicsHeader(Context context) {
    super(context);
    setText("正在刷新…");
  }
}
