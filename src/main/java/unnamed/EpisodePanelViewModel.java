/*
 * Backs one episode entry in a show panel: it holds the show, the episode, a loading flag and a
 * visibility flag, and turns a play click into playback requests. The click builds a
 * ChannelPlaylistInfo from the show and the episode, stores the episode status through
 * DbBizService and posts selectedIndex as "EVENT_CHANGE_EPISODE_POSITION", which EpisodePresenter
 * uses to move its selection. onPlayClick reads both the episode and the show, so addEpisode and
 * addShow are expected to have run first.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class EpisodePanelViewModel {
    private ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableBoolean visible = new ObservableBoolean(false);
    private MutableValue<ChannelUrl> episodes = new MutableValue<>();
    private ObservableField<ChannelVideoInfo> shows = new ObservableField<>();

    private Context context;
    private int selectedIndex;

    public EpisodePanelViewModel(Context context) {
        this.context = context;
    }

    public void addShow(ChannelVideoInfo info) {
        shows.set(info);
    }

    /**
     * Returns the visibility flag, so selection and visibility are the same value.
     */
    public ObservableBoolean isSelected() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public MutableValue<ChannelUrl> getItem() {
        return episodes;
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public ObservableBoolean isLoading() {
        return loading;
    }

    public void addEpisode(ChannelUrl item) {
        episodes.set(item);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * An enabled episode plays only for a fully logged-in user; one that is not enabled plays for
     * anyone.
     */
    public void onPlayClick(View v) {
        if (episodes.get().enabled) {
            if (UserManager.isFullyLoggedIn()) {
                playEpisode(episodes.get());
            }
        } else {
            playEpisode(episodes.get());
        }
    }

    private void playEpisode(ChannelUrl url) {
        // Clicks while loading is set are dropped before anything is built or posted.
        if (loading.get()) return;
        ChannelPlaylistInfo playerInfo = new ChannelPlaylistInfo();
        playerInfo.showId = shows.get().showId;
        playerInfo.showName = shows.get().showName;
        playerInfo.label = shows.get().label;
        playerInfo.index = url.groupIndex;
        playerInfo.episodes = url.tracks;
        playerInfo.currentUrl = url;
        playerInfo.videoId = url.sourceType;
        playerInfo.videoName = url.name;
        playerInfo.playType = shows.get().playType;
        playerInfo.playlist = url.segments;

        // The channel-switch message goes out only when the show is itself a ChannelPlaylistInfo,
        // which also supplies urlLists; the status insert and the position message below happen
        // either way.
        if (shows.get() instanceof ChannelPlaylistInfo) {
            playerInfo.urlLists = ((ChannelPlaylistInfo) shows.get()).urlLists;
            EventBus.getDefault().post(new EventMessage<>("EVENT_SWITCH_CHANNEL",
                    playerInfo));
        }
        DbBizService.getInstance()
                .insertEpisodeStatus(url.bitrate, playerInfo, null);
        EventBus.getDefault().post(new EventMessage<>(
                "EVENT_CHANGE_EPISODE_POSITION", selectedIndex));
    }
}
