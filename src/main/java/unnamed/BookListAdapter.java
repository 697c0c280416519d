/*
 * Shows each Book in a two-line system list row: the title on the first line, and the display
 * names of its authors joined by commas on the second. Holders report clicks and long clicks by
 * adapter position to an optional listener, and BookmarkListAdapter reuses the same holder.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.book.Author;
import org.geometerplus.fbreader.book.Book;

/**
 * 书架（最近阅读的书）列表：书名和作者，点击、长按交给 ItemListener
 */
public class BookListAdapter extends BaseRecyclerAdapter<Book> {
    private BookListListener.ItemListener itemListener;

    public BookListAdapter(Context context) {
        super(context);
    }

    /**
     * Only holders created after this call receive the listener, because it is captured when each
     * holder is created.
     */
    public void setItemListener(BookListListener.ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false), itemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Book book = getItem(position);
        // For authors A and B the second line reads "A, B"; a book with no authors gets an empty
        // second line.
        List<String> names = new ArrayList<>();
        for (Author author : book.authors()) {
            names.add(author.DisplayName);
        }
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.text1.setText(book.getTitle());
        itemHolder.text2.setText(TextUtils.join(", ", names));
    }

    /**
     * 两行文字的列表项，点击和长按按当前位置回调
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView text1;
        TextView text2;

        ItemViewHolder(View itemView, final BookListListener.ItemListener listener) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            text2 = (TextView) itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns NO_POSITION (-1) while the list is being
                        // changed, and the listener receives it as is.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false when there is no listener leaves the long press unhandled.
                    return listener != null && listener.onItemLongClick(getAdapterPosition());
                }
            });
        }
    }
}
