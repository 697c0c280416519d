/*
 * Retrofit GET endpoints for an article's detail and for a picture gallery, both taking their
 * parameters as URL query values.
 */
package unnamed;

import com.selnofen.service.response.RspArticleDetail;
import com.selnofen.service.response.RspGallery;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface ArticleApi {
    @GET("/cms/v1.0/article")
    Observable<RspArticleDetail> getArticleDetail(@QueryMap Map<String, Object> params);

    /*
    图片集
     */
    @GET("/cms/v1.0/gallery")
    Observable<RspGallery> getGallery(@QueryMap Map<String, Object> params);
}
