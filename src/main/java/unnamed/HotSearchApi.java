package unnamed;

import com.selnofen.service.response.RspHotSearch;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HotSearchApi {
    @GET("/cms/v1.0/topsearch/list")
    aww<RspHotSearch> getHotSearch(@QueryMap Map<String, Object> params);
}
