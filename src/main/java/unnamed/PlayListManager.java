/*
 * Process-wide playlist that keeps the items, the current item and a cursor for three modes: loop,
 * single-track loop and random. In random mode, currentIndex and nextIndex index into
 * shuffleOrder, a permutation of item positions, and getCurrentIndex maps back to an item
 * position. The getNext/getPrevious methods only compute and store nextIndex and return the
 * candidate. A later setCurrentItem(item, false) commits that index. listId records which source
 * list is loaded: -1 after clear, 0 after local edits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayListManager {
    public static final int PLAY_TYPE_LOOP = 0;
    public static final int PLAY_TYPE_RANDOM = 1;
    public static final int PLAY_TYPE_ONE_LOOP = 2;
    private static PlayListManager instance;
    private List<Integer> shuffleOrder;
    private List<PlayEntity> items;
    private PlayEntity currentItem;
    /**
     * Cursor into items, or into shuffleOrder in random mode. It becomes -1 after clear or when
     * currentItem is not in items.
     */
    private int currentIndex;
    /**
     * Candidate cursor written by the compute methods and committed by setCurrentItem with force
     * false.
     */
    private int nextIndex;
    private int playType;
    private int listId;

    private PlayListManager() {
        playType = PLAY_TYPE_LOOP;
        shuffleOrder = new ArrayList<Integer>();

        listId = -1;
        items = new ArrayList<PlayEntity>();
    }

    public static PlayListManager getInstance() {
        if (instance == null) {
            synchronized (PlayListManager.class) {
                if (instance == null) {
                    instance = new PlayListManager();
                }
            }
        }

        return instance;
    }

    public void addItems(List<PlayEntity> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
            // listId 0 marks the list as changed, so a later setItems with a real id replaces it.
            listId = 0;
            // Re-applying random mode rebuilds shuffleOrder for the new size, pins currentItem
            // first and resets currentIndex to 0.
            if (playType == PLAY_TYPE_RANDOM) setPlayType(playType);
        }
    }

    public void setItems(List<PlayEntity> newItems, int newListId) {
        // An unchanged id ignores the whole call, even if newItems differs. A null newItems
        // records the new id but keeps the old items.
        if (listId != newListId) {
            listId = newListId;
            if (newItems != null) {
                items.clear();
                items.addAll(newItems);

                if (playType == PLAY_TYPE_RANDOM) {
                    // The order is rebuilt without pinning any item, and currentIndex is left as
                    // it was.
                    shuffleOrder.clear();
                    reshuffle(null);
                }
            }
        }
    }

    public void removeItem(PlayEntity entity) {
        int index = items.indexOf(entity);
        if (index != -1) {
            items.remove(index);
            listId = 0;

            if (playType == PLAY_TYPE_RANDOM) {
                shuffleOrder.clear();
                reshuffle(null);
                // Two steps: first the item's position, then that position's place in the new
                // order. If currentItem was the removed item, both lookups give -1.
                currentIndex = items.indexOf(currentItem);
                currentIndex = shuffleOrder.indexOf(currentIndex);
            } else {
                currentIndex = items.indexOf(currentItem);
            }
        }
    }

    public void clear() {
        items.clear();
        shuffleOrder.clear();

        currentItem = null;
        currentIndex = -1;
        listId = -1;
    }

    public List<PlayEntity> getItems() {
        return items;
    }

    /**
     * force true is a direct pick; in random mode the order is reshuffled with item first, so
     * cursor 0 points at it. force false trusts nextIndex from the last getNext/getPrevious call
     * and does not check it against item.
     */
    public void setCurrentItem(PlayEntity item, boolean force) {
        currentItem = item;

        if (force) {
            if (playType == PLAY_TYPE_RANDOM) {
                currentIndex = 0;
                reshuffle(item);
            } else {
                currentIndex = items.indexOf(currentItem);
            }
        } else {
            currentIndex = nextIndex;
        }
    }

    public PlayEntity getCurrentItem() {
        return currentItem;
    }

    public int getCurrentIndex() {
        if (playType == PLAY_TYPE_RANDOM) {
            // Example: shuffleOrder [2, 0, 1] with currentIndex 1 returns 0, the item's position
            // in items.
            return currentIndex < 0 ? -1 : shuffleOrder.get(currentIndex);
        } else {
            return currentIndex;
        }
    }

    /**
     * For manual skips, single-loop mode still advances here. getNextItemByMode repeats the
     * current item instead.
     */
    public PlayEntity getNextItem() {
        PlayEntity entity = null;
        switch (playType) {
            case PLAY_TYPE_LOOP:
            case PLAY_TYPE_ONE_LOOP:
                entity = computeNextIndex();
                break;
            case PLAY_TYPE_RANDOM:
                entity = computeShuffledNext();
                break;
        }

        return entity;
    }

    public PlayEntity getNextItemByMode() {
        PlayEntity entity = null;
        switch (playType) {
            case PLAY_TYPE_LOOP:
                entity = computeNextIndex();
                break;
            case PLAY_TYPE_ONE_LOOP:
                entity = currentItem;
                break;
            case PLAY_TYPE_RANDOM:
                entity = computeShuffledNext();
                break;
            default:
                entity = computeNextIndex();
                break;
        }

        return entity;
    }

    public PlayEntity getPreviousItem() {
        PlayEntity entity = null;
        switch (playType) {
            case PLAY_TYPE_LOOP:
            case PLAY_TYPE_ONE_LOOP:
                entity = computePreviousIndex();
                break;
            case PLAY_TYPE_RANDOM:
                entity = computeShuffledPrevious();
                break;
            default:
                entity = computePreviousIndex();
                break;
        }

        return entity;
    }

    /**
     * Wraps at the end: with 3 items and currentIndex 2, nextIndex becomes 0; currentIndex -1
     * gives 0. The list must be non-empty, or items.get throws.
     */
    private PlayEntity computeNextIndex() {
        if (currentIndex < items.size() - 1) {
            nextIndex = currentIndex + 1;
        } else {
            nextIndex = 0;
        }

        return items.get(nextIndex);
    }

    /**
     * A cursor of 0 or -1 wraps to the last item.
     */
    private PlayEntity computePreviousIndex() {
        if (currentIndex > 0) {
            nextIndex = currentIndex - 1;
        } else {
            nextIndex = items.size() - 1;
        }

        return items.get(nextIndex);
    }

    private PlayEntity computeShuffledNext() {
        if (currentIndex < shuffleOrder.size() - 1) {
            nextIndex = currentIndex + 1;
        } else {
            // Wrapping starts a fresh random order, so each pass differs. Nothing is pinned, so
            // the item just played can come first again.
            nextIndex = 0;
            reshuffle(null);
        }

        return items.get(shuffleOrder.get(nextIndex));
    }

    private PlayEntity computeShuffledPrevious() {
        if (currentIndex > 0) {
            nextIndex = currentIndex - 1;
        } else {
            nextIndex = shuffleOrder.size() - 1;
        }

        return items.get(shuffleOrder.get(nextIndex));
    }

    public boolean isCurrentItem(PlayEntity entity) {
        return currentItem == null ? false : currentItem.equals(entity);
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
        if (playType == PLAY_TYPE_RANDOM) {
            reshuffle(currentItem);
            currentIndex = 0;
        } else {
            currentIndex = items.indexOf(currentItem);
        }
    }

    /**
     * An existing permutation is kept when its size still matches items, otherwise it is rebuilt
     * as 0..n-1; either way it is then shuffled. If entity is not in items, itemIndex is -1, which
     * shuffleOrder never holds, so nothing moves.
     */
    private void reshuffle(PlayEntity entity) {
        // The order is rebuilt when the number of items changed.
        if (shuffleOrder.size() != items.size()) {
            shuffleOrder.clear();
            for (int i = 0; i < items.size(); i++) {
                shuffleOrder.add(i);
            }
        }

        Collections.shuffle(shuffleOrder);

        if (entity != null) {
            // move the given item to the front of the shuffled order
            int itemIndex = items.indexOf(entity);
            int orderIndex = shuffleOrder.indexOf(itemIndex);

            if (orderIndex != -1) {
                shuffleOrder.remove(orderIndex);
                shuffleOrder.add(0, itemIndex);
            }
        }
    }

    public boolean isSameListId(int newListId) {
        return listId == newListId;
    }
}
