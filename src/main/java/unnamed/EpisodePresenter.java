/*
 * Keeps the episode list of one show and the selected index, both observable for binding. After a
 * new list it asks DbBizService for the show's stored video id: with 0 it selects and records the
 * first episode, otherwise it selects the episode with that sourceType. It listens on EventBus for
 * "EVENT_CHANGE_EPISODE_POSITION" from episode clicks, so it registers at construction and
 * unregister must be called when it is done.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ObservableArrayList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EpisodePresenter {
    /**
     * -1 means nothing is selected yet.
     */
    private ObservableInt selectedIndex = new ObservableInt(-1);
    private ObservableList<ChannelUrl> episodes = new ObservableArrayList<>();

    private ChannelVideoInfo show;
    private Context context;

    public EpisodePresenter(Context context, ChannelVideoInfo info) {
        this.context = context;
        this.show = info;
        EventBusHelper.registerEventBus(this);
    }

    public ObservableList<ChannelUrl> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(final List<ChannelUrl> list) {
        episodes.clear();
        episodes.addAll(list);

        checkAvailability(list);
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    private void checkAvailability(final List<ChannelUrl> list) {
        // An empty list starts no lookup and leaves the selection unchanged.
        if (AppUtils.isEmpty(list)) return;

        DbBizService.getInstance()
                .getEpisodeVideoId(show.showId, new TypedResultCallback<Integer>() {
                    @Override public void onResult(Integer integer, PayloadItem payloadItem) {
                        // 0 means no episode of this show has been recorded, so the first one
                        // becomes the default.
                        if (integer == 0) {
                            playFirst(list);
                        } else {
                            // find out selected index
                            for (int i = 0; i < list.size(); i++) {
                                ChannelUrl url = list.get(i);
                                if (integer == url.sourceType) {
                                    selectedIndex.set(i);
                                }
                            }
                        }
                    }

                    // A failed lookup is ignored, so the selection keeps its previous value, -1 on
                    // a first load.
                    @Override
                    public void onError(String message, PayloadItem payloadItem) {

                    }
                });
    }

    /**
     * Selects index 0 and stores that episode's status; unlike a click in EpisodePanelViewModel,
     * it posts no channel switch.
     */
    private void playFirst(final List<ChannelUrl> list) {
        selectedIndex.set(0);
        ChannelUrl item = list.get(selectedIndex.get());
        ChannelPlaylistInfo playerInfo = new ChannelPlaylistInfo();
        playerInfo.showId = show.showId;
        playerInfo.showName = show.showName;
        playerInfo.label = show.label;
        playerInfo.index = item.groupIndex;
        playerInfo.currentUrl = item;
        playerInfo.videoId = item.sourceType;
        playerInfo.videoName = item.name;
        playerInfo.playType = show.playType;
        DbBizService.getInstance().insertEpisodeStatus(item.bitrate, playerInfo, null);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public void showEpisodeMenu() {
        EventBus.getDefault().post(new EventMessage<>("show_episode_menu"));
    }

    public void hideEpisodeMenu() {
        EventBus.getDefault().post(new EventMessage<>("hide_episode_menu"));
    }

    /**
     * The cast expects the message data to be an Integer index, as EpisodePanelViewModel posts it.
     */
    @Subscribe
    public void onEventFromItemClick(EventMessage ev) {
        String tag = ev.tag;
        switch (tag) {
            case "EVENT_CHANGE_EPISODE_POSITION":
                selectedIndex.set((int) ev.data);
                break;
        }
    }
}
