/*
 * Supplies the pages of a fragment pager for one channel: an info page, plus an episode list page
 * when titles are given. The titles array sets both the page count and the labels, and getItem
 * builds pages only for a ChannelPlaylistInfo channel.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    final int pageCount = 2;
    private Context context;
    private String[] titles;
    private ChannelVideoInfo channel;

    public ChannelPagerAdapter(FragmentManager fm, Context context, String[] titles, ChannelVideoInfo channel) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.channel = channel;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // With no titles there is one page, so position is ignored and only the info page is
        // built.
        if (titles == null) {
            if (channel instanceof ChannelPlaylistInfo) {
                fragment = OnDemandInfoFragment.newInstance(channel);
            }
        } else {
            switch (position) {
                case 0:
                    if (channel instanceof ChannelPlaylistInfo) {
                        fragment = OnDemandInfoFragment.newInstance(channel);
                    }
                    break;
                case 1:
                    if (channel instanceof ChannelPlaylistInfo) {
                        fragment = EpisodeListFragment.newInstance((ChannelPlaylistInfo) channel);
                    }
                    break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles == null ? 1 : pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null titles array needs at least two entries, since positions 0 and 1 index it
        // directly.
        return titles == null ? "" : titles[position];
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Takes this adapter's lock so concurrent finishUpdate calls run one at a time.
        synchronized (this) {
            super.finishUpdate(container);
        }
    }
}
