package unnamed;

import com.selnofen.service.response.RspBookDetail;
import com.selnofen.service.response.RspRelatedBook;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BookApi {

    @GET("/cms/v1.0/book")
    aww<RspBookDetail> getBookDetail(@QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/content/recommend")
    aww<RspRelatedBook> getRelatedBooks(@QueryMap Map<String, Object> params);

}
