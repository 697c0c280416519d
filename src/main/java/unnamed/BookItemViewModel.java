/*
 * Maps one related-book entry to its cover, title and subtitle for data binding; the subtitle is
 * the entry's recommendation text and the cover is its thumb_x image.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.selnofen.service.response.RspRelatedBook;

/**
 * 相关书籍的一项：封面、书名、推荐语
 */
public class BookItemViewModel extends BaseObservable {
    private RspRelatedBook.DataBean book;

    public BookItemViewModel(RspRelatedBook.DataBean book) {
        this.book = book;
    }

    public String getCoverUrl() {
        return book.getThumb_x();
    }

    public String getTitle() {
        return book.getTitle();
    }

    public String getSubtitle() {
        return book.getRecommend();
    }
}
