/*
 * Formats one ShopProduct line for binding: the title, the quantity as "x" followed by the count,
 * and the price. setOrder keeps the product and calls bindOrder, and the status field is not set
 * here.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableField;

import java.text.DecimalFormat;

public class OrderSummaryViewModel {
    private final Activity activity;
    public ObservableField<String> firstItem = new ObservableField<>();
    public ObservableField<String> orderNo = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    private ShopProduct order;


    public OrderSummaryViewModel(Activity activity) {
        this.activity = activity;
    }

    public void setOrder(ShopProduct order) {
        this.order = order;
        bindOrder(order);
    }

    /**
     * Fills the bound fields from one product line of the order: title, quantity and price.
     */
    public void bindOrder(ShopProduct order) {
        firstItem.set(order.getTitle());
        orderNo.set("x" + order.getQuantity());
        // The price is in hundredths; for example, 1990 gives "¥19.90".
        price.set("¥" + new DecimalFormat("0.00").format(order.getPrice() / 100F));
    }
}
