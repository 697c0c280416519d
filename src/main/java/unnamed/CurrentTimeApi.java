package unnamed;

import com.selnofen.service.response.RspCurrentTime;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CurrentTimeApi {
    @GET("/cms/v1.0/current/time")
    aww<RspCurrentTime> getCurrentTime(@QueryMap Map<String, Object> params);
}
