/*
 * Drives the cart bar: it shows the running total, opens and closes the ShoppingCartPopup, and
 * starts checkout. The popup is created on first open and reused after that. dialogShowing is set
 * here when the popup opens and cleared by DismissListener when it closes, and toggleCart and
 * checkout both rely on that flag. EventBus events keep the total and the popup list in step with
 * ShoppingCart, and unregister() must be called to drop the subscription.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.shop.view.OrderDetailActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

public class CartBarViewModel {
    private final Activity activity;
    ShoppingCartPopup dialog;
    public ObservableField<String> totalPrice = new ObservableField<>("0.00");
    boolean dialogShowing = false;
    public static final int CREATE_ORDER = 1;
    public static final int CHECK_ORDER = 2;
    private View bottomView;


    public CartBarViewModel(Activity activity) {
        this.activity = activity;
        bottomView = activity.findViewById(R.id.bottomView);
        EventBusHelper.registerEventBus(this);
    }

    /**
     * An empty cart shows a toast saying the cart is still empty instead of opening
     * OrderDetailActivity. The popup is dismissed only when the flag says it is showing.
     */
    public void checkout() {
        int goodNum = ShoppingCart.getInstance().getGoods().size();
        if (goodNum > 0) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.setFlags(1);
            activity.startActivity(intent);
            if (dialogShowing) {
                dialog.dismiss();
            }
        } else {
            ToastUtils.showToast("购物车还是空空的哦");
        }
    }

    public void toggleCart() {
        if (dialogShowing) {
            dialog.dismiss();
        } else {
            int goodNum = ShoppingCart.getInstance().getGoods().size();
            if (goodNum > 0) {
                showCartDialog();
            } else {
                ToastUtils.showToast("购物车还是空空的哦");
            }
        }
    }

    private void showCartDialog() {
        // Listeners are attached once, when the popup is created, so reopening reuses the same
        // popup and callbacks.
        if (dialog == null) {
            dialog = new ShoppingCartPopup(activity);
            dialog.setOnDismissListener(DismissListener.create(this));
            dialog.setListener(CartClickListener.create(this));
        }
        dialog.showAt(bottomView);
        dialogShowing = true;
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        if ("KEY_UPDATE_TOTAL_PRICE".equals(event.tag)) {
            updateTotalPrice();
            if (dialog != null) {
                dialog.updateTotalPrice();
            }
        } else if ("KEY_UPDATE_GOODS_NUM".equals(event.tag)) {
            // Removing the last item dismisses the open popup, which also clears dialogShowing
            // through DismissListener.
            int num = ShoppingCart.getInstance().getGoods().size();
            if (num < 1) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // the popup only exists once the cart has been opened
            if (dialog != null) {
                dialog.refreshGoods();
            }

        } else if ("KEY_CLEAR_SHOPPING_CART".equals(event.tag)) {
            updateTotalPrice();
            if (dialog != null) {
                dialog.updateTotalPrice();
            }
        }
    }

    public void updateTotalPrice() {
        // The total comes from ShoppingCart in hundredths and is shown with two decimals; for
        // example, 1234 becomes "12.34" and 5 becomes "0.05".
        totalPrice.set(new DecimalFormat("0.00").format(ShoppingCart.getInstance().getTotalPrice() / 100F));

    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }
}
