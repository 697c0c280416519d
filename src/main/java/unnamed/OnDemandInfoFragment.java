/*
 * Detail page for a playlist channel: a vertical list whose adapter holds a description header, an
 * optional episode strip and, once loaded, recommendations. When the header scrolls out of first
 * place, its expanded description collapses. A "KEY_SWITCH_EPISODE" event carrying a playlist
 * channel rewrites the header for that channel.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnDemandInfoFragment extends Fragment {

    private FragmentOndemandInfoBinding binding;

    private ChannelPlaylistInfo channel;

    private PlayRecommendAdapter adapter;

    public static OnDemandInfoFragment newInstance(ChannelVideoInfo channel) {
        OnDemandInfoFragment fragment = new OnDemandInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_ondemand_info, container, false);
        setupList();
        return binding.getRoot();
    }

    private void setupList() {
        // newInstance accepts any ChannelVideoInfo, but this cast requires the stored channel to
        // be a ChannelPlaylistInfo.
        channel = (ChannelPlaylistInfo) getArguments().getSerializable("channel");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PlayRecommendAdapter(getActivity(), channel);
        binding.recyclerView.setAdapter(adapter);
        // populate sets the header and episode rows now and starts a recommendation load, which
        // appends more rows when it answers.
        adapter.populate();

        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Position 0 is always the header row that populate adds first, so any other first
                // visible item means the header has scrolled away.
                if (firstVisibleItem != 0) {
                    adapter.collapseDescription();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
        // Here the adapter's episode presenter is unregistered. adapter stays null if the view was
        // never created.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDismiss(EventMessage message) {
        if ("KEY_SWITCH_EPISODE".equals(message.tag) && message.data instanceof ChannelPlaylistInfo) {
            adapter.setChannel((ChannelPlaylistInfo) message.data);
        }
    }

}
