/*
 * Shows a RecyclerView list of shop orders backed by an ObservableList that it watches. Any change
 * to the list triggers a full refresh. Each row inflates item_order, gets one ItemOrderViewModel
 * when it is created, and on every bind that view model is pointed at the order at that position.
 * The adapter reads the list live, so the count and contents always match the list at the moment
 * of layout.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

/**
 * 我的订单列表：每行一个 item_order（ItemOrderViewModel），跟着 OrderListViewModel 的订单列表刷新。
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {
    private final Activity activity;
    private final ObservableList<ShopOrder> orders;

    public OrderListAdapter(Activity activity, ObservableList<ShopOrder> orders) {
        this.activity = activity;
        this.orders = orders;
        // Every kind of list change, even a single insert or move, is mapped to
        // notifyDataSetChanged. Rows are therefore fully rebound and no per-item animations run.
        orders.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ShopOrder>>() {
            @Override
            public void onChanged(ObservableList<ShopOrder> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<ShopOrder> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<ShopOrder> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<ShopOrder> sender, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<ShopOrder> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_order, parent, false);
        // One view model per holder, created once and reused when RecyclerView recycles the row,
        // so binding must reset all of its state through bindOrder.
        binding.setItem(new ItemOrderViewModel(activity));
        return new OrderHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // Rebinds the reused view model to the order now at this position, replacing the previous
        // row's order.
        holder.binding.getItem().bindOrder(orders.get(position));
        // Forces the bindings to apply now, so a recycled row does not draw the previous order for
        // a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach the view model without searching
     * views.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        final ItemOrderBinding binding;

        OrderHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
