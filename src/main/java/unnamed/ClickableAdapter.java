/*
 * Subclasses supply only getText. The base keeps the list and builds each row in code as a padded
 * TextView, with no layout file. It binds the text and routes row clicks to an optional listener,
 * together with the holder's current adapter position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行文字列表的适配器（订单筛选、商品分类）：点一行把 View 和位置交给 OnItemClickListener。
 */
public abstract class ClickableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data = new ArrayList<>();
    private OnItemClickListener listener;

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount and binding never dereference null. A
        // non-null list is kept by reference, so edits made to it elsewhere show only after
        // another notify.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 行上显示的文字
     */
    protected abstract String getText(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp is converted to pixels once and used on all four sides.
        int padding = ScreenUtils.dp2px(12.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(0xff333333);
        textView.setTextSize(14);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the TextView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getText(data.get(position)));
        // Each bind replaces the row's click listener, so a recycled row never reports its earlier
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time, so
                    // rows shifted by later inserts or removals report where they are now. During
                    // a pending layout change it can be RecyclerView.NO_POSITION (-1), and that
                    // value is passed through unchanged.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
