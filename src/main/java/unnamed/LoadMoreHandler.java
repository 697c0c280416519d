/*
 * Takes no arguments and returns nothing, so the footer learns nothing about progress through it.
 */
package unnamed;

/**
 * A SwipeToLoadLayout footer: told when loading more starts.
 */
public interface LoadMoreHandler {
    void onLoadMore();
}
