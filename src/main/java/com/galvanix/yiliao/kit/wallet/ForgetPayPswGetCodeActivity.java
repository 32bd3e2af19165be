package com.galvanix.yiliao.kit.wallet;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity;

/** The forgotten pay password screen; its title comes from the manifest. */
public class ForgetPayPswGetCodeActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.activity_empty;
    }
}
