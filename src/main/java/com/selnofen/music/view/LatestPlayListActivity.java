/*
 * Shows a recently played list. onCreate reads listId from the intent and then calls initList,
 * which binds a RecentMusicPresenter and sets up the song list. The presenter is refreshed on
 * every onStart, takes over back presses and is destroyed with the activity. Subclasses override
 * initList to swap the layout and presenter while keeping this lifecycle.
 */
package com.selnofen.music.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.seltara.crhtv.R;

import unnamed.ActivityLatestPlayListBinding;
import unnamed.DataBindingUtil;
import unnamed.RecentMusicPresenter;

/**
 * @Description: 最近播放列表
 */

public class LatestPlayListActivity extends Activity {


    protected ActivityLatestPlayListBinding binding;
    protected RecentMusicPresenter presenter;

    protected int listId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -2 when the intent has no listId extra. It is read before initList so that
        // an override of initList also sees it.
        listId = getIntent().getIntExtra("listId", -2);


        initList();
    }

    protected void initList() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_latest_play_list);
        presenter = new RecentMusicPresenter(this);
        binding.setViewModel(presenter);
        presenter.setSourceId(listId);
        setupRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the list reloads each time the screen becomes visible again.
        presenter.onResume();
    }

    protected void setupRecyclerView() {
        binding.songList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never happens here; leaving the screen is up
        // to presenter.onBack.
        presenter.onBack();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
