/*
 * Adapts a list of ShopProduct to RecyclerView rows. Each holder wraps an inflated binding, and
 * its CartItemViewModel is created on the first bind and afterwards only pointed at new products.
 * Clicks and long clicks reach an optional listener as adapter positions. setData replaces the
 * whole list and redraws every row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的适配器（所有商品、购物车弹窗）：每行一个 item_shopping_cart，图片、名称、价格和 +/- 件数。
 */
public class GoodsDecoration extends RecyclerView.Adapter<GoodsDecoration.GoodsHolder> {
    /**
     * Must be an Activity, because onBindViewHolder casts it when it creates a view model.
     */
    private final Context context;
    private List<ShopProduct> data = new ArrayList<>();
    private BookListListener.ItemListener listener;

    public GoodsDecoration(Context context) {
        this.context = context;
    }

    public void setData(List<ShopProduct> data) {
        // null becomes an empty list, so getItemCount and getItem never meet null. The caller's
        // list is kept rather than copied, so later changes to it only show after another setData.
        this.data = data == null ? new ArrayList<ShopProduct>() : data;
        notifyDataSetChanged();
    }

    public ShopProduct getItem(int position) {
        // Returns null for positions out of range, such as -1 from getAdapterPosition during a
        // layout change.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(BookListListener.ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShoppingCartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shopping_cart, parent, false);
        return new GoodsHolder(binding);
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        ShopProduct product = data.get(position);
        // The first bind of a holder creates the view model; a recycled holder reuses its model
        // through setItem.
        if (holder.binding.getItem() == null) {
            holder.binding.setItem(new CartItemViewModel((Activity) context, product));
        } else {
            holder.binding.getItem().setItem(product);
        }
        // Applies the bindings immediately, so a recycled row never shows the old product when it
        // is drawn.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it stays correct after items move; it can be -1 during a layout change.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, so the long click is not consumed.
                return listener != null && listener.onItemLongClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ShoppingCartItemBinding binding;

        GoodsHolder(ShoppingCartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
