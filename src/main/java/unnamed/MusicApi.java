package unnamed;

import com.selnofen.service.response.RspLyric;
import com.selnofen.service.response.RspMusic;
import com.selnofen.service.response.RspMusicList;
import com.selnofen.service.response.RspSongInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MusicApi {
    @GET("http://tingapi.ting.baidu.com/v1/restserver/ting")
    aww<RspLyric> getLyric(@QueryMap Map<String, Object> params);

    @GET("http://tingapi.ting.baidu.com/v1/restserver/ting")
    aww<RspSongInfo> getSongInfo(@QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/playlist")
    aww<RspMusicList> getMusicList(@QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/music")
    aww<RspMusic> getMusic(@QueryMap Map<String, Object> params);
}
