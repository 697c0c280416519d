/*
 * Retrofit GET endpoints for a book's detail and for related books, with parameters sent as URL
 * query values.
 */
package unnamed;

import com.selnofen.service.response.RspBookDetail;
import com.selnofen.service.response.RspRelatedBook;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface BookApi {

    @GET("/cms/v1.0/book")
    Observable<RspBookDetail> getBookDetail(@QueryMap Map<String, Object> params);

    /**
     * Uses the same path as RecommendApi.getRecommends but parses the reply as RspRelatedBook.
     */
    @GET("/cms/v1.0/content/recommend")
    Observable<RspRelatedBook> getRelatedBooks(@QueryMap Map<String, Object> params);

}
