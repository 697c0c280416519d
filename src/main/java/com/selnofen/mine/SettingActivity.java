/*
 * Shows the server setting screen by binding the activity_server_setting layout to a
 * SettingsPresenter created with this activity, adding nothing else to the StatusActivity base.
 */
package com.selnofen.mine;

import android.os.Bundle;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.ServerSettingBinding;
import unnamed.DataBindingUtil;
import unnamed.SettingsPresenter;

public class SettingActivity extends StatusActivity {
    private ServerSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_server_setting);
        SettingsPresenter viewModle = new SettingsPresenter(this);
        binding.setViewModel(viewModle);
    }
}
