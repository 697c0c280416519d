/*
 * Builds each seat row as a code-made, centered TextView showing one string item. A tap reports
 * the row's current adapter position to an optional ItemListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 座位信息下拉列表（车厢号、座位号、排号）的适配器，点一行报告位置。
 */
public class SeatAdapter extends BaseRecyclerAdapter<String> {
    /**
     * May be null. Taps are then ignored, and setting it later works because it is read at tap
     * time.
     */
    private BookListListener.ItemListener listener;

    public SeatAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(BookListListener.ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Full width and a fixed 42dp height, converted to pixels.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(42.0F)));
        textView.setGravity(android.view.Gravity.CENTER);
        textView.setTextColor(0xff333333);
        textView.setTextSize(14);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position));
        // Uses getAdapterPosition at tap time rather than the bind-time position, so a row that
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
                // before the tap, and it is passed on unchanged.
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
