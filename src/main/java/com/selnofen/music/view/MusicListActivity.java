/*
 * Shows a playlist's details by reusing the recent-list lifecycle from LatestPlayListActivity with
 * a different layout and view model. The inherited onCreate sets listId and then calls the
 * initList override here. The inherited onStart, back and destroy handlers then act on the
 * PlaylistDetailViewModel stored in the shared presenter field. The status bar is made
 * transparent, and the root is padded so content starts below it.
 */
package com.selnofen.music.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.support.v7.widget.LinearLayoutManager;

import com.seltara.crhtv.R;

import unnamed.ActivityMusicListBinding;
import unnamed.DataBindingUtil;
import unnamed.PlaylistDetailViewModel;
import unnamed.ScreenUtils;

/**
 * Playlist detail screen: the recent-list lifecycle with its own layout, a
 * PlaylistDetailViewModel and a transparent status bar.
 */
public class MusicListActivity extends LatestPlayListActivity {

    private ActivityMusicListBinding musicListBinding;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initList() {
        // Must come before setContentView, since Android rejects a window feature request after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        musicListBinding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
        setupStatusBar();
        // Assignable to the inherited RecentMusicPresenter field, so the base lifecycle methods
        // drive this view model. It is cast back to PlaylistDetailViewModel for the binding.
        presenter = new PlaylistDetailViewModel(this);
        musicListBinding.setViewModel((PlaylistDetailViewModel) presenter);
        presenter.setSourceId(listId);
        // Sets the layout manager here because the base setupRecyclerView works on the base
        // binding, which this override never inflates.
        musicListBinding.songList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupStatusBar() {
        // On API 21 and above, content is laid out under a fully transparent status bar. On API 19
        // and 20 the translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  // 设置透明状态栏
            WindowManager.LayoutParams win = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.flags |= bits;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = ScreenUtils.getStatusBarHeight();
            // Top padding equal to the status bar height keeps views from being drawn under the
            // bar once content extends beneath it.
            musicListBinding.rootLayout.setPadding(0, height, 0, 0);
        }
    }

}
