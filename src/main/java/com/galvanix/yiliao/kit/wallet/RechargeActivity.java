/*
 * Runs the recharge screen. It tints the status bar white before the views are built and titles
 * the page. Tapping recharge opens a pay-password dialog seeded with the entered amount. The
 * dialog's message is relabelled and its payment-type section hidden before it is shown.
 */
package com.galvanix.yiliao.kit.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity;
import com.galvanix.yiliao.kit.dialog.PayPswDialog;

public class RechargeActivity extends WfcBaseActivity {
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;

    @Override
    protected void beforeViews() {
        super.beforeViews();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void afterSavedInstanceStateViews(Bundle savedInstanceState) {
        super.afterSavedInstanceStateViews(savedInstanceState);
        setTitle("充值");
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_recharge;
    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked() {
        // The amount handed to the dialog is whatever getViewValue returns for the input at tap
        // time.
        PayPswDialog payPswDialog = new PayPswDialog(this, getViewValue(etMoney));
        View dialogView = payPswDialog.getRootView();
        // The dialog layout is changed through its root view before show, so the relabelled
        // message and hidden type section appear on first display.
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        tvMessage.setText("充值");
        View typeLayout = dialogView.findViewById(R.id.pay_type);
        typeLayout.setVisibility(View.GONE);
        payPswDialog.show();
    }
}
