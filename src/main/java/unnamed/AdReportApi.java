/*
 * Retrofit endpoint that posts an ad report, sending its parameters as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspAdReport;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface AdReportApi {
    @POST("/cms/v1.0/ad/report")
    Observable<RspAdReport> reportAd(@QueryMap Map<String, Object> params);
}
