// Stand-in for SmartRefreshLayout.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
  public ClassicsHeader(Context context) {
    super(context);
    // One fixed text here; the library's header changes its text with the pull state.
    setText("正在刷新…");
  }
}
