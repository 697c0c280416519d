/*
 * Retrofit endpoint that posts a prebuilt request body to the config path and emits RspConfig.
 */
package unnamed;

import com.selnofen.service.response.RspConfig;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface ConfigApi {
    @POST("/cms/v1.0/config")
    Observable<RspConfig> postConfig(@Body RequestBody requestBody);
}
