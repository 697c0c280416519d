/*
 * Retrofit endpoints for music: a playlist and a track come from fixed paths, while lyric and song
 * info are fetched from a URL that the caller supplies.
 */
package unnamed;

import com.selnofen.service.response.RspLyric;
import com.selnofen.service.response.RspMusic;
import com.selnofen.service.response.RspMusicList;
import com.selnofen.service.response.RspSongInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Observable;

public interface MusicApi {
    @GET
    Observable<RspLyric> getLyric(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<RspSongInfo> getSongInfo(@Url String url, @QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/playlist")
    Observable<RspMusicList> getMusicList(@QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/music")
    Observable<RspMusic> getMusic(@QueryMap Map<String, Object> params);
}
