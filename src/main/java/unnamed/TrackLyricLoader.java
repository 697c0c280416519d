/*
 * Drives the lyric panel: on a song change event it publishes the title and artist, searches the
 * catalog by title, then requests lyrics for each hit in order until one has text. Only one
 * request is in flight at a time, because each lyric request starts from the callback of the one
 * before. lyricRequest always holds that latest request, and a new song disposes it before
 * searching again. Progress events copy the play position into progress.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.selnofen.service.response.RspLyric;
import com.selnofen.service.response.RspSongInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 歌词面板ViewModel
 */

public class TrackLyricLoader {

    /**
     * title and artist come straight from the PlayEntity in the change event.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> artist = new ObservableField<>();
    public ObservableField<String> statusMessage = new ObservableField<>();
    public ObservableField<String> lyricContent = new ObservableField<>();
    public ObservableInt progress = new ObservableInt();

    private MusicApi musicApi;
    /**
     * Index into songs of the hit whose lyrics are being requested.
     */
    private int currentIndex;
    private List<RspSongInfo.SongBean> songs = new ArrayList<>();
    /**
     * Holds whichever request is running: the search at first, then each lyric request as it
     * replaces the one before.
     */
    private Disposable lyricRequest;

    public TrackLyricLoader() {
        // Registering in the constructor means events are delivered from the moment the object
        // exists.
        EventBusHelper.registerEventBus(this);
    }

    /**
     * Handles bus events and ignores any other tag. The progress event carries the play position
     * in code.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "EVENT_MUSIC_CHANGED": {
                // The event data is cast to PlayEntity and used without a null check.
                onMusicChanged((PlayEntity) event.data);
                break;
            }
            case "EVENT_MUSIC_PROGRESS_CHANGED": {
                // The play position is carried in the event's code field.
                int p = event.code;
                progress.set(p);
                break;
            }
        }
    }

    private void onMusicChanged(PlayEntity music) {
        title.set(music.getTitle());
        artist.set(music.getArtist());
        searchLyrics(music);
    }

    private void searchLyrics(PlayEntity musicItem) {
        // State is reset before the new search, so the panel shows the searching text and no old
        // lyrics while it runs.
        currentIndex = 0;
        lyricContent.set("");
        statusMessage.set("正在搜索歌词...");
        songs.clear();
        // The service proxy is created once, on first use.
        if (musicApi == null) {
            musicApi = ApiClient.getRetrofit().create(MusicApi.class);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("method", "baidu.ting.search.catalogSug");
        params.put("query", musicItem.getTitle());
        // Disposing cancels the previous song's pending search or lyric request, so its callback
        // cannot fill songs or set text for this song.
        if (lyricRequest != null) {
            lyricRequest.dispose();
        }
        lyricRequest = musicApi.getSongInfo(ServerConfig.lyricUrl, params)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspSongInfo>() {
                    @Override
                    public void accept(RspSongInfo result) throws Exception {
                        // A null or empty hit list shows the no-lyrics message without any lyric
                        // request.
                        if (result.getSong() != null && result.getSong().size() > 0) {
                            songs.addAll(result.getSong());
                            loadLyric(currentIndex);
                        } else {
                            statusMessage.set("暂无歌词");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable result) throws Exception {
                        statusMessage.set("暂无歌词");
                    }
                });
    }

    private void loadLyric(int index) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("method", "baidu.ting.song.lry");
        // index must be within songs; it is 0 after a non-empty search, or a value already checked
        // by nextLyric.
        params1.put("songid", songs.get(index).getSongid());
        // Overwriting lyricRequest keeps it pointing at the request in flight, which is the one a
        // new song must cancel.
        lyricRequest = musicApi.getLyric(ServerConfig.lyricUrl, params1)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspLyric>() {
                    @Override
                    public void accept(RspLyric result) throws Exception {
                        // Empty or null text is treated like a failed call, so the next hit is
                        // tried.
                        if (TextUtils.isEmpty(result.getLrcContent())) {
                            //重试
                            nextLyric();
                        } else {
                            // On success only lyricContent changes, and the status text stays as
                            // the searching message.
                            lyricContent.set(result.getLrcContent());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable result) throws Exception {
                        //重试
                        nextLyric();
                    }
                });
    }

    /**
     * Advances while currentIndex < size - 1. For example, with 4 hits indices 0, 1, 2 and 3 are
     * requested, then the no-lyrics message is shown. With 1 hit, no further request is
     * made.
     */
    public void nextLyric() {
        if (currentIndex < songs.size() - 1) {
            currentIndex++;
            loadLyric(currentIndex);
        } else {
            statusMessage.set("暂无歌词");
        }
    }

}
