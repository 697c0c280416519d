/*
 * Called once the status is already REFRESHING; refreshing ends with setRefreshing(false).
 */
package com.selnofen.customview.swipetoload;

/**
 * Told when the user pulls the list down past the header and lets go, or when refreshing is
 * started with setRefreshing(true).
 */
public interface OnRefreshListener {
    void onRefresh();
}
