/*
 * Retrofit endpoints for user accounts: fetching and updating the profile, file upload, SMS code,
 * login, logout, and binding or unbinding a login account. Calls made for a signed-in user carry
 * the Authorization header, while sendSmsCode and login take only a body. The upload is multipart,
 * with parameters in the URL query and a single file part.
 */
package unnamed;

import com.selnofen.service.response.RspUpload;
import com.selnofen.service.response.RspUser;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface UserApi {
    /*
    获取用户信息
     */
    @GET("/cms/v1.0/user/info")
    Observable<RspUser> getUserInfo(@Header("Authorization") String auth,
                             @QueryMap Map<String, Object> params);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/cms/v1.0/upload")
    Observable<RspUpload> uploadFile(@Header("Authorization") String auth,
                              @QueryMap() Map<String, Object> params,
                              @Part MultipartBody.Part part);

    /**
     * 修改用户信息
     */
    @POST("/cms/v1.0/user/update")
    Observable<RspUser> updateUser(@Header("Authorization") String token, @Body RequestBody body);

    /*
    获取验证码
     */
    @POST("/cms/v1.0/user/smscode")
    Observable<RspUser> sendSmsCode(@Body RequestBody body);

    /**
     * Logout is a POST but sends its parameters as URL query values, with no body.
     */
    @POST("/cms/v1.0/user/logout")
    Observable<RspUser> logout(@Header("Authorization") String auth,
                        @QueryMap Map<String, Object> params);

    /*
    绑定登陆帐号
     */
    @POST("/cms/v1.0/user/bind")
    Observable<RspUser> bindAccount(@Header("Authorization") String auth,
                             @Body RequestBody body);

    /**
     * Takes no Authorization header, so it can be called before the user has a token.
     */
    @POST("/cms/v1.0/user/login")
    Observable<RspUser> login(@Body RequestBody body);

    /*
     帐号解绑
   */
    @POST("/cms/v1.0/user/unbind")
    Observable<RspUser> unbindAccount(@Header("Authorization") String auth,
                               @Body RequestBody params);
}
