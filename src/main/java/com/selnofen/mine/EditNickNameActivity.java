/*
 * Shows the nickname edit screen: it reads the current nickname from the launching intent,
 * inflates the layout through data binding, and binds it to a NicknameEditPresenter built with
 * that nickname and this activity.
 */
package com.selnofen.mine;

import android.os.Bundle;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.ActivityEditNickNameBinding;
import unnamed.DataBindingUtil;
import unnamed.NicknameEditPresenter;

public class EditNickNameActivity extends StatusActivity {
    private ActivityEditNickNameBinding binding;
    private NicknameEditPresenter viewModel;
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initBinding because the presenter is constructed with this value. It is null
        // if the intent carries no "nike_name" extra.
        nickName = getIntent().getStringExtra("nike_name");
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nick_name);
        viewModel = new NicknameEditPresenter(nickName, this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
