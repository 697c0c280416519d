/*
 * Retrofit GET endpoint for a promoted app's detail, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspGameDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface GameApi {
    @GET("/cms/v1.0/promotionapp")
    Observable<RspGameDetail> getGameDetail(@QueryMap Map<String, Object> params);
}
