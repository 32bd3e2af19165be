// Stand-in for SmartRefreshLayout (not served from a registry): the members the app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Shown below the content while more loads, in one style whichever is asked. */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载…");
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        return this;
    }
}
