/*
 * On confirm, checks et_pay_psw; for a valid entry it stores only the IS_SET_PAY_PSW flag through
 * SpUtil and finishes.
 */
package com.galvanix.yiliao.kit.wallet;

import android.view.View;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity;
import com.galvanix.yiliao.kit.third.utils.UIUtils;
import com.yiliao.baselibrarys.uitl.SpUtil;

/** Sets the pay password (PAY_PSW_FLAG 28675: one is set already); it takes six digits only. */
public class SetPayPswActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.activity_set_pay_psw;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // A missing extra falls back to 28674, so only an explicit 28675 gives the modify title.
        setTitle(getIntent().getIntExtra("PAY_PSW_FLAG", 28674) == 28675 ? "修改支付密码" : "设置支付密码");
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is trimmed first, so " 123456 " passes, while "12a456" or "12345" gets
                // the toast and the screen stays open.
                if (!getViewValue(findViewById(R.id.et_pay_psw)).matches("\\d{6}")) {
                    UIUtils.showToast("请输入6位数字支付密码");
                    return;
                }
                SpUtil.putBoolean(SetPayPswActivity.this, "IS_SET_PAY_PSW", true);
                finish();
            }
        });
    }
}
