/*
 * Click handler that hides the fragment's no-data view by setting it GONE; it reads the
 * package-private noDataView field, so it must stay in that package.
 */
package unnamed;

import android.view.View;

final class NoDataClickListener implements View.OnClickListener {

    private final ChannelListFragment fragment;

    private NoDataClickListener(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ChannelListFragment fragment) {
        return new NoDataClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.noDataView.setVisibility(View.GONE);
    }
}
