/*
 * Called once the status is already LOADING_MORE; loading ends with setLoadingMore(false).
 */
package com.selnofen.customview.swipetoload;

/**
 * Told when the user pulls the list up past the footer and lets go, or when loading is started
 * with setLoadingMore(true).
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
