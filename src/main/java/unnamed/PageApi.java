/*
 * Retrofit GET endpoint for a page, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface PageApi {
    @GET("/cms/v1.0/page")
    Observable<RspPage> getPage(@QueryMap Map<String, Object> params);
}
