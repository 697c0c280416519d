/*
 * Handles two play list actions. Switching the play type is only announced on the EventBus for
 * another component to act on. Clearing removes the stored list first, then stops playback,
 * empties the in-memory list and closes the screen.
 */
package unnamed;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

public class PlaylistActionsViewModel {
    private final Activity activity;

    public PlaylistActionsViewModel(Activity activity) {
        this.activity = activity;
    }

    public void switchPlayType() {
        EventBus.getDefault().post(new EventMessage(
                        "EVENT_SWITCH_PLAY_TYPE")
        );
    }

    public void clearPlaylist() {
        // On a database error, only the removal-failed toast is shown; playback and the in-memory
        // list are left as they were.
        DbBizService.getInstance().clearPlayingMusic(new DbCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                PlayerManager.getInstance().stop();
                PlayListManager.getInstance().clear();
                activity.finish();
            }

            @Override
            public void onError(String msg, Payload payload) {
                ToastUtils.showToast("移除失败");
            }
        });
    }
}
