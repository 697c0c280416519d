/*
 * Lists bookmarks with the same two-line row and click holder as BookListAdapter, and fills only
 * the first line, with each bookmark's Text.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.geometerplus.fbreader.book.Bookmark;

/**
 * 一本书的书签列表：书签处的文字，点击、长按交给 ItemListener
 */
public class BookmarkListAdapter extends BaseRecyclerAdapter<Bookmark> {
    private BookListListener.ItemListener itemListener;

    public BookmarkListAdapter(Context context) {
        super(context);
    }

    /**
     * Captured when each holder is created, so set it before the list is first shown.
     */
    public void setItemListener(BookListListener.ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses BookListAdapter.ItemViewHolder, so click and long-click positions arrive the same
        // way as on the book list.
        return new BookListAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false), itemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BookListAdapter.ItemViewHolder) holder).text1.setText(getItem(position).Text);
    }
}
