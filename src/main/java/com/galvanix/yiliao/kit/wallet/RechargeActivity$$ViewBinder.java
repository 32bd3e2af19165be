/*
 * Binds RechargeActivity's views after the base binding. It stores the bank name label, the amount
 * input and the recharge button on the target. The button gets a debounced listener that calls
 * onViewClicked. unbind nulls those three fields after the superclass unbind.
 */
package com.galvanix.yiliao.kit.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> extends WfcBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // One required lookup feeds both the field and the listener, so the layout must contain this
    // id or binding fails.
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The superclass is released before this class clears its own fields, mirroring the order used
    // in bind.
    super.unbind(target);

    target.bankName = null;
    target.etMoney = null;
    target.tvRecharge = null;
  }
}
