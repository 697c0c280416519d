/*
 * Builds the bottom tabs from the config's pages and shows one fragment per tab in
 * content_container. The tabs list keeps the same indices as the tab bar; switchTab detaches the
 * current fragment and reattaches or creates the chosen one, leaving detached fragments in the
 * FragmentManager under their tab's tag for reuse. reload and tab-bar clicks lock on the manager,
 * so a rebuild and a click-driven switch cannot interleave.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.customview.bottomtab.BottomNavigationBar;
import com.selnofen.data.bean.BottomTabBean;
import com.selnofen.service.response.RspConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTabManager {

    private BottomNavigationBar tabBar;
    private List<BottomTabBean> tabs = new ArrayList<>();


    private Context context;
    private View rootView;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    /**
     * Tab bar clicks; a position beyond the tabs list is ignored.
     */
    private BottomNavigationBar.OnTabChangeListener tabChangeListener = new BottomNavigationBar.OnTabChangeListener() {
        @Override
        public void onTabChanged(int position) {
            synchronized (MainTabManager.this) {
                if (position < tabs.size()) {
                    switchTab(position, tabs);
                }
            }
        }
    };

    public MainTabManager(Context context, View rootView, FragmentManager fragmentManager, RspConfig config) {
        this.context = context;
        this.rootView = rootView;
        this.fragmentManager = fragmentManager;

        // Runs before setupTabs so fragments the FragmentManager already holds are detached rather
        // than shown over the first tab; switchTab can later reattach one by its tag.
        detachAddedFragments();
        setupTabs(config);
    }

    @SuppressLint("RestrictedApi")
    private void detachAddedFragments() {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (!AppUtils.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    // Each fragment gets its own transaction; commitAllowingStateLoss queues it
                    // instead of running it now and does not throw once state has been saved.
                    fragmentManager
                            .beginTransaction()
                            .detach(fragment)
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    public void reload(RspConfig config) {
        synchronized (this) {
            List<Fragment> fragments = fragmentManager.getFragments();

            if (!AppUtils.isEmpty(fragments)) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment f : fragments) {
                    if (f == null) {
                        continue;
                    }

                    if (f.isAdded()) {
                        transaction.detach(f).remove(f);
                    } else {
                        transaction.remove(f);
                    }
                }
                // Committed synchronously so the old fragments are gone before setupTabs looks
                // tags up; otherwise a stale fragment with a matching tag would be reattached.
                transaction.commitNowAllowingStateLoss();
            }
            tabs.clear();
            // Cleared so switchTab does not detach a fragment that was just removed.
            currentFragment = null;
            setupTabs(config);
        }
    }

    private void setupTabs(RspConfig config) {
        // Without pages nothing is built and tabBar is left as it was, which is null on the first
        // setup.
        if (config == null || config.getData() == null || AppUtils.isEmpty(config.getData().getPages())) {
            return;
        }

        List<ChannelPage> pageTags = ChannelPage.fromConfigPages(config.getData().getPages());
        if (!AppUtils.isEmpty(pageTags)) {
            for (ChannelPage page : pageTags) {
                BottomTabBean tab = new BottomTabBean(page);
                // Tabs with no fragment class are skipped, so the tab bar shows only tabs that can
                // be opened.
                if (tab.getFragmentCls() != null) {
                    tabs.add(tab);
                }
            }
        }

        tabBar = (BottomNavigationBar) rootView.findViewById(R.id.bottom_navigation_bar);
        tabBar.setOnTabChangeListener(tabChangeListener);
        populateTabBar();

        // Opens the first tab; with an empty list switchTab returns at once.
        switchTab(0, tabs);
    }


    private void switchTab(int position, List<BottomTabBean> tabBeans) {
        if (AppUtils.isEmpty(tabBeans)) {
            return;
        }
        // The "tab_change" event carries the position and is posted before the switch, so
        // subscribers hear it whether the fragment is new or reused.
        EventBus.getDefault().post(new EventMessage<>("tab_change", position));

        BottomTabBean tab = tabBeans.get(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tab.getTag());

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.detach(currentFragment);
        }
        if (tab.getFragmentCls() != null) {
            // A new fragment gets the tab's ChannelPage under "key_page" and is added under the
            // tab's tag, which later switches use to find and reattach it.
            if (fragment == null) {
                ChannelPage page = tab.getPage();
                Bundle args = null;
                if (page != null) {
                    args = new Bundle();
                    args.putSerializable("key_page", page);
                }
                fragment = Fragment.instantiate(context, tab.getFragmentCls().getName(), args);
                transaction.add(R.id.content_container, fragment, tab.getTag());
            } else {
                transaction.attach(fragment);
            }
            // Committing now leaves currentFragment attached on return, so the next switch
            // detaches the right one.
            transaction.commitNowAllowingStateLoss();
            currentFragment = fragment;
            HashMap<String, String> map = new HashMap<>();
            map.put("position", tab.getTag());
            // Every switch reports the tab tag as "position" to analytics; position 1 also logs
            // con_channellist to Umeng.
            AnalyticsFacade.sendEvent(context, "con_boom", map);
            if (position == 1) {
                MobclickAgent.onEvent(context, "con_channellist");
            }
        }
    }

    /**
     * 处理返回键被按
     * @return false, 处理后续逻辑;  true, 后续不处理
     */
    public boolean handleBackPressed() {
        // The result is HomeFragment's isCurrentTabScrolledTop; any other fragment yields false.
        if (currentFragment instanceof HomeFragment) {
            return ((HomeFragment) currentFragment).isCurrentTabScrolledTop();
        }
        return false;
    }

    public void onPause() {
    }

    public void selectTabByModuleId(String moduleId) {
        try {
            // For "5", the first tab whose module id is 5, say at index 2, is highlighted and
            // shown; a null or non-integer id throws, is caught and only logged, and a null tabBar
            // changes nothing.
            int mId = Integer.valueOf(moduleId);
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getModuleId() == mId && tabBar != null) {
                    tabBar.setCurrentTab(i);
                    switchTab(i, tabs);
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.warn("MainView", "moduleId对应的值有误，不是整数");
        }
    }

    private void populateTabBar() {
        if (tabs.size() > 0) {
            // This local list shadows the tabs field; this.tabs is the source, each BottomTabData
            // keeps its tab's index, and text_normal and theme_color are the unselected and
            // selected colours.
            List<BottomTabData> tabs = new ArrayList<>();
            for (int i = 0; i < this.tabs.size(); i++) {
                BottomTabBean tab = this.tabs.get(i);
                BottomTabData item = new BottomTabData(
                        tab.getTabName(),
                        R.color.text_normal,
                        R.color.theme_color,
                        tab.getTabIcon(),
                        tab.getTabUnSelectUrl(),
                        tab.getTabSelectUrl()
                );
                item.setAlias(tab.getAlias());
                tabs.add(item);
            }
            tabBar.setBottomTabData(tabs);
        }
    }
}
