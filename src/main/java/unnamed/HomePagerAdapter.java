/*
 * Pager adapter over a list of ChannelPage, with one fragment per entry. ChannelFragmentFactory
 * makes each one from the position, the page and the channel key. Each fragment it creates is
 * remembered by position, which is how getCachedFragment reaches the live page. Titles are page
 * names, and a null list gives no pages.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<ChannelPage> tabs;
    private String channelKey;
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public List<ChannelPage> getTabs() {
        return tabs;
    }

    public void setTabs(List<ChannelPage> tabItems) {
        this.tabs = tabItems;
    }

    public Fragment getCachedFragment(int position) {
        Fragment fragment = fragmentCache.get(position);
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = ChannelFragmentFactory.create(position, tabs.get(position), channelKey);
        // Replaces any older fragment at that position. Entries are never removed, so only a
        // position never created returns null.
        fragmentCache.put(position, fragment);
        return fragment;
    }


}
