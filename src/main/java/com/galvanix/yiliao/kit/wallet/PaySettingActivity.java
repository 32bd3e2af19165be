/*
 * Runs the payment settings screen. On every resume it reads a stored boolean flag saying whether
 * a pay password is set. It then relabels the password row and shows or hides the forget-password
 * row and its divider to match. Row clicks pass the viewCanClicked gate first. They then open the
 * bill screen, the set/modify password screen with a mode extra chosen from the same flag, or the
 * forget-password code screen.
 */
package com.galvanix.yiliao.kit.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yiliao.baselibrarys.uitl.SpUtil;
import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity;

public class PaySettingActivity extends WfcBaseActivity {
    @Bind(R.id.tv_pay_psw)
    TextView mTvPayPsw;
    @Bind(R.id.llForgetPayPsw)
    LinearLayout mLlForgetPayPsw;
    @Bind(R.id.line)
    View mLineView;

    @Override
    protected int contentLayout() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in afterViews makes the label and visibility follow the
        // stored flag each time the screen returns to the front.
        display();
    }

    private void display() {
        boolean isSetPayPsw = SpUtil.getBoolean(this, "IS_SET_PAY_PSW");
        mTvPayPsw.setText(isSetPayPsw ? "修改支付密码" : "设置支付密码");
        // The divider and the forget row share one condition, so they are always shown or hidden
        // together.
        mLineView.setVisibility(isSetPayPsw ? View.VISIBLE : View.GONE);
        mLlForgetPayPsw.setVisibility(isSetPayPsw ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.llAccount)
    public void onAccountClicked() {
        if (!viewCanClicked()) return;
        Intent billIntent = new Intent(this, BillActivity.class);
        startActivity(billIntent);
    }

    @OnClick(R.id.llModifyPayPsw)
    public void onModifyPayPsw() {
        if (!viewCanClicked()) return;
        // The flag is reread at click time instead of cached, so the extra matches the current
        // stored value: 28675 when a password is set, 28674 otherwise.
        boolean isSetPayPsw = SpUtil.getBoolean(this, "IS_SET_PAY_PSW");
        Intent settingIntent = new Intent(this, SetPayPswActivity.class);
        settingIntent.putExtra("PAY_PSW_FLAG", isSetPayPsw ?
                28675 : 28674);
        startActivity(settingIntent);
    }

    @OnClick(R.id.llForgetPayPsw)
    public void onForgetPayPsw() {
        if (!viewCanClicked()) return;
        Intent getPayPswIntent = new Intent(this, ForgetPayPswGetCodeActivity.class);
        startActivity(getPayPswIntent);
    }
}
