/*
 * Row state for one search-history entry: the keyword in an observable field, plus click and
 * long-click handlers that read that field when fired. bindHistoryItem fills both, and
 * deleteHistory removes the current keyword through SearchModel.
 */
package unnamed;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

public class HistoryViewModel {
    protected ObservableField<String> queryText = new ObservableField<>();
    protected View.OnClickListener clickListener;
    protected View.OnLongClickListener longClickListener;

    public ObservableField<String> getQueryText() {
        return queryText;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void bindHistoryItem(String keyword) {
        // A null or empty keyword leaves the previous text in place, so a reused row keeps its old
        // keyword.
        if (!TextUtils.isEmpty(keyword)) {
            this.queryText.set(keyword);
        }
        clickListener = HistoryItemClick.create(this);
        longClickListener = HistoryItemLongClick.create(this);
    }

    public void deleteHistory() {
        SearchModel.getInstance().deleteKeyword(queryText.get());
    }
}
