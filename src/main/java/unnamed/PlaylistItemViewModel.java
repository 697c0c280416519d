/*
 * Backs one row of a play list. It keeps the entry and its index, marks the row selected when the
 * index is the current one, and turns row actions into EventBus messages. bind lets a reused row
 * switch to another entry. Removal deletes the entry from the database, and only on success takes
 * it out of PlayListManager and posts EVENT_MUSIC_CHANGED.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import org.greenrobot.eventbus.EventBus;

public class PlaylistItemViewModel extends BaseObservable {
    public ObservableBoolean selected = new ObservableBoolean();

    private PlayEntity music;
    private int index;
    private final Context context;

    public PlaylistItemViewModel(Context context, PlayEntity music, int index) {
        this.context = context;
        this.music = music;
        this.index = index;
        selected.set(isCurrentItem());
    }

    public String getTitle() {
        return music.getTitle();
    }

    public String getSubtitle() {
        return music.getArtist() + " - " + music.getGenre();
    }

    /**
     * The item is looked up by index in PlayListManager rather than taken from music, so index
     * must still point at the same entry.
     */
    public void playItem() {
        EventBus.getDefault().post(new EventMessage<PlayEntity>(
                "EVENT_START_MUSIC",
                PlayListManager.getInstance().getItems().get(index))
        );
    }

    public void removeItem() {
        // Removing the only entry, while it is playing, clears the list, deletes it from the
        // database and closes the screen.
        if (PlayListManager.getInstance().isCurrentItem(music)) {
            if (PlayListManager.getInstance().getItems().size() == 1) {
                PlayerManager.getInstance().stop();
                PlayListManager.getInstance().clear();
                removeFromServer();
                ((Activity) context).finish();
                return;
            }
            // When the current entry is removed from a longer list, playback moves to the next
            // item before the deletion runs.
            EventBus.getDefault().post(new EventMessage<PlayEntity>(
                    "EVENT_START_MUSIC",
                    PlayListManager.getInstance().getNextItem())
            );
        }
        removeFromServer();
    }

    private void removeFromServer() {
        DbBizService.getInstance().deletePlayingMusic(music, new DbCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                // The in-memory list changes only after the database delete succeeds; on failure
                // it is kept and a removal-failed toast appears.
                PlayListManager.getInstance().removeItem(music);
                EventBus.getDefault().post(new EventMessage("EVENT_MUSIC_CHANGED"));
            }

            @Override
            public void onError(String msg, Payload payload) {
                ToastUtils.showToast("移除失败");
            }
        });
    }

    /**
     * Rows are reused: selected is recomputed, and notifyChange makes bound getters such as
     * getTitle read the new entry.
     */
    public void bind(PlayEntity item, int index) {
        this.music = item;
        this.index = index;
        selected.set(isCurrentItem());
        notifyChange();
    }

    private boolean isCurrentItem() {
        return index == PlayListManager.getInstance().getCurrentIndex();
    }
}
