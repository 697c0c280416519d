/*
 * Restores the playing list when PlayListManager has no current item. It applies the saved play
 * type and requests the stored playing list. If that list is non-empty, it is installed under id 0
 * and the song returned by getHistoryMusic becomes current. An empty list leaves everything
 * unchanged, and both error callbacks do nothing.
 */
package unnamed;

import java.util.ArrayList;

public class PlaylistLoader {
    public static void loadPlaylist() {
        if (PlayListManager.getInstance().getCurrentItem() == null) {
            PlayListManager.getInstance().setPlayType(SharedPreferencesUtils.getPlayType());
            DbBizService.getInstance().getPlayingMusicList(new TypedResultCallback<ArrayList<PlayEntity>>() {
                @Override
                public void onResult(ArrayList<PlayEntity> list, PayloadItem payloadItem) {
                    if (list.size() > 0) {
                        PlayListManager.getInstance().setItems(list, 0);
                        // Runs after setItems, so the current item is chosen on the list just
                        // loaded.
                        PlaylistLoader.playFirstSong();
                    }
                }

                @Override
                public void onError(String msg, PayloadItem payloadItem) {
                }
            });
        }
    }

    private static void playFirstSong() {
        DbBizService.getInstance().getHistoryMusic(new TypedResultCallback<PlayEntity>() {
            @Override
            public void onResult(PlayEntity entity, PayloadItem payloadItem) {
                PlayListManager.getInstance().setCurrentItem(entity, true);
            }

            @Override
            public void onError(String msg, PayloadItem payloadItem) {
            }
        });
    }
}
