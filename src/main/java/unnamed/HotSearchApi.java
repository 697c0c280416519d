/*
 * Retrofit GET endpoint for the hot search list, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspHotSearch;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface HotSearchApi {
    @GET("/cms/v1.0/topsearch/list")
    Observable<RspHotSearch> getHotSearch(@QueryMap Map<String, Object> params);
}
