/*
 * Drives an order screen in two modes: previewing the cart as an unsent order, or showing and
 * managing a server order. loadCartOrder or loadOrderDetail feed bindOrder, which fills the
 * observable fields and forwards the status to statusView. Submitting creates a real order from
 * the cart, fetches its detail and clears the cart. Cancel and delete call the order API and post
 * EventBus messages. Receiver contact details are parsed from JSON in shared preferences and
 * reloaded on a KEY_CHANGE_INFO event, so unregister must pair with the constructor's EventBus
 * registration.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.service.response.Product;
import com.selnofen.service.response.RspCreateOrder;
import com.selnofen.service.response.RspOnlyErrorCode;
import com.selnofen.service.response.RspShopOrderDetail;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.EditReceiverActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class OrderDetailViewModel {

    /**
     * Shared by create, cancel and delete; loadOrderDetail builds its own instance.
     */
    private ShopOrderApi api;
    /**
     * Set only by bindOrder. Every action that sends an order id or products reads it, so those
     * actions need a bound order first.
     */
    private ShopOrder order;

    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean showError = new ObservableBoolean(false);
    public MutableValue<String> priceText = new MutableValue<>();
    public MutableValue<String> orderId = new MutableValue<>();
    public MutableValue<String> remark = new MutableValue<>();
    /**
     * coach and mobile start empty, so they stay empty when neither the saved contact nor the
     * order's contact is complete.
     */
    public MutableValue<String> coach = new MutableValue<>("");
    public MutableValue<String> mobile = new MutableValue<>("");
    public MutableValue<String> seat = new MutableValue<>();
    /**
     * Stays -1 until the first bindOrder supplies a real status.
     */
    public ObservableInt status = new ObservableInt(-1);

    Activity activity;

    /**
     * Replaced on each loadContactInfo. onSubmitClick requires it to be non-null with title,
     * cover, subtitle and description all set.
     */
    public DisplayFields contact;

    public ViewClickListener submitClick = new ViewClickListener() {
        @Override
        public void onClick(View v) {
            refreshOrder();
        }
    };

    public void refreshOrder() {
        // Skips the request when the shown id is empty or "0", so a bound order whose id prints as
        // 0 is never fetched. Otherwise the id is taken from order.
        if (!TextUtils.isEmpty(orderId.get()) && !"0".equals(orderId.get())) {
            loadOrderDetail(order.getOrderId());
        }
    }

    public ShopOrder getOrder() {
        return order;
    }


    public OrderStateViewModel statusView;

    public OrderDetailViewModel(Activity activity) {
        this.activity = activity;
        statusView = new OrderStateViewModel(this.activity);
        api = ApiClient.getRetrofit().create(ShopOrderApi.class);
        loadContactInfo();
        EventBusHelper.registerEventBus(this);
    }

    private void loadContactInfo() {
        String result = SharedPreferencesUtils.getReceiverInfo();
        contact = new Gson().fromJson(result, DisplayFields.class);
        // If parsing yields null, or any of title, cover, subtitle or description is empty, the
        // seat line shows a prompt instead. author (the mobile) is not checked. For cover "5",
        // subtitle "12" and description "A", the seat reads "5车12A座".
        if (contact != null && !TextUtils.isEmpty(contact.getTitle()) && !TextUtils.isEmpty(contact.getCover()) && !TextUtils.isEmpty(contact.getSubtitle()) && !TextUtils.isEmpty(contact.getDescription())) {
            coach.set(contact.getTitle());
            mobile.set(contact.getAuthor());
            seat.set(contact.getCover() + "车" + contact.getSubtitle() + contact.getDescription() + "座");
        } else {
            // In this branch, coach and mobile keep whatever they held before, including after a
            // reload triggered by KEY_CHANGE_INFO.
            seat.set("请添加联系人信息!");
        }
    }

    public void bindOrder(ShopOrder item) {
        order = item;
        orderId.set(String.valueOf(item.getOrderId()));
        priceText.set(new DecimalFormat("0.00").format(item.getPrice() / 100f));
        // The order's own contact overrides the saved one only when real name, coach and seat are
        // all present; otherwise the saved contact fields stay.
        if (!TextUtils.isEmpty(item.getRealName()) && !TextUtils.isEmpty(item.getCoach()) && !TextUtils.isEmpty(item.getSeat())) {
            // 已下的订单显示订单自己的联系人和座位
            coach.set(item.getRealName());
            mobile.set(item.getMobile());
            seat.set(item.getCoach() + "车" + item.getSeat() + "座");
        }
        // A formatTime failure is caught and leaves the remark as an empty string; an empty
        // createdAt leaves the remark untouched.
        if (!TextUtils.isEmpty(item.getCreatedAt())) {
            String time = "";
            try {
                time = TimeFormatUtils.formatTime(item.getCreatedAt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            remark.set(time);
        }
        updateStatus(item.getStatus());
    }

    /**
     * Public, but it reads order, so callers need bindOrder to have run first. The status goes
     * both to the observable field and, together with the order's status block, to statusView.
     */
    public void updateStatus(int stauts) {
        status.set(stauts);
        statusView.cancelOrder(stauts, order.getOrderStatus());

        // Time and remark are set only when the status block has the time of its action.
        if (order.getOrderStatus() != null && !TextUtils.isEmpty(order.getOrderStatus().getDeliveredAt())) {
            statusView.setTime(order.getOrderStatus().getDeliveredAt());
            try {
                statusView.setRemark(TimeFormatUtils.formatTime(order.getOrderStatus().getDeliveredAt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onSubmitClick(View v) {
        // Wi-Fi authentication is checked first, then login. A logged-out user is sent to the
        // phone login screen; a logged-in one needs all four contact fields before an order is
        // created.
        if (checkLogin()) {
            if (UserManager.isLoggedIn()) {
                if (contact == null || TextUtils.isEmpty(contact.getTitle()) || TextUtils.isEmpty(contact.getCover()) || TextUtils.isEmpty(contact.getSubtitle()) || TextUtils.isEmpty(contact.getDescription())) {
                    ToastUtils.showToast("请补全联系方式和座位号");
                } else {
                    createOrder();
                }
            } else {
                PhoneLoginActivity.startLoginActivity(activity, 0);
            }
        }
    }

    public void onDeleteClick(View v) {
        if (checkLogin()) {
            confirmDelete(activity);
        }
    }

    public void confirmDelete(Activity activity) {
        // A null activity shows no dialog.
        if (activity != null) {
            final ConfirmDialog dialog = ConfirmDialog.create("确定要删除吗?");
            dialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    deleteOrder();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();

                }
            });

            dialog.show(activity.getFragmentManager(), "");
        }
    }

    public void onAllGoodsClick(View v) {
        if (checkLogin()) {
            Intent intent = new Intent(activity, AllGoodsActivity.class);
            activity.startActivity(intent);
        }
    }

    public void onCancelClick(View v) {
        if (checkLogin()) {
            // The dialog is dismissed either way; only confirm sends cancelOrder.
            final RefundConfirmDialog dialog = RefundConfirmDialog.newInstance("是否确认取消订单?");
            dialog.setListener(new RefundConfirmDialog.RefundActionListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    cancelOrder();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });


            dialog.show(activity.getFragmentManager(), "");
        }
    }

    public void openEditReceiver() {
        Intent intent = new Intent(activity, EditReceiverActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Clears the error flag and shows loading before the request. A response without data clears
     * loading but leaves the old order bound.
     */
    public void loadOrderDetail(long detailId) {
        showError.set(false);
        loading.set(true);
        RequestParams params = new RequestParams();
        params.addLong("id", detailId);

        Observable<RspShopOrderDetail> observable = ApiClient.getRetrofit().create(ShopOrderApi.class).getOrderDetail(UserManager.getToken(), params.toFlatMap());

        observable.subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspShopOrderDetail>() {
                    @Override
                    public void accept(RspShopOrderDetail rspShopOrderDetail) throws Exception {
                        loading.set(false);
                        if (rspShopOrderDetail != null && rspShopOrderDetail.getData() != null) {
                            showError.set(false);
                            // Each success rebuilds a ShopOrder from the response data and rebinds
                            // all fields.
                            bindOrder(new ShopOrder(rspShopOrderDetail.getData()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("OrderDetailActivityViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        // The error goes to UserManager, then the loading indicator is replaced by
                        // the error state, which submitClick retries.
                        UserManager.handleError(throwable);
                        loading.set(false);
                        showError.set(true);
                    }
                });
    }

    private void createOrder() {
        RequestParams params = new RequestParams();
        // Contact fields map onto the request: cover is the coach, subtitle plus description is
        // the seat, title is the real name and author is the mobile.
        params.addString("coach", contact.getCover());
        params.addString("seat", contact.getSubtitle() + contact.getDescription());
        params.addInt("pay_method", 4);
        params.addString("real_name", contact.getTitle());
        params.addString("mobile", contact.getAuthor());

        IdentityHashMap<String, Object> bodyMap = params.toFlatMap();
        // The flat parameter map gains a products list of id and quantity pairs, and the whole map
        // is sent as a JSON body.
        bodyMap.put("products", toProducts(order.getProducts()));

        Observable<RspCreateOrder> observable = api.createOrder(UserManager.getToken(), RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bodyMap)));

        observable.flatMap(new Function<RspCreateOrder, Observable<RspShopOrderDetail>>() {
            @Override
            public Observable<RspShopOrderDetail> apply(RspCreateOrder createOrderResult) throws Exception {
                // A non-zero err_code becomes an error whose message is the code as text; the
                // error consumer below matches that text to a specific toast.
                if (createOrderResult.getErr_code() != 0) {
                    return Observable.error(new Throwable(String.valueOf(createOrderResult.getErr_code())));
                } else {
                    long orderId = 0;
                    if (createOrderResult.getData() != null) {
                        // With no data, the id stays 0 and the detail request is still sent with
                        // it.
                        orderId = createOrderResult.getData().getId();
                    }
                    return api.getOrderDetail(UserManager.getToken(), new RequestParams().addLong("id", orderId).toFlatMap());
                }
            }
        }).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspShopOrderDetail>() {
                    @Override
                    public void accept(RspShopOrderDetail rspShopOrderDetail) throws Exception {
                        loading.set(false);
                        if (rspShopOrderDetail != null && rspShopOrderDetail.getData() != null) {
                            showError.set(false);
                            ToastUtils.showToast("下单成功,请等待接单!");
                            bindOrder(new ShopOrder(rspShopOrderDetail.getData()));
                            // The cart is cleared only after the new order's detail is bound, so a
                            // failure at any step leaves the cart intact.
                            ShoppingCart.getInstance().clearCart();
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UserManager.handleError(throwable);
                        // Four err_code values each have their own toast; any other code, or a
                        // network failure, falls back to the generic failure toast.
                        if ("10004".equals(throwable.getMessage())) {
                            ToastUtils.showToast("商品已售罄");
                        } else if ("10030".equals(throwable.getMessage())) {
                            ToastUtils.showToast("商城已关闭");
                        } else if ("10031".equals(throwable.getMessage())) {
                            ToastUtils.showToast("无效的商品");
                        } else if ("10032".equals(throwable.getMessage())) {
                            ToastUtils.showToast("商品已下架");
                        } else {
                            ToastUtils.showToast("创建订单失败,请稍后再试!");
                        }
                        LogUtils.log("OrderDetailActivityViewModel", "requestData, error! throwable = " + throwable.getMessage());
                    }
                });
    }

    private void cancelOrder() {
        RequestParams params = new RequestParams();
        params.addLong("id", order.getOrderId());

        Observable<RspOnlyErrorCode> observable = api.cancelOrder(UserManager.getToken(), params.toRequestBody());

        // Same pattern as createOrder: a non-zero err_code aborts with the code as the message;
        // otherwise the detail is fetched again so the screen shows the server's new status.
        observable.flatMap(new Function<RspOnlyErrorCode, Observable<RspShopOrderDetail>>() {
            @Override
            public Observable<RspShopOrderDetail> apply(RspOnlyErrorCode onlyErrorCode) throws Exception {
                if (onlyErrorCode.getErr_code() != 0) {
                    return Observable.error(new Throwable(String.valueOf(onlyErrorCode.getErr_code())));
                } else {
                    return api.getOrderDetail(UserManager.getToken(), new RequestParams().addLong("id", order.getOrderId()).toFlatMap());
                }
            }
        }).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspShopOrderDetail>() {
                    @Override
                    public void accept(RspShopOrderDetail rspShopOrderDetail) throws Exception {
                        loading.set(false);
                        if (rspShopOrderDetail != null && rspShopOrderDetail.getData() != null) {
                            showError.set(false);
                            ToastUtils.showToast("成功取消订单!");
                            bindOrder(new ShopOrder(rspShopOrderDetail.getData()));
                            EventBus.getDefault().post(new EventMessage<String>("KEY_CANCEL_ORDER"));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A non-zero err_code also arrives here, since flatMap turned it into an
                        // error; it is only logged and handed to UserManager.
                        LogUtils.log("OrderDetailActivityViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        UserManager.handleError(throwable);
                    }
                });
    }


    private void deleteOrder() {
        RequestParams params = new RequestParams();
        params.addLong("id", order.getOrderId());

        Observable<RspOnlyErrorCode> observable = api.deleteOrder(UserManager.getToken(), params.toRequestBody());

        observable.subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspOnlyErrorCode>() {
                    @Override
                    public void accept(RspOnlyErrorCode onlyErrorCode) throws Exception {
                        loading.set(false);
                        // Only err_code 0 posts KEY_DELETE_ORDER and closes the screen; otherwise
                        // the screen stays open with no message.
                        if (onlyErrorCode != null && onlyErrorCode.getErr_code() == 0) {
                            ToastUtils.showToast("删除成功!");
                            EventBus.getDefault().post(new EventMessage<String>("KEY_DELETE_ORDER"));
                            activity.finish();
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("OrderDetailActivityViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        loading.set(false);
                        UserManager.handleError(throwable);

                    }
                });
    }

    /**
     * Keeps only product id and quantity per item, in list order; an empty cart gives an empty
     * list.
     */
    private List<Product.ProductsBean> toProducts(List<ShopProduct> apiList) {
        List<Product.ProductsBean> result = new ArrayList<>();
        for (ShopProduct old : apiList) {
            Product.ProductsBean item = new Product.ProductsBean();
            item.setProduct_id(old.getProductId());
            item.setQuantity(old.getQuantity());
            result.add(item);
        }
        return result;
    }

    public void loadCartOrder() {
        ShopOrder order = new ShopOrder();
        order.setProducts(ShoppingCart.getInstance().getGoods());
        // The cart total is cast to int for the order price, the same value bindOrder divides by
        // 100 to show. The order has no id or status beyond its defaults.
        order.setPrice((int) ShoppingCart.getInstance().getTotalPrice());
        bindOrder(order);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only KEY_CHANGE_INFO is handled, and it rereads the saved contact.
        switch (message.tag) {
            case "KEY_CHANGE_INFO":
                loadContactInfo();
                break;
            default:
                break;
        }
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * Returns false and shows a toast when CustomWifiManager reports no authentication; it does
     * not check the user's login.
     */
    private boolean checkLogin() {
        boolean result = true;
        if (!CustomWifiManager.getInstance().isAuthed()) {
            ToastUtils.showToast(com.seltara.crhtv.R.string.no_connect_auth_wifi_tip);
            result = false;
        }
        return result;
    }
}
