/*
 * Retrofit endpoints for the user's shop orders: list, detail, create, delete and cancel, each
 * sending the Authorization header. Reads pass parameters as URL query values, while writes send a
 * prebuilt RequestBody like the one from RequestParams.toRequestBody. Delete and cancel replies
 * are parsed as RspOnlyErrorCode. Order creation here uses a /cms path, separate from the /ims
 * path in OrderCreateApi.
 */
package unnamed;

import com.selnofen.service.response.RspCreateOrder;
import com.selnofen.service.response.RspOnlyErrorCode;
import com.selnofen.service.response.RspShopOrderDetail;
import com.selnofen.service.response.RspShopOrderList;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface ShopOrderApi {
    /*
获取用户/派发的订单
*/
    @GET("/cms/v1.0/user/order/list")
    Observable<RspShopOrderList> getOrderList(@Header("Authorization") String auth,
                                       @QueryMap Map<String, Object> params);

    /*
    创建商品订单
    */
    @POST("/cms/v1.0/user/order/create")
    Observable<RspCreateOrder> createOrder(@Header("Authorization") String auth,
                                    @Body RequestBody body);

    /*
    获取用户订单详情
    */
    @GET("/cms/v1.0/user/order")
    Observable<RspShopOrderDetail> getOrderDetail(@Header("Authorization") String auth,
                                           @QueryMap Map<String, Object> params);

    /**
     * 删除商品订单
     */
    @POST("/cms/v1.0/user/order/delete")
    Observable<RspOnlyErrorCode> deleteOrder(@Header("Authorization") String auth,
                                      @Body() RequestBody params);

    /**
     * 取消订单
     */
    @POST("/cms/v1.0/user/order/cancel")
    Observable<RspOnlyErrorCode> cancelOrder(@Header("Authorization") String auth,
                                      @Body() RequestBody params);
}
