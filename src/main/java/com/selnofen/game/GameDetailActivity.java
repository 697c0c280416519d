/*
 * Shows a game's detail screen: it binds the layout to a GameDetailViewModel, asks that view model
 * to load the detail for the content id passed in the launching intent, and fills a horizontal
 * image list once images arrive. The view model's observable images list is the only link between
 * loading and display, so the list is built only when items are inserted into it.
 */
package com.selnofen.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;
import com.selnofen.service.response.RspGameDetail;

import java.util.List;

import unnamed.DataBindingUtil;
import unnamed.GameDetailActivityBinding;
import unnamed.GamePicAdapter;
import unnamed.GameDetailViewModel;
import android.databinding.ObservableList;

/**
 * 游戏详情界面
 */

public class GameDetailActivity extends StatusActivity {
    private GameDetailActivityBinding binding;
    private GamePicAdapter adapter;
    private GameDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and view model must exist before loadDetail runs, because loadDetail calls
        // the view model and subscribes to its images list.
        binding = (GameDetailActivityBinding) DataBindingUtil.bindActivity(this, R.layout.activity_game_detail);
        viewModel = new GameDetailViewModel(this);
        binding.setViewModel(viewModel);

        loadDetail();
    }

    private void loadDetail() {
        // A missing or empty "detail_content_id" extra skips the load, but the images callback
        // below is still registered.
        String id = getIntent().getStringExtra("detail_content_id");
        if (!TextUtils.isEmpty(id)) {
            viewModel.loadDetail(id);
        }

        // Only insertions redraw the list; changes, moves and removals leave whatever adapter is
        // already attached untouched.
        viewModel.images.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspGameDetail.DataBean.ImagesBean>>() {
            @Override
            public void onChanged(ObservableList<RspGameDetail.DataBean.ImagesBean> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<RspGameDetail.DataBean.ImagesBean> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<RspGameDetail.DataBean.ImagesBean> sender, int positionStart, int itemCount) {
                showImages(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<RspGameDetail.DataBean.ImagesBean> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<RspGameDetail.DataBean.ImagesBean> sender, int positionStart, int itemCount) {

            }
        });
    }

    /**
     * Each call replaces the layout manager and adapter and hands over the whole list, not just
     * the inserted range, so two insertion batches build the adapter twice, the second time with
     * every item.
     */
    private void showImages(List<RspGameDetail.DataBean.ImagesBean> sender) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.horizontalRecycler.setLayoutManager(layoutManager);

        adapter = new GamePicAdapter(this);
        adapter.setItems(sender);
        binding.horizontalRecycler.setAdapter(adapter);
    }
}
