/*
 * Retrofit GET endpoint for one product's detail, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspGoodsDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface GoodsApi {
    @GET("/cms/v1.0/product")
    Observable<RspGoodsDetail> getGoodsDetail(@QueryMap Map<String, Object> params);
}
