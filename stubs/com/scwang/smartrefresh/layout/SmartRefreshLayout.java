/*
 * Stand-in for SmartRefreshLayout (not served from a registry): the members the app calls. It
 * stacks header, content (its child in the layout) and footer. A pull down while the content is at
 * its top refreshes; a pull up while it is at its end loads more, unless load-more is finished.
 * The header or footer shows until the finish call.
 */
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
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0);
    }

    public void setRefreshFooter(View footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer);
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

    public void finishRefresh() {
        header.setVisibility(GONE);
    }

    public void finishLoadmore() {
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && canPull(dy)) {
            (dy > 0 ? header : footer).setVisibility(VISIBLE);
            if (dy > 0) onRefreshListener.onRefresh(this);
            else onLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    /** Whether a pull of dy (down is positive) refreshes or loads more now. */
    private boolean canPull(float dy) {
        View content = getChildAt(1);
        if (header.getVisibility() == VISIBLE || footer.getVisibility() == VISIBLE) return false;
        if (dy >= pullDistance) return !content.canScrollVertically(-1);
        return dy <= -pullDistance && !loadmoreFinished && !content.canScrollVertically(1);
    }
}
