package unnamed;

import com.selnofen.service.response.RspGoodsCategory;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface GoodsCategoryApi {
    @GET("/cms/v1.0/category/list")
    aww<RspGoodsCategory> getGoodsCategories(@QueryMap Map<String, Object> params);
}
