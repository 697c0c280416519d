/*
 * A full-screen episode picker for a playlist channel, closed by the back key or a "LANDSPACE"
 * event. It rebuilds the channel and episode list from its arguments and lays them out in a grid.
 * It keeps the grid's highlight and scroll position in step with the presenter's selectedIndex.
 * While resumed it takes focus and consumes touches, so input does not fall through to the screen
 * behind it.
 */
package unnamed;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.seltara.crhtv.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodeListFragment extends Fragment {

    private FragmentEpisodeBinding binding;

    private EpisodeAdapter episodeAdapter;

    private EpisodePresenter episodeViewModel;

    private ArrayList<ChannelUrl> episodes;
    private ChannelVideoInfo channel;

    /**
     * The episode list is stored under its own key as well as inside the channel, and the grid and
     * presenter read that separate copy.
     */
    public static EpisodeListFragment newInstance(ChannelPlaylistInfo channelPlaylistInfo) {
        Bundle args = new Bundle();
        args.putSerializable("key_channel", channelPlaylistInfo);
        args.putSerializable("key_episodes", channelPlaylistInfo.urlLists);

        EpisodeListFragment fragment = new EpisodeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and removal in onDestroy, so the LANDSPACE handler lives
        // longer than any single view.
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupList, which attaches the layout manager and adapter
        // to its recyclerView. setupList must run before the presenter is built, because it is
        // what loads channel from the arguments.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_episode, container, false);
        setupList();
        episodeViewModel = new EpisodePresenter(getActivity(), channel);
        binding.setModel(episodeViewModel);
        // On a selection change, the adapter gets the new index and redraws every item so the old
        // highlight clears. The grid then scrolls the chosen item into view.
        binding.getModel().getSelectedIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int fields) {
                ObservableInt observableInt = (ObservableInt) observable;
                episodeAdapter.setSelectedPosition(observableInt.get());
                episodeAdapter.notifyDataSetChanged();
                binding.recyclerView.scrollToPosition(observableInt.get());
            }
        });
        episodeViewModel.setEpisodes(episodes);
        return binding.getRoot();
    }

    private void setupList() {
        channel = (ChannelVideoInfo) getArguments().getSerializable("key_channel");
        episodes = (ArrayList<ChannelUrl>) getArguments().getSerializable("key_episodes");

        // Any name longer than three characters switches to two wide columns; otherwise five
        // columns fit the short labels. For names "1" to "40" this gives five columns, and a
        // single "Finale" gives two.
        if (hasLongNames(episodes)) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        }
        episodeAdapter = new EpisodeAdapter(getContext(), episodes, channel, false);
        binding.recyclerView.setAdapter(episodeAdapter);
    }

    private boolean hasLongNames(ArrayList<ChannelUrl> urlList) {
        boolean result = false;
        for (ChannelUrl url : urlList) {
            if (url.url.length() > 3) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // Focus is requested in touch mode so that the back-key listener receives key events.
            getView().setOnTouchListener(ConsumeTouchListener.getInstance());
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(BackKeyListener.create(this));
        }
    }

    public static final int DURATION = 300;

    private boolean flipped = false;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The direction alternates on successive calls. Trace: flipped is false, so the call
        // creates direction 1 and sets flipped to true; the next call creates direction 2 and sets
        // it back to false.
        DirectionalAnimation animation = null;
        if (flipped) {
            animation = DirectionalAnimation.create(2, enter, DURATION);
            flipped = false;
        } else {
            animation = DirectionalAnimation.create(1, enter, DURATION);
            flipped = true;
        }
        return animation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventonReturn(EventMessage message) {
        if ("LANDSPACE".equals(message.tag)) {
            getFragmentManager().popBackStack();
        }
    }
}
