/*
 * Retrofit declarations of two GET endpoints whose query strings come entirely from the caller's
 * map. Each call runs only when its Observable is subscribed to, and emits the parsed response.
 */
package unnamed;

import com.selnofen.service.response.RspFilterTag;
import com.selnofen.service.response.RspFilterVideo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 视频筛选：某个分类的筛选标签，以及按所选标签筛出的视频
 */
public interface FilterApi {
    @GET("/cms/v1.0/filter/video")
    Observable<RspFilterVideo> getFilteredVideos(@QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/filter/tag")
    Observable<RspFilterTag> getFilterTags(@QueryMap Map<String, Object> params);
}
