/*
 * Shows the current play list. onCreate inflates the layout, binds a MusicListPresenter as the
 * view model, hands it listId and gives the list a vertical LinearLayoutManager. The presenter is
 * refreshed on every onStart, handles back presses and is destroyed along with the activity.
 */
package com.selnofen.music.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.seltara.crhtv.R;

import unnamed.ActivityCurrentPlayListBinding;
import unnamed.DataBindingUtil;
import unnamed.MusicListPresenter;

/**
 * @Description: 当前列表
 */

public class CurrentPlayListActivity extends Activity {


    protected ActivityCurrentPlayListBinding binding;
    protected MusicListPresenter presenter;

    /**
     * Not assigned in this class, so the presenter receives the default 0 unless a subclass sets
     * listId before initList runs.
     */
    protected int listId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
    }

    protected void initList() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_current_play_list);
        presenter = new MusicListPresenter(this);
        binding.setViewModel(presenter);
        presenter.setSourceId(listId);
        setupRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onResume();
    }

    protected void setupRecyclerView() {
        binding.playList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity on its own; what happens is up
        // to presenter.onBack.
        presenter.onBack();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

}
