/*
 * Retrofit GET endpoint for status, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspStatus;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface StatusApi {
    @GET("/cms/v1.0/status")
    Observable<RspStatus> getStatus(@QueryMap Map<String, Object> params);
}
