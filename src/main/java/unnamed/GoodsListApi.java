/*
 * Retrofit GET endpoint for a product list, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspGoodsList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface GoodsListApi {
    @GET("/cms/v1.0/product/list")
    Observable<RspGoodsList> getGoodsList(@QueryMap Map<String, Object> params);
}
