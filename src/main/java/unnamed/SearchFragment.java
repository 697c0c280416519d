/*
 * Adds a title bar to the base fragment's title container and makes its custom icon open the
 * search screen. setupTitleBar inflates the bar, binds a TitleBarViewModel to it, applies the page
 * name from the arguments and sets the search icon and click handler. onResume and onDestroy use
 * the same view model, so they rely on setupTitleBar having run first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.search.SearchActivity;

/**
 * 搜索碎片类
 * 继承自BaseFragment
 */
public class SearchFragment extends BaseFragment {
    /** 标题栏视图模型 */
    private TitleBarViewModel titleBar;

    /**
     * 设置标题栏
     * 重写父类方法
     */
    @Override
    protected void setupTitleBar() {
        // Inflated with no parent and not attached, so the layout params built below set its size
        // when it is added.
        ViewTitleBinding binding = (ViewTitleBinding) DataBindingUtil.inflate(
            LayoutInflater.from(getActivity()), R.layout.view_title, null, false);
        
        titleBar = new TitleBarViewModel(getActivity());
        binding.setViewModel(titleBar);
        
        // Full width, with a height taken from the title_bar_height dimension resource.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, 
            ResourceUtils.getDimensionPixelSizeById(R.dimen.title_bar_height));
            
        super.binding.titleContainer.addView(binding.getRoot(), params);
        
        // Arguments may be absent or lack a ChannelPage under key_page; the bar then gets no page
        // title, but the icon and click handler are still set.
        Bundle args = getArguments();
        if (args != null) {
            ChannelPage page = (ChannelPage) args.getSerializable("key_page");
            if (page != null) {
                titleBar.setTitle(page.getName());
                // The page name is the title; a tab has no back button, and the music control is shown.
                titleBar.setTitleVisible(false);
                titleBar.setMusicVisible(true);
            }
        }
        
        // 设置自定义图标和点击监听
        titleBar.setCustomIcon(ResourceUtils.getDrawableById(R.drawable.icn_search));
        // Tapping the custom icon reaches openSearch through OpenSearchClickListener.
        titleBar.setClickListener(OpenSearchClickListener.create(this));
    }

    /**
     * 打开搜索页面
     */
    final void openSearch() {
        Intent searchIntent = new Intent();
        searchIntent.setClass(getActivity(), SearchActivity.class);
        startActivity(searchIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the music control again each time the fragment resumes.
        titleBar.setMusicVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model after the base class teardown; titleBar must already be assigned
        // here.
        titleBar.unregister();
    }
}
