// Stand-in for SmartRefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
  void onLoadmore(RefreshLayout refreshLayout);
}
