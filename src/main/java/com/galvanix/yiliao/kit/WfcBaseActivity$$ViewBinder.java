/*
 * Binder for WfcBaseActivity whose bind and unbind do nothing, so ButterKnife.bind there changes
 * no fields.
 */
package com.galvanix.yiliao.kit;

import butterknife.ButterKnife;

@SuppressWarnings("all")
public class WfcBaseActivity$$ViewBinder<T extends WfcBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override
  public void unbind(T target) {
  }
}
