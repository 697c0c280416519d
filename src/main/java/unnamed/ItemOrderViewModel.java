/*
 * Backs one row of an order list. bindOrder copies a ShopOrder into observable strings: the first
 * three product images, the price, the product count, the creation time and a status label.
 * Tapping the row opens the order detail screen. The action buttons cancel, delete or lead to the
 * product list depending on the order's status code. Cancel and delete ask for confirmation in a
 * dialog and call the order API with the user's token on an I/O scheduler. They report success on
 * the main thread through EventBus messages. Both button handlers first require CustomWifiManager
 * to report authentication.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspOnlyErrorCode;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.OrderDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

public class ItemOrderViewModel {
    private final Activity activity;
    /**
     * Set only by bindOrder; the button handlers read its id and status, so they need a bound
     * order.
     */
    public ShopOrder order;
    public MutableValue<String> orderId = new MutableValue<>();
    public MutableValue<String> image1 = new MutableValue<>();
    public MutableValue<String> image2 = new MutableValue<>();
    public MutableValue<String> image3 = new MutableValue<>();
    public MutableValue<String> price = new MutableValue<>();
    public MutableValue<String> quantity = new MutableValue<>();
    public MutableValue<String> createTime = new MutableValue<>();
    public MutableValue<String> statusText = new MutableValue<>();
    public MutableValue<String> secondaryText = new MutableValue<>();
    public MutableValue<String> primaryText = new MutableValue<>();
    public ObservableBoolean showPrimary = new ObservableBoolean(false);
    public ObservableInt statusColor = new ObservableInt(ResourceUtils.getColorById(R.color.shop_red));
    public MutableValue<Drawable> statusBackground = new MutableValue<>(ResourceUtils.getDrawableById(R.drawable.custom_red_word_button));

    public ItemOrderViewModel(Activity activity) {
        this.activity = activity;
    }


    public void bindOrder(ShopOrder item) {
        // A null order is ignored, and every field keeps its previous value.
        if (item != null) {
            order = item;
            orderId.set(String.valueOf(item.getOrderId()));
            List<ShopProduct> goodsList = item.getProducts();
            // Each of the first three products supplies its first image. A missing product, or a
            // null or empty image list, gives an empty string, so a row with one product shows
            // image1 and blanks the other two.
            if (goodsList.size() >= 1 && goodsList.get(0).getImages() != null && goodsList.get(0).getImages().size() > 0) {
                image1.set(goodsList.get(0).getImages().get(0));
            } else
                image1.set("");

            if (goodsList.size() >= 2 && goodsList.get(1).getImages() != null && goodsList.get(1).getImages().size() > 0) {
                image2.set(goodsList.get(1).getImages().get(0));
            } else
                image2.set("");

            if (goodsList.size() >= 3 && goodsList.get(2).getImages() != null && goodsList.get(2).getImages().size() > 0) {
                image3.set(goodsList.get(2).getImages().get(0));
            } else
                image3.set("");
            // Price is in hundredths: 12345 becomes 123.45.
            price.set(new DecimalFormat("0.00").format(item.getPrice() / 100f));
            // Counts product entries, not their summed quantities: two entries of quantity 3 each
            // show 2.
            quantity.set(String.valueOf(item.getProducts().size()));
            createTime.set(TimeFormatUtils.formatTime(item.getCreatedAt()));
            updateStatus(item.getStatus());
        }
    }

    // Order status: 2 waiting to be accepted, 3 accepted, 4 delivered, 6 cancelled
    private void updateStatus(int status) {
        // Any status other than the four cases leaves the labels from the previous call unchanged.
        switch (status) {
            case 2:
                statusText.set("等待接单");
                primaryText.set("取消订单");
                showPrimary.set(false);
                break;
            case 3:
                statusText.set("已接单，等待配送");
                primaryText.set("取消订单");
                showPrimary.set(false);
                break;
            case 4:
                statusText.set("已送达");
                // Only the delivered state shows the primary button, with delete as the secondary
                // text and buy-again as the primary text.
                showPrimary.set(true);
                secondaryText.set("删除订单");
                primaryText.set("再次购买");
                break;
            case 6:
                statusText.set("订单取消");
                primaryText.set("删除订单");
                showPrimary.set(false);
                break;
        }
    }

    public void onOrderClick() {
        // Ignored until bindOrder has stored an order.
        if (order != null) {
            openOrderDetail();
        }
    }

    private void openOrderDetail() {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.setFlags(2);
        // The detail screen receives the order id under the "order_id" extra.
        intent.putExtra("order_id", order.getOrderId());
        activity.startActivity(intent);
    }


    public void onPrimaryClick() {
        // Without Wi-Fi authentication, only a toast is shown.
        if (!CustomWifiManager.getInstance().isAuthed()) {
            ToastUtils.showToast(R.string.no_connect_auth_wifi_tip);
        } else
            switch (order.getStatus()) {
                case 4:
                case 6:
                    confirmDelete();
                    break;
            }
    }

    public void onSecondaryClick() {
        if (!CustomWifiManager.getInstance().isAuthed()) {
            ToastUtils.showToast(R.string.no_connect_auth_wifi_tip);
        } else
            switch (order.getStatus()) {
                case 2:
                case 3:
                    confirmCancel();

                    break;
                case 4:
                    openAllGoods();
                    break;
                case 6:
                    confirmDelete();
                    break;
            }
    }

    private void confirmCancel() {
        // The dialog is dismissed on either choice; only confirm sends the cancel request.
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

    private void cancelOrder() {
        RequestParams params = new RequestParams();
        params.addLong("id", order.getOrderId());

        // Sent with the current user's token and the order id in the request body; it runs on the
        // I/O scheduler and reports on the main thread.
        ApiClient.getRetrofit().create(ShopOrderApi.class).cancelOrder(UserManager.getToken(), params.toRequestBody())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspOnlyErrorCode>() {
                    @Override
                    public void accept(RspOnlyErrorCode onlyErrorCode) {
                        // A null response or a non-zero err_code is dropped without any message;
                        // only err_code 0 counts as success.
                        if (onlyErrorCode != null && onlyErrorCode.getErr_code() == 0) {
                            ToastUtils.showToast("成功取消订单!");
                            // Updates the row to cancelled at once; the list reloads on
                            // KEY_CANCEL_ORDER.
                            order.setStatus(6);
                            updateStatus(order.getStatus());
                            EventBus.getDefault().post(new EventMessage<String>("KEY_CANCEL_ORDER"));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("ItemOrderViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        UserManager.handleError(throwable);
                    }
                });
    }

    public void openAllGoods() {
        Intent intent = new Intent(activity, AllGoodsActivity.class);
        activity.startActivity(intent);
    }


    public void confirmDelete() {
        // Confirming starts the delete request and then dismisses; cancelling only dismisses.
        final ConfirmDialog dialog = ConfirmDialog.create("确定要删除吗?");
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                deleteOrder();
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });


        dialog.show(activity.getFragmentManager(), "");
    }

    private void deleteOrder() {
        RequestParams params = new RequestParams();
        params.addLong("id", order.getOrderId());

        // Same request shape as cancelOrder: the token, and the order id in the body.
        ApiClient.getRetrofit().create(ShopOrderApi.class).deleteOrder(UserManager.getToken(), params.toRequestBody())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspOnlyErrorCode>() {
                    @Override
                    public void accept(RspOnlyErrorCode onlyErrorCode) {
                        // Only err_code 0 counts as success. The row itself is not changed here;
                        // the method only posts KEY_DELETE_ORDER for subscribers.
                        if (onlyErrorCode != null && onlyErrorCode.getErr_code() == 0) {
                            ToastUtils.showToast("删除成功!");
                            EventBus.getDefault().post(new EventMessage<String>("KEY_DELETE_ORDER"));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("ItemOrderViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        UserManager.handleError(throwable);

                    }
                });
    }
}
