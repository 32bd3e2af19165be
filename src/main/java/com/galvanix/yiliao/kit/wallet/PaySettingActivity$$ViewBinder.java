/*
 * Wires PaySettingActivity's views for ButterKnife. bind first runs the superclass binding, then
 * looks up each required view in the source. It stores three of those views on the target and
 * attaches debounced click listeners that call the target's forget, account and modify handlers.
 * unbind runs the superclass unbind and then nulls the three stored fields.
 */
package com.galvanix.yiliao.kit.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.kit.WfcBaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class PaySettingActivity$$ViewBinder<T extends PaySettingActivity> extends WfcBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_psw, "field 'mTvPayPsw'");
    target.mTvPayPsw = finder.castView(view, R.id.tv_pay_psw, "field 'mTvPayPsw'");
    // The forget row is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.llForgetPayPsw, "field 'mLlForgetPayPsw' and method 'onForgetPayPsw'");
    target.mLlForgetPayPsw = finder.castView(view, R.id.llForgetPayPsw, "field 'mLlForgetPayPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPayPsw();
      }
    });
    // The divider is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'mLineView'");
    target.mLineView = view;
    // The account and modify rows are only click targets; no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llAccount, "method 'onAccountClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.llModifyPayPsw, "method 'onModifyPayPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPayPsw();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvPayPsw = null;
    target.mLlForgetPayPsw = null;
    target.mLineView = null;
  }
}
