// Stand-in for SmartRefreshLayout (not served from a registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
