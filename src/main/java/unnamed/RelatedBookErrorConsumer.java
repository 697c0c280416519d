package unnamed;

import com.selnofen.book.BookDetailActivity;
import io.reactivex.functions.Consumer;

public final class RelatedBookErrorConsumer implements Consumer {

  private RelatedBookErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  private static final RelatedBookErrorConsumer INSTANCE = new RelatedBookErrorConsumer();

  @Override public void accept(Object object) throws Exception {
    // The object must be a Throwable; one shared instance serves every caller.
    BookDetailActivity.onRelatedBooksError((Throwable) object);
  }
}
