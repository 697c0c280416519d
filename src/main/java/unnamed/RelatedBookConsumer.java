package unnamed;

import com.selnofen.book.BookDetailActivity;
import com.selnofen.service.response.RspRelatedBook;
import io.reactivex.functions.Consumer;

public final class RelatedBookConsumer implements Consumer {

  private final BookDetailActivity activity;

  private RelatedBookConsumer(BookDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(BookDetailActivity activity) {
    return new RelatedBookConsumer(activity);
  }

  /**
   * Forwards the result to the activity; the object must be an RspRelatedBook, or the cast throws.
   */
  @Override public void accept(Object object) throws Exception {
    BookDetailActivity.onRelatedBooksLoaded(activity, (RspRelatedBook) object);
  }
}
