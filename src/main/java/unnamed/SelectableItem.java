/*
 * Serializable item with a key, display fields and a checked flag. Two items are equal only when
 * both keys are non-empty and match.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectableItem implements Serializable {
    public String key = null;
    public String title = null;
    public String url = null;
    public int quantity = 0;
    public int position = 0;
    public String category;
    public ArrayList<String> tags;

    public boolean checked = false;

    @Override
    public boolean equals(Object other) {
        // A null or empty key on either side makes the result false, even when comparing an item
        // with itself. Objects that are not items fall back to identity.
        if (other instanceof SelectableItem) {
            SelectableItem otherItem = (SelectableItem) other;
            if (otherItem == null || TextUtils.isEmpty(otherItem.key) || TextUtils.isEmpty(key)) {
                return false;
            }
            return key.equals(otherItem.key);
        }
        return super.equals(other);
    }
}
