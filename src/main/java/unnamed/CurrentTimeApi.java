/*
 * Retrofit endpoint for the server's current time; TimeManager.syncTime uses it to compute its
 * clock offset.
 */
package unnamed;

import com.selnofen.service.response.RspCurrentTime;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface CurrentTimeApi {
    @GET("/cms/v1.0/current/time")
    Observable<RspCurrentTime> getCurrentTime(@QueryMap Map<String, Object> params);
}
