/*
 * Sets up the all-goods screen. It binds the layout, builds the view model, gives both lists a
 * vertical layout, attaches the view model and then starts its category listener. onDestroy
 * releases both the page view model and the cart-bar view model.
 */
package com.selnofen.shop.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.ActivityAllGoodsBinding;
import unnamed.AllGoodsViewModel;
import unnamed.DataBindingUtil;

/**
 * 所有商品：分类、商品列表和底部购物车栏。
 */
public class AllGoodsActivity extends StatusActivity {
    /**
     * 商品列表和订单列表每次请求的条数
     */
    public static int pageSize = 20;

    private ActivityAllGoodsBinding binding;
    private AllGoodsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.activity_all_goods);
        // 购物车栏在布局里找 bottomView，所以 view model 在 setContentView 之后建
        viewModel = new AllGoodsViewModel(this);
        // Both RecyclerViews need a layout manager before they can show any rows, and each of them
        // scrolls vertically.
        binding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        binding.goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.setViewModel(viewModel);
        // Called last, once the binding already holds the view model.
        viewModel.setupCategoryListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unregister();
        // The cart-bar view model is a separate object, so it has to be unregistered on its own as
        // well.
        viewModel.getCartViewModel().unregister();
    }
}
