/*
 * Retrofit GET endpoint for the product category list, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspGoodsCategory;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface GoodsCategoryApi {
    @GET("/cms/v1.0/category/list")
    Observable<RspGoodsCategory> getGoodsCategories(@QueryMap Map<String, Object> params);
}
