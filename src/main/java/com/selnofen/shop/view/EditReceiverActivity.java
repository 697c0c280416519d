/*
 * Binds the contact-info layout and hands it a new ContactInfoViewModel built from this activity.
 * The activity keeps no other reference to that view model and does no cleanup later.
 */
package com.selnofen.shop.view;

import android.os.Bundle;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.ActivityEditReceiverBinding;
import unnamed.ContactInfoViewModel;
import unnamed.DataBindingUtil;

/**
 * 修改座位和联系人信息：车厢、座位号、排号、姓名、电话，保存后回到订单页。
 */
public class EditReceiverActivity extends StatusActivity {
    private ActivityEditReceiverBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.activity_edit_receiver);
        binding.setViewModel(new ContactInfoViewModel(this));
    }
}
