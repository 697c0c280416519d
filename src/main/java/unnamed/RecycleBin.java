/*
 * Holds detached views keyed by adapter position so a pager can reuse them, with one SparseArray
 * pile per view type. addScrapView stores a removed view, and getScrapView hands one back for a
 * position. scrapActiveViews moves any views held in the active arrays into the piles and then
 * trims the piles. setViewTypeCount must run before any of these, because it creates the piles.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class RecycleBin {
    private int viewTypeCount;
    private View[] activeViews = new View[0];
    private int[] activeViewPositions = new int[0];
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> currentScrapViews;

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        // New piles replace the old ones, so any scrap held before is dropped. Pile 0 also serves
        // as the single pile when there is only one type.
        SparseArray<View>[] tmpScrapViews = (SparseArray<View>[]) new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; ++i)
            tmpScrapViews[i] = new SparseArray<View>();
        this.viewTypeCount = viewTypeCount;
        this.currentScrapViews = tmpScrapViews[0];
        this.scrapViews = tmpScrapViews;
    }

    protected boolean shouldRecycleViewType(int viewType) {
        // Protected so a subclass can change the rule; negative types are never put into a pile.
        return viewType >= 0;
    }

    View getScrapView(int position, int type) {
        // With one type, the type argument is ignored; otherwise a type outside the pile range
        // gives null.
        return this.viewTypeCount == 1 ? RecycleBin.retrieveFromScrap(this.currentScrapViews, position) : (type >= 0 && type < this.scrapViews.length ? RecycleBin.retrieveFromScrap(this.scrapViews[type], position) : null);
    }

    void addScrapView(View view, int position, int viewType) {
        if (this.viewTypeCount == 1) {
            // put replaces any view already stored at the same position.
            this.currentScrapViews.put(position, view);
        } else {
            this.scrapViews[viewType].put(position, view);
        }

        // setAccessibilityDelegate exists only from API 14, hence the version check. The delegate
        // is cleared before the view waits for reuse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          view.setAccessibilityDelegate(null);
        }
    }

    void scrapActiveViews() {
        View[] activeViews = this.activeViews;
        int[] activePositions = this.activeViewPositions;
        boolean multipleScraps = this.viewTypeCount > 1;
        SparseArray<View> scrapViews = this.currentScrapViews;
        for (int index = activeViews.length - 1; index >= 0; --index) {
            View victim = activeViews[index];
            if (victim != null) {
                int whichScrap = activePositions[index];
                activeViews[index] = null;
                activePositions[index] = -1;
                if (this.shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(index, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        this.pruneScrapViews();
    }

    private void pruneScrapViews() {
        // Each pile keeps at most as many views as there are active slots, dropping the highest
        // positions first.
        int desiredSize = this.activeViews.length;
        for (int i = 0; i < this.viewTypeCount; ++i) {
            SparseArray<View> scrapPile = this.scrapViews[i];
            int size = scrapPile.size();
            int toRemove = size - desiredSize;
            int numRemoved = 0;
            for (int index = size - 1; numRemoved < toRemove; --index) {
                scrapPile.remove(scrapPile.keyAt(index));
                ++numRemoved;
            }
        }
    }

    /**
     * Prefers the view stored at exactly this position; otherwise it takes the one with the
     * largest key. With keys {2, 5, 7}, position 5 returns and removes key 5, and position 4
     * returns key 7.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size <= 0) {
            return null;
        }
        View view;
        for (int index = 0; index < size; ++index) {
            int holderPos = scrapViews.keyAt(index);
            view = scrapViews.get(holderPos);
            if (holderPos != position) continue;
            scrapViews.remove(holderPos);
            return view;
        }
        view = scrapViews.valueAt(size - 1);
        scrapViews.remove(scrapViews.keyAt(size - 1));
        return view;
    }
}
