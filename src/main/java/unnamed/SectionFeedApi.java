/*
 * Retrofit GET endpoint for a section feed; its path has no leading slash, so Retrofit resolves it
 * relative to the base URL's path.
 */
package unnamed;

import com.selnofen.service.response.RspFeed;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface SectionFeedApi {
    @GET("cms/v1.0/section/feed")
    Observable<RspFeed> getSectionFeed(@QueryMap Map<String, Object> query);
}
