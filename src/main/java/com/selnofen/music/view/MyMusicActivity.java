/*
 * Shows the "my music" screen by binding a MyMusicViewModel to its layout, and asks it to refresh
 * its counts every time the activity starts.
 */
package com.selnofen.music.view;

import android.app.Activity;
import android.os.Bundle;

import com.seltara.crhtv.R;

import unnamed.MyMusicActivityBinding;
import unnamed.DataBindingUtil;
import unnamed.MyMusicViewModel;

/**
 * @ClassName: MyMusicActivity
 * @Description: 我的音乐
 */

public class MyMusicActivity extends Activity {

    protected MyMusicActivityBinding binding;
    protected MyMusicViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_music);
        presenter = new MyMusicViewModel(this);
        binding.setViewModel(presenter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so counts changed on other screens show up when the user returns.
        presenter.refreshCounts();
    }
}
