/*
 * Maps an order status code to the icon and text shown on the order state screen, alongside
 * remark, time and cancellation reason fields for binding. The constructor shows status 2 at
 * first. cancelOrder records the new code in statusCode, sets the reason, and refreshes the icon
 * and text through updateStatus.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import com.seltara.crhtv.R;

public class OrderStateViewModel {
    private final Activity activity;
    /**
     * The constructor's updateStatus(2) replaces this initial icon straight away.
     */
    public ObservableField<Drawable> statusIcon = new ObservableField<>(ResourceUtils.getDrawableById(R.drawable.icn_state_already_refund));
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> remark = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> cancelReason = new ObservableField<>();
    public ObservableInt statusCode = new ObservableInt();

    public OrderStateViewModel(Activity activity) {
        this.activity = activity;
        updateStatus(2);
    }

    public void cancelOrder(int status, ShopOrder.OrderStatus orderStatus) {
        // An order status with action 5 gives the reason "cancelled by the attendant"; a null
        // status or any other action gives "cancelled by the user".
        if (orderStatus != null && orderStatus.getAction() == 5) {
            cancelReason.set("乘务取消");
        } else {
            cancelReason.set("用户主动取消");
        }

        statusCode.set(status);
        updateStatus(status);
    }

    public void setRemark(String remark) {
        this.remark.set(remark);
    }

    public void setTime(String time) {
        this.time.set(time);
    }

    /**
     * Handles codes 2, 3, 4 and 6; any other code leaves the previous icon and text in place.
     */
    private void updateStatus(int status) {
        switch (status) {
            case 2: {
                statusIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_state_wait_process));
                statusText.set(ResourceUtils.getStringById(R.string.state_wait_process));
                break;
            }
            case 3: {
                statusIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_state_already_process));
                statusText.set(ResourceUtils.getStringById(R.string.state_already_process));
                break;
            }
            case 4: {
                statusIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_state_already_deliver));
                statusText.set(ResourceUtils.getStringById(R.string.state_already_deliver));
                break;
            }
            case 6: {
                statusIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_state_cancel_order));
                statusText.set(ResourceUtils.getStringById(R.string.state_cancel_order));
                break;
            }
        }
    }
}
