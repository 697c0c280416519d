/*
 * Click listener that captures an UpdateManager, a Dialog and an UpgradeBean when created and, on
 * each click, passes them with the clicked view to the static UpdateManager.onUpdateClick. The
 * constructor is private, so instances come only from create.
 */
package com.selnofen.util;

import android.app.Dialog;
import android.view.View;

import com.selnofen.service.response.RspConfig;

import unnamed.UpdateManager;

public final class UpdateClickListener implements View.OnClickListener{
  private final UpdateManager manager;
  private final Dialog dialog;
  private final RspConfig.DataBean.UpgradeBean bean;

  private UpdateClickListener(UpdateManager manager, Dialog dialog, RspConfig.DataBean.UpgradeBean bean) {
    this.manager = manager;
    this.dialog = dialog;
    this.bean = bean;
  }

  public static View.OnClickListener create(UpdateManager manager, Dialog dialog, RspConfig.DataBean.UpgradeBean bean) {
    return new UpdateClickListener(manager, dialog, bean);
  }

  @Override public void onClick(View view) {
    UpdateManager.onUpdateClick(manager, dialog, bean, view);
  }
}
