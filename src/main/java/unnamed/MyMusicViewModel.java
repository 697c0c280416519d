/*
 * Backs the my-music screen: sets up a title bar, exposes the sizes of the current play list and
 * of the history list as observable counts, and opens the two list screens. The current count is
 * read at once, while the history count arrives later through a database callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;

import com.selnofen.music.view.CurrentPlayListActivity;
import com.selnofen.music.view.LatestPlayListActivity;

import java.util.List;

/**
 * 我的音乐
 */
public class MyMusicViewModel {

    private final Activity activity;
    private final TitleBarViewModel toolbar;

    public ObservableInt latestCount = new ObservableInt();
    public ObservableInt currentCount = new ObservableInt();

    public MyMusicViewModel(Activity activity) {
        this.activity = activity;
        toolbar = new TitleBarViewModel(activity);
        toolbar.setTitle("我的音乐");

        // Counts are loaded once at construction; refreshCounts is public so a caller can reload
        // them later.
        refreshCounts();
    }

    public TitleBarViewModel getToolbar() {
        return toolbar;
    }

    public void openCurrentPlayList() {
        activity.startActivity(new Intent(activity, CurrentPlayListActivity.class));
    }

    public void openLatestPlayList() {
        activity.startActivity(new Intent(activity, LatestPlayListActivity.class));
    }

    public void refreshCounts() {
        // Read immediately from the play list manager, while latestCount fills in only when the
        // callback below runs.
        currentCount.set(PlayListManager.getInstance().getItems().size());
        DbBizService.getInstance().getHistoryMusicList(new DbCallback<List<PlayEntity>>() {
            @Override
            public void onResult(List<PlayEntity> result, PayloadItem dbResult) {
                latestCount.set(result.size());
            }

            @Override
            public void onError(String err, PayloadItem dbResult) {
                // A failed history query shows zero instead of leaving the previous value.
                latestCount.set(0);
            }
        });
    }

}
