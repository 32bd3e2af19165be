/*
 * Binds RedPackDetailActivity's views after the base binding. It stores the list, the title label
 * and the pull-to-refresh container on the target. It then attaches a debounced listener to the
 * menu icon that calls onMenuClicked. unbind clears only the three stored fields, because the menu
 * icon is never kept in a field.
 */
package com.galvanix.yiliao.kit.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class RedPackDetailActivity$$ViewBinder<T extends RedPackDetailActivity> extends WfcBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The menu icon must exist in the layout because findRequiredView is used, even though only
    // its listener is kept.
    view = finder.findRequiredView(source, R.id.iv_menu, "method 'onMenuClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.refreshLayout = null;
  }
}
