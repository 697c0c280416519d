/*
 * Retrofit GET endpoint for a train schedule, with parameters sent as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspTrainSchedule;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface TimetableApi {
    /*
    获取车票接口
     */
    @GET("/cms/v1.0/timetable")
    Observable<RspTrainSchedule> getTrainSchedule(@QueryMap Map<String, Object> params);
}
