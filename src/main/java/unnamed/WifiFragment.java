/*
 * Fragment that shows the WiFi auth status, a horizontal row of channel shortcuts and a vertical
 * train schedule, all driven by one WifiFragmentViewModel. The binding and view model outlive the
 * view: onCreateView reuses the old root after detaching it from its former parent. Only the first
 * pass inflates the layout, posts a TextHolder with the fragment tag and wires the lists. Both
 * lists are fed through observable-list callbacks that react only to insertions, which is what the
 * view model's clear-then-addAll updates produce. The view model's bus subscription is registered
 * on every onCreateView and dropped in onDestroyView.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.customview.swipetoload.OnRefreshListener;
import com.selnofen.service.response.RspTrainSchedule;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Wifi
 */

public class WifiFragment extends RxFragment implements OnRefreshListener {
    private WifiFragmentBinding binding;
    private WifiFragmentViewModel wifiViewModel;
    private ChannelAdapter channelAdapter;
    private ScheduleAdapter scheduleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        if (binding != null) {
            root = binding.getRoot();
            // A reused root can still be attached to the old container; returning it while
            // attached would make the new parent's addView throw.
            ViewGroup parent = (ViewGroup) root.getParent();
            if (null != parent) {
                parent.removeView(root);
            }
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.wifi_fragment, container, false);
            wifiViewModel = new WifiFragmentViewModel(getActivity());
            binding.setViewModel(wifiViewModel);
            root = binding.getRoot();
            // Posted only on first creation, so the tag is announced once per fragment instance.
            EventBus.getDefault().post(new TextHolder(getTag()));
            setupViews();
        }
        // This also runs when the view is reused, and pairs with unregisterEventBus in
        // onDestroyView.
        if (null != wifiViewModel) {
            wifiViewModel.registerEventBus();
        }
        return root;
    }

    private void setupViews() {
        // Pull-to-refresh starts disabled; onRefresh still reloads the schedule if a refresh is
        // started some other way.
        binding.swipeToLoadLayout.setRefreshEnabled(false);
        binding.swipeToLoadLayout.setLoadingMore(false);
        binding.swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tripServiceList.setLayoutManager(linearLayoutManager);
        channelAdapter = new ChannelAdapter(getContext());
        binding.tripServiceList.setAdapter(channelAdapter);

        LinearLayoutManager scheduleLayoutManager = new LinearLayoutManager(getContext());
        scheduleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.swipeTargetView.setLayoutManager(scheduleLayoutManager);
        scheduleAdapter = new ScheduleAdapter(getContext());
        binding.swipeTargetView.setAdapter(scheduleAdapter);

        // Only insertions are handled. clear fires a removal that is ignored, then addAll fires
        // the insertion that hands the whole list to the adapter. Changes that are not insertions
        // are not drawn until the next insertion.
        wifiViewModel.getChannels().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ChannelExtra>>() {
            @Override
            public void onChanged(ObservableList<ChannelExtra> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<ChannelExtra> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<ChannelExtra> sender, int positionStart, int itemCount) {
                // Passes the whole list and redraws everything, rather than just the inserted
                // range.
                channelAdapter.setItems(sender);
                channelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<ChannelExtra> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<ChannelExtra> sender, int positionStart, int itemCount) {

            }
        });

        wifiViewModel.getSchedules().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspTrainSchedule.DataBean>>() {
            @Override
            public void onChanged(ObservableList<RspTrainSchedule.DataBean> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<RspTrainSchedule.DataBean> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<RspTrainSchedule.DataBean> sender, int positionStart, int itemCount) {
                // Also stops a running refresh indicator; see updateSchedule.
                updateSchedule(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<RspTrainSchedule.DataBean> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<RspTrainSchedule.DataBean> sender, int positionStart, int itemCount) {

            }
        });

        // Loading happens after the callbacks are attached. loadChannels fills its list
        // synchronously, so loading it earlier would leave the adapter empty.
        wifiViewModel.loadChannels();
        wifiViewModel.loadSchedule();
    }


    @Override
    public void onDestroyView() {
        // Drops the bus subscription and the toolbar registration, while the binding itself is
        // kept for reuse.
        if (null != wifiViewModel) {
            wifiViewModel.unregisterEventBus();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        if (null != wifiViewModel) {
            // Recomputes the auth status each time the fragment comes back to the front, since the
            // connection may have changed while it was hidden.
            wifiViewModel.resumeWifiStatus();
        }
        super.onResume();
    }

    @Override
    public void onRefresh() {
        wifiViewModel.loadSchedule();
    }

    /**
     * Hands the list to the adapter and redraws it, then turns off the refresh indicator if a
     * pull-to-refresh started this load.
     */
    private void updateSchedule(List<RspTrainSchedule.DataBean> sender) {
        scheduleAdapter.setItems(sender);
        scheduleAdapter.notifyDataSetChanged();
        if (binding.swipeToLoadLayout.isRefreshing()) {
            binding.swipeToLoadLayout.setRefreshing(false);
        }
    }
}
