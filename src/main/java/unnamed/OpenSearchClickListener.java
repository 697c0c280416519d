/*
 * Builds click listeners that forward each tap on a view to its SearchFragment's openSearch. A
 * private constructor plus a static factory is the only way to get one.
 */
package unnamed;

import android.view.View;

/**
 * 搜索点击事件监听器
 */
final class OpenSearchClickListener implements View.OnClickListener {
    private final SearchFragment fragment;

    /**
     * Keeps a strong reference to the fragment for as long as the view holds this listener.
     */
    private OpenSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(SearchFragment fragment) {
        return new OpenSearchClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.openSearch();
    }
}
