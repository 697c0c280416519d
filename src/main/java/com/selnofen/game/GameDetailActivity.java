package com.selnofen.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;
import com.selnofen.service.response.RspGameDetail;

import java.util.List;

import unnamed.BindingUtil;
import unnamed.GameDetailActivityBinding;
import unnamed.GamePicAdapter;
import unnamed.GameDetailViewModel;
import unnamed.ObservableItemList;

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

        binding = (GameDetailActivityBinding) BindingUtil.bindActivity(this, R.layout.activity_game_detail);
        viewModel = new GameDetailViewModel(this);
        binding.setViewModel(viewModel);

        loadDetail();
    }

    private void loadDetail() {
        String id = getIntent().getStringExtra("detail_content_id");
        if (!TextUtils.isEmpty(id)) {
            viewModel.loadDetail(id);
        }

        viewModel.images.addListChangedCallback(new ObservableItemList.ListChangedCallback<ObservableItemList<RspGameDetail.DataBean.ImagesBean>>() {
            @Override
            public void onChanged(ObservableItemList<RspGameDetail.DataBean.ImagesBean> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableItemList<RspGameDetail.DataBean.ImagesBean> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableItemList<RspGameDetail.DataBean.ImagesBean> sender, int positionStart, int itemCount) {
                showImages(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableItemList<RspGameDetail.DataBean.ImagesBean> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableItemList<RspGameDetail.DataBean.ImagesBean> sender, int positionStart, int itemCount) {

            }
        });
    }

    private void showImages(List<RspGameDetail.DataBean.ImagesBean> sender) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.horizontalRecycler.setLayoutManager(layoutManager);

        adapter = new GamePicAdapter(this);
        adapter.setData(sender);
        binding.horizontalRecycler.setAdapter(adapter);
    }
}
