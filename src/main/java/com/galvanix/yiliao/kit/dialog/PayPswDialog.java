/*
 * Dialog with the pay password layout showing 金额： and the given amount; getRootView returns the
 * root of the view tree holding tv_message.
 */
package com.galvanix.yiliao.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvanix.yiliao.R;

public class PayPswDialog extends Dialog {
    public PayPswDialog(Context context, String money) {
        super(context);
        setContentView(R.layout.dialog_pay_psw);
        ((TextView) findViewById(R.id.tv_money)).setText("金额：" + money);
    }

    public View getRootView() {
        return findViewById(R.id.tv_message).getRootView();
    }
}
