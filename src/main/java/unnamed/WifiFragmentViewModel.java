/*
 * Holds the state behind the WiFi fragment: a pair of auth-status visibility flags with the SSID,
 * a fixed set of channel shortcuts, and the train number and stops from the schedule request.
 * Channels are built in memory. The schedule is fetched with RxJava and written back by
 * ScheduleSuccessListener on the main thread. The auth status is recomputed from CustomWifiManager
 * on resume, and whenever a refresh_wifi_status EventMessage arrives while this view model is
 * registered on the bus.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspTrainSchedule;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.schedulers.Schedulers;

public class WifiFragmentViewModel {
    private ObservableField<String> ssid = new ObservableField<>();
    private ObservableArrayList<ChannelExtra> channels = new ObservableArrayList<>();
    /**
     * Package-visible so ScheduleSuccessListener can write both fields directly.
     */
    ObservableField<String> trainNo = new ObservableField<>();
    ObservableArrayList<RspTrainSchedule.DataBean> schedules = new ObservableArrayList<>();

    /**
     * Starts in the not-authed state. updateWifiStatus sets connectedVisible false and
     * disconnectedVisible true once authed, and the reverse otherwise.
     */
    private ObservableBoolean connectedVisible = new ObservableBoolean(true);
    private ObservableBoolean disconnectedVisible = new ObservableBoolean(false);
    private TitleBarViewModel toolbar;

    private Activity activity;

    public WifiFragmentViewModel(Activity activity) {
        toolbar = new TitleBarViewModel(activity);
        this.activity = activity;
        initToolbar();
    }

    public TitleBarViewModel getToolbar() {
        return toolbar;
    }

    private void initToolbar() {
        toolbar.setTitle("WIFI");
        toolbar.setTitleVisible(false);
        toolbar.setMusicVisible(true);
    }

    public void loadChannels() {
        ArrayList<ChannelExtra> cs = new ArrayList<>();
        // The three arrays are parallel by index and the loop runs to icons.length, so all three
        // must keep the same length; a shorter titles or urls array would throw.
        String[] titles = new String[]{"车上订餐", "订票", "时刻表", "信息服务"};
        String[] urls = new String[]{
                "cibn://page?url=https://exservice.12306.cn/excater/index.html&type=3",
                "cibn://page?url=https://kyfw.12306.cn/otn/leftTicket/init&type=3",
                "cibn://page?url=&type=3",
                "cibn://page?url=https://kyfw.12306.cn/otn/gonggao/help.html&type=3"};
        int[] icons = new int[]{R.drawable.icn_reserve_meal, R.drawable.icn_reserve_ticket,
                R.drawable.icn_train_schedule, R.drawable.icn_information_service};
        for (int i = 0; i < icons.length; i++) {
            ChannelExtra channel = new ChannelExtra();
            channel.setUrl(urls[i]);
            channel.setTitle(titles[i]);
            channel.setLoadingImage(icons[i]);
            channel.setErrorImage(icons[i]);
            cs.add(channel);
        }
        // clear then addAll, so the fragment's insertion callback receives the full list in one
        // call.
        channels.clear();
        channels.addAll(cs);
    }

    public void loadSchedule() {
        RequestParams params = new RequestParams();

        // The request runs on the Schedulers.io() scheduler, and its results are delivered on the main
        // thread, where the observable lists are updated.
        ApiClient.getRetrofit().create(TimetableApi.class).getTrainSchedule(params.toFlatMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScheduleSuccessListener.create(this), ScheduleErrorListener.getInstance());
    }

    public ObservableField<String> getSsid() {
        return ssid;
    }

    public ObservableArrayList<ChannelExtra> getChannels() {
        return channels;
    }

    public ObservableArrayList<RspTrainSchedule.DataBean> getSchedules() {
        return schedules;
    }

    /**
     * Runs on the main thread. Only the refresh_wifi_status tag has an effect; a null or empty tag
     * is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (!TextUtils.isEmpty(message.tag)) {
            switch (message.tag) {
                case "refresh_wifi_status":
                    updateWifiStatus();
                    break;
                default:
                    break;
            }
        }
    }

    public void registerEventBus() {
        EventBusHelper.registerEventBus(this);
    }

    /**
     * Called from onDestroyView; the toolbar is unregistered together with the bus subscription.
     */
    public void unregisterEventBus() {
        EventBusHelper.unregisterEventBus(this);
        toolbar.unregister();
    }

    public void refreshWifiStatus() {
        updateWifiStatus();
    }

    /**
     * Called from onResume; the music icon is made visible again each time.
     */
    public void resumeWifiStatus() {
        refreshWifiStatus();
        toolbar.setMusicVisible(true);
    }

    public ObservableField<String> getTrainNo() {
        return trainNo;
    }

    public ObservableBoolean getConnectedVisible() {
        return connectedVisible;
    }

    public ObservableBoolean getDisconnectedVisible() {
        return disconnectedVisible;
    }

    /**
     * Posts the show-WiFi type, so CustomWifiManager closes any open list dialog, rescans and
     * opens the network list; it does not post the open-alert type.
     */
    public void postOpenAuthAlert() {
        EventBus.getDefault().post(new WifiDialogEvent(WifiDialogEvent.TYPE_SHOW_WIFI));
    }

    /**
     * When authed, any open list dialog and auth alert are closed and the SSID is shown. Each
     * getInstance call refreshes the cached connection info, so the SSID read here is current.
     */
    private void updateWifiStatus() {
        if (CustomWifiManager.getInstance().isAuthed()) {
            CustomWifiManager.getInstance().dismissWifiDialog();
            CustomWifiManager.getInstance().dismissAuthAlert();
            connectedVisible.set(false);
            disconnectedVisible.set(true);
            ssid.set(CustomWifiManager.getInstance().getCurrentSsid());
        } else {
            connectedVisible.set(true);
            disconnectedVisible.set(false);
        }
    }
}
