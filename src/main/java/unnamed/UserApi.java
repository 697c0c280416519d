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

public interface UserApi {
    /*
    获取用户信息
     */
    @GET("/cms/v1.0/user/info")
    aww<RspUser> getUserInfo(@Header("Authorization") String auth,
                             @QueryMap Map<String, Object> params);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/cms/v1.0/upload")
    aww<RspUpload> uploadFile(@Header("Authorization") String auth,
                              @QueryMap() Map<String, Object> params,
                              @Part MultipartBody.Part part);

    /**
     * 修改用户信息
     */
    @POST("/cms/v1.0/user/update")
    aww<RspUser> updateUser(@Header("Authorization") String token, @Body RequestBody body);

    /*
    获取验证码
     */
    @POST("/cms/v1.0/user/smscode")
    aww<RspUser> sendSmsCode(@Body RequestBody body);

    @POST("/cms/v1.0/user/logout")
    aww<RspUser> logout(@Header("Authorization") String auth,
                        @QueryMap Map<String, Object> params);

    /*
    绑定登陆帐号
     */
    @POST("/cms/v1.0/user/bind")
    aww<RspUser> bindAccount(@Header("Authorization") String auth,
                             @Body RequestBody body);

    @POST("/cms/v1.0/user/login")
    aww<RspUser> login(@Body RequestBody body);

    /*
     帐号解绑
   */
    @POST("/cms/v1.0/user/unbind")
    aww<RspUser> unbindAccount(@Header("Authorization") String auth,
                               @Body RequestBody params);
}
