/*
 * Fills the guide ViewPager of a FragmentActivity. When shouldShowGuide finds no saved version, or
 * one that compareVersion ranks below "7.4.7", the pager holds four guide pages followed by the
 * last page. Otherwise it holds only the last page, in VIP mode. saveGuideVersion writes "7.4.7"
 * to the same "app_version" preferences that later launches read. The page-change callbacks do
 * nothing, and release only detaches this listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerController implements ViewPager.OnPageChangeListener {
    private FragmentActivity activity;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private GuideLastPageFragment guideFragment;


    public GuidePagerController(Context context, View rootView) {
        // The cast throws ClassCastException unless the context is a FragmentActivity, whose
        // support fragment manager the pager adapter needs.
        activity = (FragmentActivity) context;
        initViews(rootView);
    }

    private void initViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);


        if (shouldShowGuide()) {
            fragments.add(new GuidePage1Fragment());
            fragments.add(new GuidePage2Fragment());
            fragments.add(new GuidePage3Fragment());
            fragments.add(new GuidePage4Fragment());
            guideFragment = new GuideLastPageFragment();
        } else {
            guideFragment = new GuideLastPageFragment();
            // Set before the pager builds the fragment's view, because the page reads vipMode only
            // once, when it binds its views.
            guideFragment.setVipMode(true);
        }

        fragments.add(guideFragment);

        // getItem hands out the instances built above rather than new ones, so the last page keeps
        // the vipMode set on it.
        pagerAdapter = new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(GuidePagerController.this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void release() {
        if (!AppUtils.isNull(viewPager)) {
            viewPager.removeOnPageChangeListener(this);
        }
    }

    public boolean shouldShowGuide() {
        String lastVersion = getLastVersion();
        // The guide shows when no version has been saved, or when compareVersion ranks "7.4.7"
        // above the saved version.
        boolean isNew = TextUtils.isEmpty(lastVersion) || AppUtils.compareVersion("7.4.7",lastVersion) > 0;
        return isNew;
    }

    private String getLastVersion() {
        SharedPreferences pref = activity
                .getSharedPreferences("app_version", Context.MODE_PRIVATE);
        // An absent key yields an empty string, which shouldShowGuide treats as a first launch.
        return pref.getString("last_version", "");
    }

    /**
     * Saves the version shouldShowGuide compares, once the guide was seen.
     */
    public void saveGuideVersion() {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        activity.getSharedPreferences("app_version", Context.MODE_PRIVATE)
                .edit().putString("last_version", "7.4.7").apply();
    }
}
