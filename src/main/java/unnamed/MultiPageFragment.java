/*
 * Shows a tab strip over a view pager of channel pages fetched for the page passed in the
 * arguments, plus a category popup whose item order can replace the tab order. onCreateView hands
 * the arguments to PageViewModel, which requests the pages; when the model's list receives an
 * insertion, onPagesLoaded orders the pages by a locally saved id list, builds a fresh
 * HomePagerAdapter and creates the popup from the same tabs. The tabs field holds the order used
 * by the adapter, the popup and the name lookup. EventBus messages on the main thread, received
 * while attached, drive popup display, tab switching and reordering.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltara.crhtv.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiPageFragment extends Fragment {
    protected MultiPageFragmentBinding binding;
    /**
     * Created with the fragment and kept when the view is recreated, so loaded pages stay; it is
     * registered and unregistered together with the fragment's attach state.
     */
    private PageViewModel viewModel = new PageViewModel();
    private ChannelPopupWindow categoryPopup;
    /**
     * Current tab order: handed to the adapter in setupViewPager and to the popup builder, and
     * cleared and refilled before each rebuild.
     */
    private List<ChannelPage> tabs = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;
    /**
     * Lets onResume skip its reload on the first resume, because onCreateView has just started
     * one.
     */
    private boolean firstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.info("MultiPageFragment", "[onAttach]");
        // Events reach this fragment only while it is attached; onDetach undoes both
        // registrations.
        EventBusHelper.registerEventBus(this);
        viewModel.register();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.info("MultiPageFragment", "[onAttach]");
        EventBusHelper.unregisterEventBus(this);
        viewModel.unregister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view. On a later call the old root is removed from its previous
        // parent so it can be returned again, and setupTabLayout runs only on first inflation, so
        // the list callback is added once.
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        } else {
            // Inflated without a parent and not attached; the container attaches the returned
            // root.
            binding = DataBindingUtil.inflate(inflater, R.layout.multi_page_fragment, null, false);
            setupTabLayout();
        }
        binding.setViewModel(viewModel);
        // Each view creation starts a new page request through the view model.
        loadPages();
        return binding.getRoot();
    }

    protected void onInitTabs() {

    }

    private void setupTabLayout() {
        // Subclass hook, called before the tab strip is styled.
        onInitTabs();
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabStrip.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.tabStrip.setUnderlineColor(0);
        binding.tabStrip.setIndicatorColor(getResources().getColor(R.color.theme_color));
        binding.tabStrip.setIndicatorHeight(5);
        binding.tabStrip.setAllCaps(false);
        binding.tabStrip.setDividerColor(0);
        binding.tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.tabStrip.setTypeface(null, Typeface.NORMAL);
        binding.tabStrip.setTextColor(getResources().getColor(R.color.home_top_tab_text_color));
        // The text size is converted from 15 dp to pixels with the device density.
        binding.tabStrip.setTextSize(DisplayUtils.dpToPx(getActivity(), 15));
        binding.tabStrip.setSelectedTextColor(getResources().getColor(R.color.theme_color));
        binding.tabStrip.setTabPaddingLeftRight(40);
        // Only insertions matter. PageViewModel replaces its list with clear then addAll, and the
        // addAll insertion passes the whole new list as sender, which onPagesLoaded turns into
        // tabs.
        viewModel.getPages().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ChannelPage>>() {
            @Override
            public void onChanged(ObservableList<ChannelPage> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<ChannelPage> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<ChannelPage> sender, int positionStart, int itemCount) {
                onPagesLoaded(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<ChannelPage> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<ChannelPage> sender, int positionStart, int itemCount) {

            }
        });
    }

    private void loadPages() {
        // Setting the arguments triggers the view model's reload, which posts the page request.
        viewModel.setArguments(getArguments());
    }

    private void createCategoryPopup() {
        // Built from the already sorted tab order, with the page type that also keys the saved
        // order.
        categoryPopup = new ChannelPopupWindow(getActivity(), toCategoryItems(tabs), getPageType());
    }

    private void setupViewPager() {
        // A new adapter is built on every call and replaces the previous one on the pager.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.setChannelKey("");
        binding.viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setTabs(tabs);
        // The strip is linked after the adapter is set so it reads the pager's pages;
        // notifyDataSetChanged then refreshes after setTabs.
        binding.tabStrip.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<String> event) {
        if ("show_category_popup_window".equals(event.tag)) {
            showCategoryPopup();
        } else if ("switch_tab".equals(event.tag)) {
            final String tabName = event.data;
            LogUtils.debug("MultiPageFragment", "[onSwitchTab] " + tabName);
            // An empty name, or a request before the adapter exists, does nothing; otherwise the
            // first tab whose name equals the data is selected, and an unknown name changes
            // nothing.
            if (!TextUtils.isEmpty(tabName)) {
                List<ChannelPage> tabs = pagerAdapter == null ? null : pagerAdapter.getTabs();
                if (!AppUtils.isEmpty(tabs)) {
                    final int size = tabs.size();
                    for (int i = 0; i < size; i++) {
                        if (event.data.equals(tabs.get(i).getName())) {
                            binding.viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventFromTabWindow(EventMessage<Integer> event) {
        if ("change_tab_window".equals(event.tag)) {
            // The popup's item order becomes the new tab order, and the pager is rebuilt with it.
            tabs.clear();
            tabs.addAll(toTabs(categoryPopup.getItems()));
            setupViewPager();
        } else if ("select_tab_window".equals(event.tag)) {
            LogUtils.info("tabdebug", "setCurrentItem: " + event.code + "---" + binding.viewPager.getCurrentItem());
            // The popup posts the tab index as the event's code.
            if (event.code != binding.viewPager.getCurrentItem()) {
                binding.viewPager.setCurrentItem(event.code);
            }
        }
    }

    private void showCategoryPopup() {
        // The popup opens at the current tab once the adapter exists and has a tab list; before
        // that a short toast is shown instead.
        if (pagerAdapter != null && pagerAdapter.getTabs() != null) {
            if (categoryPopup != null) {
                categoryPopup.showForTab(binding.clickTarget, binding.viewPager.getCurrentItem());
            }
        } else {
            Toast.makeText(getContext(), "正在获取数据，请稍后...", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPagesLoaded(List<ChannelPage> pages) {
        // Order matters: tabs must be sorted before the adapter and the popup are built from them.
        sortTabs(pages);
        setupViewPager();
        createCategoryPopup();
    }

    // Locally saved tab order comes first, the remaining pages follow in their original order.
    private void sortTabs(List<ChannelPage> pages) {
        tabs.clear();
        List<ChannelPage> remotePages = new ArrayList<>();
        remotePages.addAll(pages);
        // The saved order is a JSON list of page ids as strings, read by page type. Example: pages
        // with ids 1, 2, 3, 4 and a saved list ["3","1"] give tabs 3, 1, 2, 4; saved ids with no
        // matching page are skipped.
        List<String> localPages = parseTabOrder(SharedPreferencesUtils.getShowMenuInfoById(getActivity(), getPageType()));
        if (!AppUtils.isEmpty(localPages)) {
            for (String localPageId : localPages) {
                for (ChannelPage remotePage : remotePages) {
                    if (TextUtils.equals(String.valueOf(remotePage.getId()), localPageId)) {
                        tabs.add(remotePage);
                        LogUtils.info("MultiPageFragment", "add a local tab ,tabname = " + remotePage.getName());
                        // The break right after remove ends the inner loop before it would go on
                        // over the changed list; a duplicate saved id then finds no page and adds
                        // nothing.
                        remotePages.remove(remotePage);
                        break;
                    }
                }
            }
        }
        tabs.addAll(remotePages);
    }

    private List<String> parseTabOrder(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> tabs = new ArrayList<String>();
        try {
            // Malformed JSON is swallowed and the empty list is returned; a null string yields
            // null from Gson.
            tabs = gson.fromJson(json, type);
        } catch (Exception ignore) {
        }
        return tabs;
    }

    private List<ChannelItem> toCategoryItems(List<ChannelPage> pages) {
        // Returns null, not an empty list, when there are no pages; toTabs below does the same for
        // items.
        List<ChannelItem> items = null;
        if (AppUtils.isEmpty(pages)) {

        } else {
            items = new ArrayList<>();
            for (ChannelPage page : pages) {
                items.add(new ChannelItem(page));
            }
        }
        return items;
    }

    private List<ChannelPage> toTabs(List<ChannelItem> items) {
        List<ChannelPage> tabs = null;
        if (AppUtils.isEmpty(items)) {

        } else {
            tabs = new ArrayList<>();
            for (ChannelItem item : items) {
                tabs.add(item.getEntity());
            }
        }
        return tabs;
    }


    private int getPageType() {
        // The page passed in the arguments under key_page; its id serves as the page type, or 0
        // when absent.
        ChannelPage page = (ChannelPage) getArguments().getSerializable("key_page");
        return (page == null) ? 0 : page.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info("MultiPageFragment", "[onResume] ");
        // Later resumes reload only when the pager has no adapter or no pages, for example after
        // an earlier load failed.
        if (!firstResume && (pagerAdapter == null || pagerAdapter.getCount() == 0)) {
            loadPages();
        }
        firstResume = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // A successful result selects the tab at the returned position extra, defaulting
                // to 0, with smooth scrolling.
                binding.viewPager.setCurrentItem(data.getIntExtra("position", 0), true);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
