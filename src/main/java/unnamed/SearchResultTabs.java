/*
 * Builds the four-tab result pager and keeps each tab's list in step with SearchResultViewModel.
 * setupTabs creates one ChannelGroupAdapter and one inflated page per tab title, wires the pager
 * to the tab strip, then attaches a ResultObserver to one view-model list per tab. Each insert
 * into a list regroups the whole list into ChannelSection rows and replaces that tab's adapter
 * items. After results are sorted, the "select_result_movie_page" event makes each tab show its
 * placeholder when its adapter is empty. register must be called for that event to arrive.
 */
package unnamed;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultTabs {
    private ActivitySearchBinding binding;
    private SearchResultViewModel searchViewModel;
    private Activity activity;
    private ViewPager viewPager;
    /**
     * The number of titles sets the number of adapters, pages and pager entries.
     */
    private String[] tabTitles = {"影视", "新闻", "阅读", "音乐"};

    /**
     * Pages are inflated once per setupTabs call and reused by the pager rather than recreated.
     */
    private ArrayList<SearchResultTabPageBinding> tabItems;
    private ArrayList<ChannelGroupAdapter> tabAdapters;
    /**
     * The observers are created once and kept across setupTabs calls, so each view-model list gets
     * only one callback.
     */
    private ResultObserver tabsSubscriberMovie;
    private ResultObserver tabsSubscriberMusic;
    private ResultObserver tabsSubscriberShow;
    private ResultObserver tabsSubscriberNews;

    public SearchResultTabs(ActivitySearchBinding binding, Activity activity,
                               SearchResultViewModel searchViewModel) {
        this.binding = binding;
        this.viewPager = this.binding.resultSearchInclude.viewPager;
        this.activity = activity;
        this.searchViewModel = searchViewModel;
        this.tabItems = new ArrayList<>();
        this.tabAdapters = new ArrayList<>();
    }

    public void register() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public void setupTabs() {
        // If the activity, pager or view model is missing, nothing is built and tabAdapters stays
        // empty.
        if (this.activity == null || this.viewPager == null || this.searchViewModel == null) {
            return;
        }

        this.viewPager.setCurrentItem(0);

        // The old adapters are dropped; bindSubscribers below points the existing observers at the
        // new ones.
        this.tabAdapters.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            final ChannelGroupAdapter channelGroupAdapter = new ChannelGroupAdapter(activity);
            this.tabAdapters.add(channelGroupAdapter);
        }

        // This must run before the page loop because it also clears tabItems, which discards pages
        // from an earlier setupTabs before new ones are added.
        styleTabStrip();

        for (int i = 0; i < tabTitles.length; i++) {
            final SearchResultTabPageBinding tabPageItem = DataBindingUtil.inflate(
                    LayoutInflater.from(this.activity), R.layout.search_result_tab_page, null, false);
            // Each page gets its own placeholder state, hidden until setTabEmpty shows it.
            tabPageItem.setModel(new TabItemState());
            final RecyclerView recyclerView = tabPageItem.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            // Page i shows adapter i, so the tab order matches the order of tabAdapters.
            recyclerView.setAdapter(this.tabAdapters.get(i));
            tabPageItem.getModel().setText(this.activity.getString(R.string.no_related_channels));
            this.tabItems.add(tabPageItem);
        }

        final TabPagerAdapter pagerAdapter = new TabPagerAdapter();
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(new PageChangeListener());
        // This is set after the pager adapter so the strip can read the page count and titles.
        this.binding.resultSearchInclude.tabStrip.setViewPager(viewPager);
        bindSubscribers();
    }

    /**
     * Pairs tabs with view-model lists: tab 0 with showItems (mode 5), tab 1 with searchItems
     * (mode 7), tab 2 with newsItems (mode 8) and tab 3 with musicItems (mode 9). On the first
     * call it creates and registers each observer. On later calls it only swaps in the new
     * adapter, so no callback is registered twice.
     */
    private void bindSubscribers() {
        if (this.tabsSubscriberMovie != null) {
            this.tabsSubscriberMovie.setAdapter(this.tabAdapters.get(0));
        } else {
            this.tabsSubscriberMovie = new ResultObserver(this.tabAdapters.get(0), 5);
            this.searchViewModel.getShowItems().addOnListChangedCallback(this.tabsSubscriberMovie);
        }

        if (this.tabsSubscriberMusic != null) {
            this.tabsSubscriberMusic.setAdapter(this.tabAdapters.get(1));
        } else {
            this.tabsSubscriberMusic = new ResultObserver(this.tabAdapters.get(1), 7);
            this.searchViewModel.getSearchItems().addOnListChangedCallback(this.tabsSubscriberMusic);
        }

        if (this.tabsSubscriberShow != null) {
            this.tabsSubscriberShow.setAdapter(this.tabAdapters.get(2));
        } else {
            this.tabsSubscriberShow = new ResultObserver(this.tabAdapters.get(2), 8);
            this.searchViewModel.getNewsItems().addOnListChangedCallback(this.tabsSubscriberShow);
        }

        if (this.tabsSubscriberNews != null) {
            this.tabsSubscriberNews.setAdapter(this.tabAdapters.get(3));
        } else {
            this.tabsSubscriberNews = new ResultObserver(this.tabAdapters.get(3), 9);
            this.searchViewModel.getMusicItems().addOnListChangedCallback(this.tabsSubscriberNews);
        }
    }

    /**
     * Reacts only to insertions. Changes, moves and removals are ignored, so clearing a list on
     * its own does not touch the tab's adapter.
     */
    class ResultObserver extends ObservableList.OnListChangedCallback<ObservableList<FeedItem>> {
        private int layoutMode;
        private ChannelGroupAdapter adapter;

        public ResultObserver(ChannelGroupAdapter adapter, int layoutMode) {
            this.adapter = adapter;
            this.layoutMode = layoutMode;
        }

        public void setAdapter(ChannelGroupAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged(ObservableList<FeedItem> channelSections) {
        }

        @Override
        public void onItemRangeChanged(ObservableList<FeedItem> channelSections, int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList<FeedItem> channelSections, int positionStart, int itemCount) {
            // The whole list is regrouped, not just the inserted range. For example, inserting
            // five items in mode 5 gives sections of 2, 2 and 1.
            final ArrayList<ChannelSection> sections = splitIntoRows(channelSections, this.layoutMode);
            // The adapter is replaced only when splitting yields sections; an unlisted mode yields
            // none.
            if (!AppUtils.isEmpty(sections)) {
                this.adapter.setItems(sections);
                this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<FeedItem> channelSections, int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList<FeedItem> channelSections, int positionStart, int itemCount) {

        }
    }

    /**
     * All three callbacks are empty, so registering this listener changes no paging behaviour.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        protected PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prebuilt page views from tabItems. The page root view is itself the key object,
     * which is why isViewFromObject compares by identity.
     */
    public class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return SearchResultTabs.this.tabItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(SearchResultTabs.this.tabItems.get(position).getRoot());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageContent = SearchResultTabs.this.tabItems.get(position).getRoot();
            // A page that is still attached is not added again, since addView rejects a view that
            // already has a parent.
            if (pageContent.getParent() == null) {
                container.addView(pageContent);
            }

            return pageContent;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles == null ? "" : tabTitles[position];
        }
    }

    /**
     * Groups items into ChannelSection chunks whose size depends on the layout mode, and tags each
     * section with that mode. Returns null for an unlisted mode. For example, mode 8 puts three
     * items in each section, so seven items give 3, 3 and 1, while mode 7 gives one item per
     * section.
     */
    private ArrayList<ChannelSection> splitIntoRows(List<FeedItem> items, int rows) {
        int layoutMode = 0;

        // Number of items grouped into one row for each layout type
        switch (rows) {
            case 7:
                layoutMode = 1;
                break;
            case 5:
                layoutMode = 2;
                break;
            case 8:
                layoutMode = 3;
                break;
            case 9:
                layoutMode = 2;
                break;
            case 10:
                layoutMode = 3;
                break;
        }

        if (layoutMode == 0) {
            return null;
        }

        final ArrayList<ChannelSection> sections = new ArrayList<>();
        ChannelSection section = new ChannelSection(rows);
        for (FeedItem item : items) {
            section.items.add(item);
            if (section.items.size() == layoutMode) {
                sections.add(section);
                section = new ChannelSection(rows);
            }
        }
        // The last partial section is kept, and no empty section is added when the count divides
        // evenly.
        if (section.items.size() > 0) {
            sections.add(section);
        }

        return sections;
    }

    /**
     * Runs on the main thread at priority 1. It needs register() and setupTabs to have run,
     * because tabAdapters is indexed from 0 to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEventFromSearchResult(EventMessage eventMessage) {
        switch (eventMessage.tag) {
            case "select_result_movie_page":
                if (this.searchViewModel != null) {
                    for (int i = 0; i < 4; i++) {
                        // handleResult posts this after refilling the lists, so the insert
                        // callbacks have already replaced the adapter items and the counts include
                        // the new rows.
                        setTabEmpty(i, this.tabAdapters.get(i).getItemCount() <= 0);
                    }
                }
                break;
        }
    }

    private void setTabEmpty(int pageIndex, boolean empty) {
        // true shows the page's placeholder text and false hides it.
        this.tabItems.get(pageIndex).getModel().setVisible(empty);
    }

    /**
     * Besides styling the strip, this clears tabItems so setupTabs can refill it.
     */
    private void styleTabStrip() {
        this.tabItems.clear();
        this.binding.resultSearchInclude.tabStrip.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        this.binding.resultSearchInclude.tabStrip.setUnderlineColor(Color.TRANSPARENT);
        this.binding.resultSearchInclude.tabStrip.setIndicatorColor(this.activity.getResources().getColor(R.color.theme_color));
        this.binding.resultSearchInclude.tabStrip.setIndicatorHeight(5);
        this.binding.resultSearchInclude.tabStrip.setAllCaps(true);
        this.binding.resultSearchInclude.tabStrip.setDividerColor(Color.TRANSPARENT);
        this.binding.resultSearchInclude.tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        this.binding.resultSearchInclude.tabStrip.setTypeface(null, Typeface.NORMAL);
        this.binding.resultSearchInclude.tabStrip.setTextColor(this.activity.getResources().getColor(R.color.home_top_tab_text_color));
        // Converts 15sp to pixels for the current display.
        this.binding.resultSearchInclude.tabStrip.setTextSize(DisplayUtils.spToPx(this.activity, 15.0F));
        this.binding.resultSearchInclude.tabStrip.setSelectedTextColor(this.activity.getResources().getColor(R.color.theme_color));
        this.binding.resultSearchInclude.tabStrip.setShouldExpand(true);
    }
}
