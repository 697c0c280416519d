/*
 * Shows one goods item. The view model is built and bound, and an optional title from the intent
 * is put on the cart bar. A change callback on goodsDetail then refreshes the cart bar, and only
 * after that is loadGoods called with the id extra.
 */
package com.selnofen.shop.view;

import android.databinding.Observable;
import android.os.Bundle;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.DataBindingUtil;
import unnamed.GoodsDetailBinding;
import unnamed.GoodsDetailViewModel;

/**
 * 商品详情：图片、名称、价格、介绍，加入购物车。extra "detail_content_id" 是商品 id，"detail_title" 是标题。
 */
public class GoodsDetailActivity extends StatusActivity {
    private GoodsDetailBinding binding;
    private GoodsDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.goods_detail);
        viewModel = new GoodsDetailViewModel(this);
        String title = getIntent().getStringExtra("detail_title");
        // Without this extra, the cart bar keeps whatever title it already had.
        if (title != null) {
            viewModel.getCartViewModel().setTitle(title);
        }
        binding.setViewModel(viewModel);
        // 商品到了以后标题栏显示商品名
        viewModel.goodsDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.refreshCart();
            }
        });
        // The callback is registered first so the result of this load is not missed. A missing
        // extra passes null.
        viewModel.loadGoods(getIntent().getStringExtra("detail_content_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止购物车栏接收购物车事件
        viewModel.onPause();
    }
}
