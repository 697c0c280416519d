package unnamed;

import com.selnofen.service.response.RspTrainSchedule;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TimetableApi {
    /*
    获取车票接口
     */
    @GET("/cms/v1.0/timetable")
    aww<RspTrainSchedule> getTrainSchedule(@QueryMap Map<String, Object> params);
}
