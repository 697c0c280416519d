/*
 * Shows the goods rows of an order in one of two modes read from the intent flags: building an
 * order from the cart, or showing an existing one. The view model loads the order. Each write to
 * its orderId fires a callback that copies the order's product list into ProductAdapter, whose
 * rows each bind an OrderSummaryViewModel to one product. The view model is unregistered in
 * onDestroy.
 */
package com.selnofen.shop.view;

import android.app.Activity;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartBarViewModel;
import unnamed.DataBindingUtil;
import unnamed.OrderDetailBinding;
import unnamed.OrderDetailItemBinding;
import unnamed.OrderDetailViewModel;
import unnamed.OrderSummaryViewModel;
import unnamed.ShopProduct;

/**
 * 订单详情。Intent 的 flags 是模式：CartBarViewModel.CREATE_ORDER（1）从购物车下单，
 * CartBarViewModel.CHECK_ORDER（2）查看订单，订单 id 在 long extra "order_id"。
 */
public class OrderDetailActivity extends StatusActivity {
    private OrderDetailBinding binding;
    private OrderDetailViewModel viewModel;
    /**
     * Created by the field initializer before onCreate runs. It only stores the activity and uses
     * it later, when rows are inflated.
     */
    private final ProductAdapter adapter = new ProductAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.activity_order_detail);
        viewModel = new OrderDetailViewModel(this);
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // 每次绑定订单都会写 orderId，商品行随之刷新
        viewModel.orderId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.setProducts(viewModel.getOrder().getProducts());
            }
        });
        // Only bit 2 is tested. Flags 2 (CHECK_ORDER) give 2 & 2 = 2 and load the stored order.
        // Flags 1 (CREATE_ORDER) give 1 & 2 = 0 and, like any intent without that bit, build the
        // order from the cart.
        if ((getIntent().getFlags() & CartBarViewModel.CHECK_ORDER) != 0) {
            // A missing order_id arrives as 0.
            viewModel.loadOrderDetail(getIntent().getLongExtra("order_id", 0));
        } else {
            viewModel.loadCartOrder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unregister();
    }

    /**
     * 订单里的商品行（order_detail_item）
     */
    private static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
        private final Activity activity;
        private List<ShopProduct> products = new ArrayList<>();

        ProductAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Copies the list, so later changes to the caller's list do not alter the rows until the
         * next call. A null list gives an empty one, and every row is redrawn.
         */
        void setProducts(List<ShopProduct> products) {
            this.products = products == null ? new ArrayList<ShopProduct>() : new ArrayList<>(products);
            notifyDataSetChanged();
        }

        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OrderDetailItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.order_detail_item, parent, false);
            // Each holder owns one OrderSummaryViewModel for its whole lifetime; binding only
            // swaps the product inside it.
            binding.setViewModel(new OrderSummaryViewModel(activity));
            return new ProductHolder(binding);
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int position) {
            holder.binding.getViewModel().setOrder(products.get(position));
            // Applies the new product at once rather than on the next frame, so a recycled row
            // does not briefly show its previous product.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        static class ProductHolder extends RecyclerView.ViewHolder {
            final OrderDetailItemBinding binding;

            ProductHolder(OrderDetailItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
