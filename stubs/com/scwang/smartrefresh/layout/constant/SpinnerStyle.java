// Stand-in for SmartRefreshLayout (not served from a registry).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
  Scale
}
