/*
 * Lists related books from RspRelatedBook data through BaseRecyclerAdapter's item storage. Each
 * row binds a BookItemViewModel and opens that book's scheme when tapped.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspRelatedBook;

import java.util.List;

/**
 * 书籍详情页的相关书籍列表，点击一项打开该书的详情
 */
public class RelatedBooksAdapter extends BaseRecyclerAdapter<RspRelatedBook.DataBean> {

    public RelatedBooksAdapter(Context context) {
        super(context);
    }

    /**
     * Passes the list to the base adapter's setItems, which holds the items getItem reads.
     */
    public void setBooks(List<RspRelatedBook.DataBean> books) {
        setItems(books);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelatedBookItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.related_book_item, parent, false);
        return new BookViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RspRelatedBook.DataBean book = getItem(position);
        RelatedBookItemBinding binding = ((BookViewHolder) holder).binding;
        // A new view model is built on every bind, so a recycled row never keeps the previous
        // book's state.
        binding.setBookItem(new BookItemViewModel(book));
        binding.executePendingBindings();
        // Set again on every bind, so the captured book always matches the row's current position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content_id is turned into a string before it is passed to openBook.
                SchemeHandler.openBook(String.valueOf(book.getContent_id()));
            }
        });
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        RelatedBookItemBinding binding;

        BookViewHolder(RelatedBookItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
