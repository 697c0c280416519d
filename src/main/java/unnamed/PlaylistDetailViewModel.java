/*
 * Shows one playlist: it reuses the parent's list machinery, but styles the title bar differently
 * and fetches the tracks from the music list API by sourceId. A successful response sets the title
 * fields and converts each returned track into a PlayEntity before giving the list to the adapter.
 * A failed request only prints the stack trace, leaving the screen as it was.
 */
package unnamed;

import android.app.Activity;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspMusicList;
import io.reactivex.functions.Consumer;

/**
 * 歌单详情界面
 */

public class PlaylistDetailViewModel extends RecentMusicPresenter {

    public PlaylistDetailViewModel(Activity activity) {
        super(activity);
        // The floating button is always shown on this screen.
        fabVisible.set(true);
        // Called again after super so this subclass's title bar styling is the one in place once
        // the constructor finishes.
        setupToolbar();
    }

    @Override
    protected void setupToolbar() {
        toolbar = new TitleBarViewModel(activity);
        toolbar.setTitle("歌单");
        toolbar.setBackgroundColor(R.color.transparent);
        toolbar.setActionIcon(R.drawable.icn_left);
        toolbar.setTitleColor(R.color.white);
        toolbar.setSearchVisible(false);
    }

    private void showTitle(String showTitle) {
        // The same string goes into both subtitle and title.
        subtitle.set(showTitle);
        title.set(showTitle);
    }

    @Override
    protected void refreshItems() {
        RequestParams param = new RequestParams();
        // sourceId, inherited from the parent, selects which playlist the server returns.
        param.addInt("id", sourceId);
        ApiClient.getRetrofit().create(MusicApi.class).getMusicList(param.toFlatMap()).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspMusicList>() {
                    @Override
                    public void accept(RspMusicList musicList) throws Exception {
                        if (musicList != null) {
                            // Title fields are set before the track check, so a playlist with no
                            // tracks still shows its headings.
                            showTitle(musicList.getData().getThumb());
                            hotTitle.set(musicList.getData().getTitle());
                            if (musicList.getData().getMusics() == null ||
                                    musicList.getData().getMusics().size() <= 0) {
                                return;
                            }
                            for (RspMusicList.DataBean.MusicsBean bean : musicList.getData().getMusics()) {
                                // Each track is converted with the playlist title passed alongside
                                // it.
                                PlayEntity musicItem = ContentParser.createMusicItem(bean, musicList.getData().getTitle());
                                // Tracks are appended to items without clearing it first, and the
                                // adapter then gets the whole list.
                                items.add(musicItem);
                            }
                            adapter.setItems(items);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
