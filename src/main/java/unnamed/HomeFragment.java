/*
 * Home screen: a tab strip over a ViewPager with one page per channel. The channels come from the
 * ChannelPage stored under "key_page" in the arguments. showContent orders its sub-pages by the
 * ids saved in preferences, then builds HomePagerAdapter and the category popup from the shared
 * tabs list, or shows the empty layout when there is nothing to show. The root view is inflated
 * once and reused whenever the view is recreated. EventBus messages, received from onAttach to
 * onDetach, switch tabs by name or rebuild the pager in the popup's order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltara.crhtv.R;
import com.selnofen.customview.PagerSlidingTabStrip;
import com.selnofen.search.SearchActivity;
import com.selnofen.service.response.RspConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private View noDataLayout;
    private ProgressBar progressBar;
    private HomePagerAdapter pagerAdapter;
    /**
     * Set when the category list returns RESULT_OK. The next onPageSelected adds ref=barlist to
     * its analytics event and clears the flag, so only that one selection is tagged.
     */
    private boolean fromBarList = false;
    /**
     * Skips the reload check on the first onResume, which follows the load already done in
     * onCreateView.
     */
    private boolean firstResume = true;
    /**
     * Built by createCategoryMenu once content loads and null before that, which is why the
     * category button checks it.
     */
    ChannelPopupWindow categoryMenu;
    private View categoryButton;
    /**
     * Shared by reference with the pager adapter through setTabs, so clearing or refilling it
     * changes the adapter's data too; setupPager runs after each refill.
     */
    List<ChannelPage> tabs = new ArrayList<>();
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.info("HomeFragment", "[onAttach]");
        // Registered here rather than with the view, so tab events still reach the fragment while
        // its view is torn down; onDetach undoes it.
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.info("HomeFragment", "[onAttach]");
        EventBusHelper.unregisterEventBus(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.info("HomeFragment", "[onCreateView]");

        // The kept rootView may still hang on the previous container. A View can have only one
        // parent, so it is removed first and its content rebuilt; when it has no parent it is
        // returned as it is.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
                showContent();
            }
        } else {
            // Inflated without a parent; the container attaches the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_home_page, null);
            initViews(rootView);
            showContent();
        }

        return rootView;
    }


    private void initViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.vp);

        //左右两边各预加载两页
        viewPager.setOffscreenPageLimit(2);

        //横向tab切换条
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.psts);
        tabStrip.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabStrip.setUnderlineColor(0);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.theme_color));
        tabStrip.setIndicatorHeight(5);
        tabStrip.setAllCaps(false);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        tabStrip.setTypeface(null, Typeface.NORMAL);
        tabStrip.setTextColor(getResources().getColor(R.color.home_top_tab_text_color));
        tabStrip.setTextSize(DisplayUtils.spToPx(getActivity(), 15.0F));
        tabStrip.setSelectedTextColor(getResources().getColor(R.color.theme_color));
        tabStrip.setTabPaddingLeftRight(40);

        //分类按钮
        categoryButton = rootView.findViewById(R.id.btn_home_category);
        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null tabs mean the pager has not been set up yet, so a toast asks the user to
                // wait while data is fetched.
                if (pagerAdapter.getTabs() != null) {
                    if (categoryMenu != null) {
                        categoryMenu.showForTab(v, viewPager.getCurrentItem());
                    }
                }else {
                    Toast.makeText(getContext(),"正在获取数据，请稍后...",Toast.LENGTH_SHORT).show();
                }

                // Both analytics events fire on every tap, whether or not the menu opened.
                AnalyticsFacade.sendEvent(getActivity(), "con_barlist", null);
                MobclickAgent.onEvent(getActivity(), "click_all_classify");
            }
        });

        //空数据页面，点击重新加载
        noDataLayout = rootView.findViewById(R.id.layout_no_data);
        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNoData hides this layout, shows the progress bar and runs showContent again,
                // so a tap retries the load.
                showNoData();
            }
        });

        //进度条
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));


        //搜索按钮
        rootView.findViewById(R.id.top_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null && pagerAdapter != null) {
                    int position = viewPager.getCurrentItem();
                    // A page not created yet has no cached fragment, so getArguments throws, the
                    // exception is swallowed, and the defaults "index" and "首页" stay. A cached
                    // page whose arguments lack those keys sets both to null instead.
                    Fragment fragment = pagerAdapter.getCachedFragment(position);
                    String apiName = "index";
                    String pageName = "首页";
                    try {
                        apiName = fragment.getArguments().getString("apiName");
                        pageName = fragment.getArguments().getString("page_name");
                    } catch (Exception e) {
                    }


                    Intent intent = new Intent();
                    intent.setClass(getContext(), SearchActivity.class);
                    // Only apiName goes to the search screen; pageName is used only in the
                    // analytics event.
                    intent.putExtra("apiName", apiName);
                    startActivity(intent);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("position", pageName);
                    AnalyticsFacade.sendEvent(getActivity(), "con_search", param);

                    MobclickAgent.onEvent(getActivity(), "con_search");
                }
            }
        });

        //历史按钮
        rootView.findViewById(R.id.top_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsFacade.sendEvent(getActivity(), "fun_lastview", null);

                MobclickAgent.onEvent(getActivity(), "click_play_history");
            }
        });
    }

    /**
     * Each call makes a new adapter over the shared tabs list with an empty channel key and hooks
     * it to the pager and the tab strip.
     */
    private void setupPager() {
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.setChannelKey("");
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                Map<String, String> param = new HashMap<>();
                param.put("position", (String) pagerAdapter.getPageTitle(position));
                if(fromBarList) {
                    param.put("ref","barlist");
                    fromBarList = false;
                }
                AnalyticsFacade.sendEvent(getContext(), "con_bar", param);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter was set with no tabs. Filling them, linking the strip and then notifying
        // makes the pager and the strip pick up the full page count.
        pagerAdapter.setTabs(tabs);
        tabStrip.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    private void showNoData() {
        noDataLayout.setVisibility(View.GONE);
        showLoading(true);
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info("HomeFragment", "[onResume] ");

        // After the first resume, a pager that exists but has no pages triggers a reload through
        // showNoData.
        if (!firstResume && pagerAdapter != null && pagerAdapter.getCount() == 0) {
            //没有频道时重新加载
            showNoData();
        }

        firstResume = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.info("HomeFragment", "[onDestroyView]");

    }

    private void showLoading(boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        Bundle args = getArguments();
        if (args == null) {
            //显示没有点播节目的提示
            showNoLiveChannel();
        } else {
            // "key_page" must hold a ChannelPage. A null page or empty sub-page list shows the empty
            // state.
            ChannelPage liveCategoryTitle = (ChannelPage) args.getSerializable("key_page");
            if (liveCategoryTitle == null || AppUtils.isEmpty(liveCategoryTitle.getSubPages())) {
                showNoLiveChannel();
            } else {
                // addTabs below gets a copy because it removes entries from the list it is given,
                // which leaves the ChannelPage's own sub-page list untouched.
                LogUtils.info("HomeFragment", "[showTitles]");
                //按本地保存的顺序排列标签
                addTabs(new ArrayList<>(liveCategoryTitle.getSubPages()));
                //设置频道页面
                setupPager();
                //创建分类列表
                createCategoryMenu();

                showLoading(false);
                //显示导航栏
                noDataLayout.setVisibility(View.GONE);
                categoryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts the saved tab ids first, in saved order, then the remaining pages in their given order.
     * Example: saved ["3","1"] with page ids 1, 2, 3 gives tabs 3, 1, 2. A saved id with no page
     * is skipped, and a repeated id matches only once because its page was removed. Breaking right
     * after the remove keeps the for-each loop from failing.
     */
    private void addTabs(List<ChannelPage> tabItems) {
        tabs.clear();

        String data = SharedPreferencesUtils.getShowMenuInfoById(getActivity(), 0);
        List<String> tabNames = restoreTabOrder(data);

        if (!AppUtils.isEmpty(tabNames)) {
            for (String tabName : tabNames) {
                for (ChannelPage tab : tabItems) {
                    if (TextUtils.equals(String.valueOf(tab.getId()), tabName)) {
                        tabs.add(tab);
                        LogUtils.info("HomeFragment", "add a local tab ,tabname = " + tab.getName());
                        tabItems.remove(tab);
                        break;
                    }
                }
            }
        }
        tabs.addAll(tabItems);
    }

    /**
     * Malformed JSON is swallowed and leaves the empty list. Gson returns null for null or empty
     * input, so callers may get null.
     */
    private List<String> restoreTabOrder(String data) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();

        List<String> tabNames = new ArrayList<>();
        try {
            tabNames = gson.fromJson(data, type);
        } catch (Exception e) {
        }
        return tabNames;
    }

    private void createCategoryMenu() {
        List<ChannelItem> items = buildMenuItems(tabs);
        categoryMenu = new ChannelPopupWindow<>(getActivity(), items);
    }

    /**
     * Returns null, not an empty list, when there are no tabs; otherwise one ChannelItem per tab,
     * in tab order.
     */
    private List<ChannelItem> buildMenuItems(List<ChannelPage> tabs2) {
        if (AppUtils.isEmpty(tabs2)) {
            return null;
        }

        List<ChannelItem> items = new ArrayList<>();
        for (ChannelPage tab : tabs2) {
            items.add(new ChannelItem(tab));
        }
        return items;
    }


    /**
     * Passes the current page's goBackIfPossible result through. It is false when that page is not
     * cached or is not a ChannelListFragment.
     */
    public boolean isCurrentTabScrolledTop() {
        boolean result = false;
        if (viewPager != null && pagerAdapter != null) {
            int position = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getCachedFragment(position);
            if (fragment instanceof ChannelListFragment) {
                result = ((ChannelListFragment) fragment).goBackIfPossible();
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled: it marks the next selection as coming from the bar list and
        // scrolls to the "position" extra, 0 when absent. data must be non-null here.
        switch (resultCode) {
            case Activity.RESULT_OK:
                fromBarList = true;
                viewPager.setCurrentItem(data.getIntExtra("position", 0), true);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Priority 1 lets this handler run before default-priority subscribers on the same thread
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEventSwitchTab(EventMessage<String> event) {
        if ("switch_tab".equals(event.tag)) {
            String tabName = event.data;
            LogUtils.debug("HomeFragment", "[onSwitchTab] " + tabName);
            // An empty name, or a pager with no tabs yet, leaves the current tab unchanged.
            if (TextUtils.isEmpty(tabName)) {
                return;
            }

            // pagerAdapter is null until content loads, so an event before then is ignored.
            if (pagerAdapter == null) {
                return;
            }
            List<ChannelPage> tabs = pagerAdapter.getTabs();
            if (AppUtils.isEmpty(tabs)) {
                return;
            }


            // Matches by display name: the first tab with that name is selected, and no match
            // leaves the pager as it is.
            for (int i = 0; i < tabs.size(); i++) {
                if (event.data.equals(tabs.get(i).getName())) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }


    /**
     * Results of the channel editor: after a reorder the pager is rebuilt in the editor's order,
     * and the tapped (or current) channel is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEventFromTabWindow(EventMessage<Integer> event) {
        if ("change_tab_window".equals(event.tag)) {
            tabs.clear();
            // categoryMenu must exist and hold ChannelItem entries. Their entities, in the menu's
            // current order, become the new tabs before the pager is rebuilt.
            for (Object item : categoryMenu.getItems()) {
                tabs.add(((ChannelItem) item).getEntity());
            }
            setupPager();
        } else if ("select_tab_window".equals(event.tag)) {
            viewPager.setCurrentItem(event.code);
        }
    }

    private void showNoLiveChannel() {
        LogUtils.info("HomeFragment", "[onNoLiveChannel]");
        // The category button is hidden too, since there are no tabs for its menu to list.
        showLoading(false);
        noDataLayout.setVisibility(View.VISIBLE);
        categoryButton.setVisibility(View.GONE);
    }


}
