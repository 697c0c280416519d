/*
 * Hosts the player's info area: a NestedScrollView wrapping a ViewPager and TabLayout whose pages
 * come from ChannelPagerAdapter. A PlayerInfoViewModel drives it. When its seekVisible flag turns
 * true, the pager is rebuilt from the view model's definitions, show and tabIndex, and the flag is
 * reset. Event registration on the view model starts in onViewCreated and ends in onDestroy, and
 * activity results are passed on to WeiboManager.
 */
package unnamed;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.customview.nestedscrollview.NestedScrollView;

public class VideoContainerFragment extends Fragment {
    public static VideoContainerFragment newInstance(ChannelVideoInfo channel) {

        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        VideoContainerFragment fragment = new VideoContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentVideoContainerBinding binding;

    private PlayerInfoViewModel viewModel;
    private View rootView;
    private ChannelVideoInfo channel;
    private NestedScrollView scrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        channel = (ChannelVideoInfo) getArguments().getSerializable("channel");
        // The binding and view model are kept when the view is recreated, so coming back to this
        // fragment reuses the same hierarchy and view model instead of inflating again.
        if (null == binding) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_video_container, container, false);

            viewModel = new PlayerInfoViewModel(getActivity());
            binding.setViewModel(viewModel);
        }
        rootView = binding.getRoot();
        scrollView = binding.nestedScrollView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observe(view);
    }


    /**
     * Attached to both subtitleVisible and seekVisible, it acts only when seekVisible becomes
     * true. Setting the flag back to false calls this again with false, which does nothing, and
     * lets the next true trigger a rebuild.
     */
    Observable.OnPropertyChangedCallback dataChangeListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int fields) {
            if (observable == viewModel.seekVisible) {
                if (viewModel.seekVisible.get()) {
                    setupPager();
                    viewModel.seekVisible.set(false);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.unregisterEvents();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void observe(View view) {
        viewModel.registerEvents();
        viewModel.subtitleVisible.addOnPropertyChangedCallback(dataChangeListener);
        viewModel.seekVisible.addOnPropertyChangedCallback(dataChangeListener);
    }


    private void setupPager() {
        // Resets the nested scroll offset and stretches the pager to the parent's full height (-1
        // is the LayoutParams match-parent value) before giving it a new adapter.
        scrollView.getNestedScroll().setOffset(0);
        binding.viewPager.getLayoutParams().height = -1;

        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getChildFragmentManager(), getActivity(), viewModel.definitions, viewModel.show);
        binding.viewPager.setAdapter(adapter);

        // Only tabIndex 1 turns on outer scrolling, scrolls back to the top and wires up the tabs.
        // Any other value leaves the pager without tabs and with scrolling locked.
        if (viewModel.tabIndex == 1) {
            scrollView.getNestedScroll().setScrollEnabled(true);
            scrollView.scrollTo(0, 0);
            setupTabs();
        } else {
            scrollView.getNestedScroll().setScrollEnabled(false);
        }
    }

    private void setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their visible text against string resources, so titles in
                // viewModel.definitions must use exactly those strings. The comment tab opens page
                // 1 with overscroll on; the detail tab opens page 0 with it off.
                if (channel instanceof ChannelPlaylistInfo) {
                    if (getString(R.string.chat_and_chat).equals(tab.getText())) {
                        viewModel.reportEvent(null, "view_comment");
                        scrollView.getNestedScroll().setOverScrollEnabled(true);
                        binding.viewPager.setCurrentItem(1);
                    } else if (getString(R.string.detail).equals(tab.getText())) {
                        viewModel.reportEvent(null, "view_detail");
                        scrollView.getNestedScroll().setOverScrollEnabled(false);
                        binding.viewPager.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WeiboManager.initWithActivity(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
