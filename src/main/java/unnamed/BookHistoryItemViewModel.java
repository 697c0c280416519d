/*
 * Backs one history row. bind fills the observable title, author and progress texts from a Book,
 * and onClick either toggles the row's selection or opens the book. In select mode it posts an add
 * or remove event on EventBus before flipping its own selected flag, so the adapter's selection
 * list and this flag move together.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import java.text.NumberFormat;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Author;
import org.geometerplus.fbreader.book.Book;
import org.greenrobot.eventbus.EventBus;

public class BookHistoryItemViewModel {
    public static final String TAG_EVENT_ADD_BOOK_HISTORY_ITEM = "add_book_history_item";
    public static final String TAG_EVENT_REMOVE_BOOK_HISTORY_ITEM = "remove_book_history_item";
    /**
     * The delete tag is not posted here; the adapter posts it for each removed book, and the
     * presenter handles it.
     */
    public static final String TAG_EVENT_DELETE_BOOK_HISTORY_ITEM = "delete_book_history_item";

    private Activity activity;
    private Book book;
    private ObservableBoolean selectMode = new ObservableBoolean(false);
    private ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> authorText = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>();


    public BookHistoryItemViewModel(Activity activity) {
        this.activity = activity;
    }

    public ObservableBoolean getSelectMode() {
        return selectMode;
    }

    /**
     * Takes a boxed Boolean, so a null argument throws when it is unboxed.
     */
    public void setSelectMode(Boolean selectMode) {
        this.selectMode.set(selectMode);
    }

    public ObservableBoolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public void bind(Book book) {
        this.book = book;
        fillInfo(this.book);
    }

    public void onClick(View view) {
        if (selectMode.get()) {
            if (selected.get()) {
                EventBus.getDefault().post(new EventMessage<>(TAG_EVENT_REMOVE_BOOK_HISTORY_ITEM, book));
            } else {
                EventBus.getDefault().post(new EventMessage<>(TAG_EVENT_ADD_BOOK_HISTORY_ITEM, book));
            }

            selected.set(!selected.get());
        } else {
            FBReader.openBookActivity(activity, book, null);
        }
    }

    private void fillInfo(Book book) {
        try {
            this.titleText.set(book.getTitle());
            // A book with no authors shows an empty author text.
            this.authorText.set(book.authors().isEmpty() ? "" : ((Author) book.authors().get(0)).DisplayName);
            // The percent format multiplies by 100 and keeps at least two decimals, so progress
            // 0.1234 becomes 12.34% (where the symbol goes depends on the locale). A missing
            // progress shows 0.00%.
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMinimumFractionDigits(2);
            this.progressText.set("阅读进度：" + percentFormat.format(book.getProgress() == null ? 0f : book.getProgress().toFloat()));
        } catch (Exception e) {
            this.titleText.set("******");
            this.authorText.set("******");
            this.progressText.set("******");
        }

    }

}
