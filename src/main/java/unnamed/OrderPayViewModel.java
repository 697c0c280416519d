/*
 * Holds bindable state for the payment screen: which of three steps is shown (0, 1 or 2 in
 * currentStep), the pay method, the amount and the order number. It also owns a title bar whose
 * title is fixed to "payment method". setOrder keeps the given ShopOrder and formats its number
 * for display.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.trello.rxlifecycle2.components.RxActivity;

public class OrderPayViewModel {
    private final RxActivity activity;
    public ObservableInt currentStep = new ObservableInt(0);
    public ObservableField<String> payMethod = new ObservableField<>();
    public ObservableField<String> payAmount = new ObservableField<>();
    public ObservableField<String> orderNumber = new ObservableField<>();
    private final TitleBarViewModel titleBar;
    private ShopOrder order;

    public OrderPayViewModel(RxActivity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(activity);
        titleBar.setTitle("支付方式");
    }

    public ObservableField<String> getOrderNumber() {
        return orderNumber;
    }

    public ObservableField<String> getPayMethod() {
        return payMethod;
    }

    public ObservableField<String> getPayAmount() {
        return payAmount;
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public void showStep0() {
        currentStep.set(0);
    }

    public void showStep1() {
        currentStep.set(1);
    }

    public void showStep2() {
        currentStep.set(2);
    }


    public void onPause() {
    }

    public void setOrder(ShopOrder order) {
        this.order = order;
        // order must not be null; its id is shown after the prefix "order number: ".
        orderNumber.set("订单编号: " + order.getOrderId());
    }
}
