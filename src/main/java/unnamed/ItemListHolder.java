/*
 * Holds an observable list of ContentItem for binding; it stays null until assigned.
 */
package unnamed;

import android.databinding.ObservableList;

public class ItemListHolder {
    public ObservableList<ContentItem> items;
}
