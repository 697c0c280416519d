/*
 * Runs a payment in three stages. pay asks the server to create a payment order and saves its id
 * in orderId. It then hands the returned data to the Alipay SDK on an io thread, or sends a PayReq
 * through the WeChat API. When the channel reports success, onPaySuccess asks the server for the
 * status of that saved orderId. The activity and orderId fields are shared by all stages, and
 * every Rx chain is bound to the activity's lifecycle, so a destroyed activity gets no event. init
 * must run before a WeChat payment, because payByWx uses wxApi.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;
import com.selnofen.data.bean.AliOrderBean;
import com.selnofen.data.bean.OrderStatusBean;
import com.selnofen.data.bean.WxOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付：在服务器创建支付订单，交给支付宝或微信，再向服务器查询订单是否已付。
 * 结果以 EventMessage 发给 PayActivity："begin_check_order"、"pay_sucess"、"pay_error"、
 * "get_dingdan_error"、"alipay_error"、"wx_error"（普通事件，不留 sticky，免得关掉下一个支付页）。
 */
public class PayHelper {
    /**
     * 支付方式：2 支付宝，3 微信
     */
    public static final int PAY_ALIPAY = 2;
    public static final int PAY_WX = 3;

    /**
     * One live instance per activity. Asking with a different activity discards the old instance,
     * including its wxApi and orderId.
     */
    private static PayHelper instance;
    private RxActivity activity;
    private IWXAPI wxApi;
    /**
     * 服务器上支付订单的号，查询支付状态用
     */
    private String orderId;

    private PayHelper(RxActivity activity) {
        this.activity = activity;
    }

    public static synchronized PayHelper getInstance(RxActivity activity) {
        // Compares activities by identity, so the same activity always gets the same helper, with
        // its orderId kept for the later status check.
        if (instance == null || instance.activity != activity) {
            instance = new PayHelper(activity);
        }
        return instance;
    }

    /**
     * Creates and registers the WeChat API client that payByWx sends through. Without this call
     * wxApi stays null.
     */
    public void init() {
        wxApi = WXAPIFactory.createWXAPI(activity, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
    }

    public void pay(int paySourceId, int orderType, int payType, RxActivity activity) {
        // Replaces the stored activity, which later Alipay and status-check chains use for their
        // lifecycle binding and for PayTask.
        this.activity = activity;
        RequestParams params = new RequestParams();
        params.addInt("pay_source_id", paySourceId);
        params.addInt("order_type", orderType);
        params.addInt("pay_type", payType);
        OrderCreateApi api = ApiClient.getRetrofit().create(OrderCreateApi.class);
        // Only PAY_ALIPAY (2) and PAY_WX (3) start a request. Any other payType returns without
        // posting any event.
        if (payType == PAY_ALIPAY) {
            api.createAliOrder(UserManager.getToken(), params.toRequestBody())
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .compose(activity.<AliOrderBean>bindToLifecycle())
                    .subscribe(new Consumer<AliOrderBean>() {
                        @Override
                        public void accept(AliOrderBean bean) {
                            // A null bean, a non-zero err_code or missing data all end in the same
                            // get_dingdan_error event, and orderId keeps its previous value.
                            if (bean == null || bean.getErr_code() != 0 || bean.getData() == null) {
                                post("get_dingdan_error");
                            } else {
                                // Saved before paying so onPaySuccess can later query this exact
                                // order.
                                orderId = bean.getData().getOrder_id();
                                payByAlipay(bean.getData().getOrder_info());
                            }
                        }
                    }, new OrderErrorConsumer());
        } else if (payType == PAY_WX) {
            api.createWxOrder(UserManager.getToken(), params.toRequestBody())
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .compose(activity.<WxOrderBean>bindToLifecycle())
                    .subscribe(new Consumer<WxOrderBean>() {
                        @Override
                        public void accept(WxOrderBean bean) {
                            if (bean == null || bean.getErr_code() != 0 || bean.getData() == null) {
                                post("get_dingdan_error");
                            } else {
                                orderId = bean.getData().getOrder_id();
                                payByWx(bean.getData());
                            }
                        }
                    }, new OrderErrorConsumer());
        }
    }

    /**
     * 支付宝的 PayTask 会阻塞，放在 io 线程；resultStatus "9000" 是支付成功
     */
    private void payByAlipay(final String orderInfo) {
        // fromCallable runs payV2 on the io scheduler because the call blocks until the Alipay
        // flow returns. The map result is then delivered on the main thread.
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .compose(activity.<Map<String, String>>bindToLifecycle())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        // A map without resultStatus gives null, which fails the equals check and
                        // goes to onPayFail. For example, any status other than "9000" posts
                        // pay_error.
                        if ("9000".equals(result.get("resultStatus"))) {
                            onPaySuccess();
                        } else {
                            onPayFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.log("PayHelper", "alipay error: " + throwable.getMessage());
                        // A failure thrown by PayTask itself posts alipay_error, separate from a
                        // declined payment, which posts pay_error.
                        post("alipay_error");
                    }
                });
    }

    /**
     * 微信的结果由 WXPayEntryActivity 以 "wxpay" 广播送回 PayViewModel
     */
    private void payByWx(WxOrderBean.DataBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // sendReq returning false means the request never reached WeChat. When it returns true,
        // nothing more happens here until onPaySuccess or onPayFail is called from outside.
        if (!wxApi.sendReq(req)) {
            post("wx_error");
        }
    }

    /**
     * 支付渠道说已付：以服务器上的订单状态为准
     */
    public void onPaySuccess() {
        // Posted first so the screen can show it is waiting while the status request runs.
        post("begin_check_order");
        RequestParams params = new RequestParams();
        // Uses orderId as saved by the most recent successful order creation on this instance.
        params.addString("order_id", orderId);
        ApiClient.getRetrofit().create(OrderStatusApi.class)
                .getOrderStatus(UserManager.getToken(), params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .compose(activity.<OrderStatusBean>bindToLifecycle())
                .subscribe(new Consumer<OrderStatusBean>() {
                    @Override
                    public void accept(OrderStatusBean bean) {
                        // Only a reply that is present, has err_code 0, carries data and reports
                        // isPaid posts pay_sucess. Anything else, including an unpaid order, posts
                        // pay_error.
                        if (bean != null && bean.getErr_code() == 0 && bean.getData() != null && bean.getData().isPaid()) {
                            post("pay_sucess");
                        } else {
                            post("pay_error");
                        }
                    }
                }, new OrderErrorConsumer());
    }

    public void onPayFail() {
        post("pay_error");
    }

    /**
     * Posts a plain, non-sticky event, so only subscribers registered at that moment receive it.
     */
    private static void post(String tag) {
        EventBus.getDefault().post(new EventMessage<String>(tag));
    }

    /**
     * Shared by order creation and the status check, so a failed status request also posts
     * get_dingdan_error rather than pay_error, after UserManager.handleError has seen the
     * throwable.
     */
    private static class OrderErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            LogUtils.log("PayHelper", "order error: " + throwable.getMessage());
            UserManager.handleError(throwable);
            post("get_dingdan_error");
        }
    }
}
