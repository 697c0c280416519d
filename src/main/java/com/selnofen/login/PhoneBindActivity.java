/*
 * Reuses the phone login screen to show and change the bound phone number. It swaps in a
 * PhoneLoginPresenter, shows the container, resets the button state and prints the masked number
 * from the "phone" extra, all before the parent's setup runs.
 */
package com.selnofen.login;

import android.text.TextUtils;
import android.view.View;

import com.seltara.crhtv.R;

import unnamed.ActivityPhoneLoginBinding;
import unnamed.DataBindingUtil;
import unnamed.PhoneLoginPresenter;

public class PhoneBindActivity extends PhoneLoginActivity {

    @Override
    protected void setupViews() {
        binding.container.setVisibility(View.VISIBLE);
        binding.getViewModel().resetButtonState();
        showBoundPhone(getIntent().getStringExtra("phone"));
        super.setupViews();
    }

    @Override
    protected void initBinding() {
        binding = (ActivityPhoneLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_phone_login);
        presenter = new PhoneLoginPresenter(this);
        binding.setViewModel(presenter);
    }

    private void showBoundPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            binding.oldPhoneText.setText(String.format(getString(R.string.now_bindphone), maskPhone(phone)));
        }else {
            binding.oldPhoneText.setText("尚未绑定手机");
        }
    }

    /**
     * Keeps the first three characters and everything from index 7 on, so "13812345678" becomes
     * "138****5678"; the input needs at least seven characters.
     */
    private String maskPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }
}
