package unnamed;

import com.selnofen.service.response.RspArticleDetail;
import com.selnofen.service.response.RspGallery;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ArticleApi {
    @GET("/cms/v1.0/article")
    aww<RspArticleDetail> getArticleDetail(@QueryMap Map<String, Object> params);

    /*
    图片集
     */
    @GET("/cms/v1.0/gallery")
    aww<RspGallery> getGallery(@QueryMap Map<String, Object> params);
}
