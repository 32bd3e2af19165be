/*
 * Dialog whose content is a single TextView. A click closes the dialog and then calls the
 * listener, so setOnTypeClickedListener must be called before the first click.
 */
package com.galvanix.yiliao.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvanix.yiliao.kit.wallet.RedPackDetailActivity;

/** Offers the other red packet list: received from the sent one, sent from the received one. */
public class RedPackTypeSelectDialog extends Dialog {
    private final TextView tvType;
    private OnTypeClickedListener onTypeClickedListener;

    public RedPackTypeSelectDialog(Context context) {
        super(context);
        setContentView(tvType = new TextView(context));
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onTypeClickedListener.onType();
            }
        });
    }

    public void setRedPackType(int redPackType) {
        // Only OUT_RED_PACK gives 收到的红包; every other value, not just the received type, gives
        // 发出的红包.
        tvType.setText(redPackType == RedPackDetailActivity.OUT_RED_PACK ? "收到的红包" : "发出的红包");
    }

    public void setOnTypeClickedListener(OnTypeClickedListener onTypeClickedListener) {
        this.onTypeClickedListener = onTypeClickedListener;
    }

    public interface OnTypeClickedListener {
        void onType();
    }
}
