/*
 * Supplies the labels and actions of a music detail panel. Every call reads the current item from
 * PlayListManager again, so each getter reflects whichever item is current at that moment and
 * needs one to exist.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;

import com.selnofen.music.view.LatestPlayListActivity;
import com.selnofen.music.view.MusicListActivity;

import org.greenrobot.eventbus.EventBus;

public class MusicDetailViewModel extends BaseObservable {

    private final Activity activity;

    public MusicDetailViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * The labels carry fixed Chinese prefixes meaning song, singer, album and source; the album
     * line shows getGenre and the source line shows getUrl.
     */
    public String getSongLabel() {
        return "歌曲：" + PlayListManager.getInstance().getCurrentItem().getTitle();
    }

    public String getArtistLabel() {
        return "歌手：" + PlayListManager.getInstance().getCurrentItem().getArtist();
    }

    public String getAlbumLabel() {
        return "专辑：" + PlayListManager.getInstance().getCurrentItem().getGenre();
    }

    public String getSourceLabel() {
        return "来源：" + PlayListManager.getInstance().getCurrentItem().getUrl();
    }

    /**
     * -3 is the value MusicPlayerViewModel passes to setItems when it plays a single track loaded
     * by ID. Any other value lets openMusicList lead to a list screen.
     */
    public boolean hasMusicList() {
        return PlayListManager.getInstance().getCurrentItem().getBitrate()
                != -3;
    }

    public void onDownloadClick() {

    }

    public void onShareClick() {

    }

    public void onCollectClick() {

    }

    public void openMusicList() {
        // -2 opens the latest-played list screen, and any other value is passed on as the int
        // extra "listId". After either screen starts, EVENT_HIDE_MUSIC_DETAIL is posted so that
        // listeners can hide the panel.
        if (PlayListManager.getInstance().getCurrentItem().getBitrate() == -2) {
            activity.startActivity(new Intent(activity, LatestPlayListActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MusicListActivity.class).putExtra(
                    "listId",
                    PlayListManager.getInstance().getCurrentItem().getBitrate()));
        }
        EventBus.getDefault().post(new EventMessage("EVENT_HIDE_MUSIC_DETAIL"));
    }
}
