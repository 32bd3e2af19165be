package com.galvanix.yiliao.kit.wallet;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity;

/** The bill screen; its title comes from the manifest. */
public class BillActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.activity_empty;
    }
}
