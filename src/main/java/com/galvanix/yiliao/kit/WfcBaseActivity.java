/*
 * Base screen that fixes the setup order in onCreate: beforeViews, the layout from contentLayout,
 * ButterKnife binding, afterViews, then afterSavedInstanceStateViews with the saved Bundle, which
 * is null on a first start. onDestroy unbinds. Subclasses supply the layout and override only the
 * hooks they need.
 */
package com.galvanix.yiliao.kit;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;

import butterknife.ButterKnife;

public abstract class WfcBaseActivity extends Activity {
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeViews();
        setContentView(contentLayout());
        ButterKnife.bind(this);
        afterViews();
        afterSavedInstanceStateViews(savedInstanceState);
    }

    protected abstract int contentLayout();

    protected void beforeViews() {
    }

    protected void afterViews() {
    }

    public void afterSavedInstanceStateViews(Bundle savedInstanceState) {
    }

    /** A first click passes; a later one only 500 ms after the last that passed. */
    protected boolean viewCanClicked() {
        long now = SystemClock.elapsedRealtime();
        // Take clicks at 1000, 1300 and 1600 ms. The second comes 300 ms on and is refused, and
        // lastClickTime is not updated, so the third, 600 ms after 1000, passes.
        if (lastClickTime != 0 && now - lastClickTime < 500) return false;
        lastClickTime = now;
        return true;
    }

    protected String getViewValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
