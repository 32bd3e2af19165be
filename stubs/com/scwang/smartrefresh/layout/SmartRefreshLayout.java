// Stand-in for SmartRefreshLayout: a pull down with the content at its top
// refreshes, a pull up at its end loads more unless finished; no pull counts until the finish call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
  private final float pullDistance = 48 * getResources().getDisplayMetrics().density;
  private View header;
  private View footer;
  private OnRefreshListener onRefreshListener;
  private OnLoadmoreListener onLoadmoreListener;
  private boolean loadmoreFinished;
  private float downY;

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setRefreshHeader(View header) {
    addView(this.header = header, 0);
    finishRefresh();
  }

  public void setRefreshFooter(View footer) {
    addView(this.footer = footer);
    finishLoadmore();
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    onRefreshListener = listener;
  }

  public void setOnLoadmoreListener(OnLoadmoreListener listener) {
    onLoadmoreListener = listener;
  }

  public void setLoadmoreFinished(boolean finished) {
    loadmoreFinished = finished;
  }

  /**
   * Hides the header at once here; the SmartRefreshLayout library animates it closed.
   */
  public void finishRefresh() {
    header.setVisibility(GONE);
  }

  public void finishLoadmore() {
    footer.setVisibility(GONE);
  }

  /**
   * Judges a pull only on release and never moves the content while dragging, unlike the library,
   * which slides the content with the finger.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
    float dy = event.getY() - downY;
    View content = getChildAt(1);
    if (event.getActionMasked() == MotionEvent.ACTION_UP && header.getVisibility() == GONE && footer.getVisibility() == GONE) {
      if (dy >= pullDistance && !content.canScrollVertically(-1)) {
        header.setVisibility(VISIBLE);
        onRefreshListener.onRefresh(this);
      } else if (dy <= -pullDistance && !loadmoreFinished && !content.canScrollVertically(1)) {
        footer.setVisibility(VISIBLE);
        onLoadmoreListener.onLoadmore(this);
      }
    }
    return super.dispatchTouchEvent(event);
  }
}
