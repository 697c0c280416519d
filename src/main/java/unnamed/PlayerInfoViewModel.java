/*
 * Holds the bindable state of the player info area for the current show and reacts to EventBus
 * messages. Switching episodes updates the title, a channel update replaces the show and resets
 * the view flags, and the episode menu messages posted by EpisodePresenter add an
 * EpisodeListFragment to play_container on the back stack or pop it. registerEvents and
 * unregisterEvents must be paired, and show must be set before any method that reads it.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.seltara.crhtv.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerInfoViewModel {
    public int tabIndex;
    public ChannelVideoInfo show;
    public ObservableBoolean loadingVisible = new ObservableBoolean(false);
    public ObservableBoolean errorVisible = new ObservableBoolean(false);
    public ObservableBoolean emptyVisible = new ObservableBoolean(false);
    public ObservableBoolean listVisible = new ObservableBoolean(false);
    public ObservableBoolean hintVisible = new ObservableBoolean(false);
    public ObservableBoolean subtitleVisible = new ObservableBoolean(false);
    public ObservableBoolean seekVisible = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Drawable> cover = new ObservableField<>();
    public ObservableBoolean buttonVisible = new ObservableBoolean(false);
    public ObservableBoolean shareVisible = new ObservableBoolean(false);
    public ObservableBoolean channelVisible = new ObservableBoolean(false);
    public String[] definitions;

    private FragmentActivity activity;

    public PlayerInfoViewModel(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Besides hiding the error view, this also clears the empty and list flags, shows the seek
     * control, selects tab 2 and drops the definitions; show must be non-null.
     */
    public void resetState() {
        title.set(show.showName);
        emptyVisible.set(false);
        // The reset hides the error view and leaves the other visibility flags as they are.
        errorVisible.set(false);
        tabIndex = 2;
        listVisible.set(false);
        definitions = null;
        seekVisible.set(true);
    }

    public void onShowStart() {
    }

    public void onShowEnd() {
    }

    public void onHideStart() {
    }

    /**
     * Delivered on the main thread, where fragment transactions and view updates are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDismiss(EventMessage event) {
        if ("KEY_SWITCH_EPISODE".equals(event.tag)) {
            // The message data must be a ChannelVideoInfo.
            show = (ChannelVideoInfo) event.data;
            updateTitle();
            onSwitchDone();
        } else if ("KEY_UPDATE_CH".equals(event.tag)) {
            show = (ChannelVideoInfo) event.data;
            resetState();
        } else if ("show_episode_menu".equals(event.tag)) {
            // The cast needs show to be a ChannelPlaylistInfo; addToBackStack lets the hide
            // message, or the back key, remove the fragment again.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.play_container, EpisodeListFragment.newInstance((ChannelPlaylistInfo) show))
                    .addToBackStack(null)
                    .commit();
        } else if ("hide_episode_menu".equals(event.tag)) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    private void updateTitle() {
        title.set(show.showName);
        emptyVisible.set(false);
    }

    private void onSwitchDone() {
    }

    /**
     * Builds the analytics parameters from the current show; the orientation key is left out when
     * orientation is null or empty, as in onShareClick.
     */
    public void reportEvent(String orientation, String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videotype", String.valueOf(show.playType));
        params.put("videoid", String.valueOf(show.videoId));
        params.put("videoname", show.videoName);
        if (!TextUtils.isEmpty(orientation))
            params.put("orientation", orientation);
        AnalyticsFacade.sendEvent(activity, name, params);
    }

    public void onBackClick() {
        activity.onBackPressed();
    }

    public void onShareClick() {
        reportEvent(null, "show_share");
    }

    public void onMoreClick() {
    }

    public void registerEvents() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregisterEvents() {
        EventBusHelper.unregisterEventBus(this);
    }
}
