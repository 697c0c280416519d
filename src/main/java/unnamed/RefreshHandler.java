/*
 * A single callback a header implements to react when a refresh begins.
 */
package unnamed;

/**
 * A SwipeToLoadLayout header: told when refreshing starts.
 */
public interface RefreshHandler {
    void onRefresh();
}
