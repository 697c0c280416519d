/*
 * Backs one episode row in a list. The row's label and text colour come from the bound
 * ChannelPlaylistInfo. Selecting a row that is not playing records its status, then posts a
 * channel switch and the row's position on the default EventBus. setData swaps the row's data and
 * calls notifyChange so that every bound getter is read again. setPosition must be called before
 * onSelect, or the posted position is 0.
 */
package unnamed;

import android.databinding.BaseObservable;
import com.seltara.crhtv.R;

import org.greenrobot.eventbus.EventBus;

public class EpisodeItemViewModel extends BaseObservable {

    private ChannelPlaylistInfo channel;
    private long playingChannelId;

    private int episodePosition;

    public EpisodeItemViewModel(ChannelPlaylistInfo chanelItem) {
        this.channel = chanelItem;
    }

    public String getName() {
        return channel.currentUrl.url;
    }

    public int getTextColor() {
        return isPlaying() ? ResourceUtils.getColorById(R.color.theme_color) : ResourceUtils.getColorById(R.color.play_text_white);
    }

    public void onSelect() {
        if (isPlaying()) {
            ToastUtils.showToast(R.string.playing_already);
        } else {
            // Passes a null callback, so the outcome of the insert is not reported here.
            DbBizService.getInstance().insertEpisodeStatus(channel.currentUrl.bitrate, channel,null);
            EventMessage eventMessage = new EventMessage<>("EVENT_SWITCH_CHANNEL", channel);
            EventBus.getDefault().post(eventMessage);

            // Posted after the switch event, so subscribers receive the new channel before the
            // position.
            EventBus.getDefault().post(new EventMessage<Integer>("EVENT_CHANGE_EPISODE_POSITION", episodePosition));
        }
    }

    public boolean isPlaying() {
        // A row counts as playing when playingChannelId equals its current URL's sourceType;
        // before the first setData, the id is 0.
        return playingChannelId == channel.currentUrl.sourceType;
    }

    public void setData(long playingChannelId, ChannelPlaylistInfo channel) {
        this.playingChannelId = playingChannelId;
        this.channel = channel;
        notifyChange();
    }

    public void setPosition(int episodePosition) {
        // No notifyChange here, because no getter exposes the position and no binding needs to
        // refresh.
        this.episodePosition = episodePosition;
    }
}
