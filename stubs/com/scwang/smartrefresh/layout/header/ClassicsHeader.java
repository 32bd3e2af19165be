// Stand-in for SmartRefreshLayout (not served from a registry): the members the app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

/** Shown above the content while a refresh runs. */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setText("正在刷新…");
    }
}
