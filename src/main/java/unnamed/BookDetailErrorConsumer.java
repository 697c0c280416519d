/*
 * Stateless RxJava error consumer, shared as one eagerly built instance, that casts each item to
 * Throwable and forwards it to a static BookDetailActivity handler.
 */
package unnamed;

import com.selnofen.book.BookDetailActivity;
import io.reactivex.functions.Consumer;

public final class BookDetailErrorConsumer implements Consumer {

  private BookDetailErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  private static final BookDetailErrorConsumer INSTANCE = new BookDetailErrorConsumer();

  @Override public void accept(Object object) throws Exception {
    BookDetailActivity.onBookDetailError((Throwable) object);
  }
}
