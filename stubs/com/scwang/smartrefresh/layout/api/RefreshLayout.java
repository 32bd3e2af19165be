// Stand-in for SmartRefreshLayout (not served from a registry): the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
