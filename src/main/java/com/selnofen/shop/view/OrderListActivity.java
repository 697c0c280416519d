/*
 * Builds the order-list screen. It binds the view model, gives the filter list and the order list
 * vertical layouts, and backs the order list with the view model's list. It then sets up the
 * filters and requests orders starting from 0. The view model is unregistered on destroy.
 */
package com.selnofen.shop.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.ActivityOrderListBinding;
import unnamed.DataBindingUtil;
import unnamed.OrderListAdapter;
import unnamed.OrderListViewModel;

/**
 * 我的订单：按状态筛选的订单列表，点一行进订单详情。
 */
public class OrderListActivity extends StatusActivity {
    private ActivityOrderListBinding binding;
    private OrderListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.activity_order_list);
        viewModel = new OrderListViewModel(this);
        binding.setViewModel(viewModel);
        // 筛选列表
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        // 订单列表
        binding.swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeTarget.setAdapter(new OrderListAdapter(this, viewModel.getOrderList()));
        viewModel.setupFilter();
        // Loading starts only after the adapter and the filter are in place.
        viewModel.loadOrders(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unregister();
    }
}
