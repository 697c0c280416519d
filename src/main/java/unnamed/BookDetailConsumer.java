/*
 * RxJava success consumer that casts each emitted item to RspBookDetail and hands it, with the
 * activity captured by create, to a static BookDetailActivity handler; any other item type fails
 * the cast.
 */
package unnamed;

import com.selnofen.book.BookDetailActivity;
import com.selnofen.service.response.RspBookDetail;
import io.reactivex.functions.Consumer;

public final class BookDetailConsumer implements Consumer {

  private final BookDetailActivity activity;

  private BookDetailConsumer(BookDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(BookDetailActivity activity) {
    return new BookDetailConsumer(activity);
  }

  @Override public void accept(Object object) throws Exception {
    BookDetailActivity.onBookDetailLoaded(activity, (RspBookDetail) object);
  }
}
