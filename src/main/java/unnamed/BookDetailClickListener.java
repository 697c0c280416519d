/*
 * Click listener that passes every click, along with the activity captured at creation and the
 * clicked view, to a static handler on BookDetailActivity.
 */
package unnamed;

import android.view.View;

import com.selnofen.book.BookDetailActivity;

public final class BookDetailClickListener implements View.OnClickListener {

  private final BookDetailActivity activity;

  private BookDetailClickListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookDetailActivity activity) {
    return new BookDetailClickListener(activity);
  }

  @Override public void onClick(View view) {
    BookDetailActivity.onActionClick(activity, view);
  }
}
