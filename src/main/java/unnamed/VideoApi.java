package unnamed;

import com.selnofen.service.response.RspVideoDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VideoApi {
    @GET("/cms/v1.0/video")
    aww<RspVideoDetail> getVideoDetail(@QueryMap Map<String, Object> params);
}
