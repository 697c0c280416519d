/*
 * Plain holder for two click listeners. It is not observable, so the listeners must be set before
 * the layout binds, or a later change is not picked up until the next rebind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Select/delete bar view model shared by the history lists, shown by view_sub_bottom: the left
 * button selects all, the right one deletes the selection.
 */
public class BookHistoryItems {
    private View.OnClickListener selectAllListener;
    private View.OnClickListener deleteListener;

    public BookHistoryItems(Activity activity) {
    }

    public void setSelectAllListener(View.OnClickListener listener) {
        this.selectAllListener = listener;
    }

    public void setDeleteListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Returns null until setSelectAllListener has been called.
     */
    public View.OnClickListener getLeftClickListener() {
        return selectAllListener;
    }

    public View.OnClickListener getRightClickListener() {
        return deleteListener;
    }
}
