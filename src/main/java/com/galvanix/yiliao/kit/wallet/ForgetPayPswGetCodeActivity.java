/*
 * Shows the activity_empty layout and nothing else, using WfcBaseActivity's setup order.
 */
package com.galvanix.yiliao.kit.wallet;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity;

public class ForgetPayPswGetCodeActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.activity_empty;
    }
}
