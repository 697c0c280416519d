/*
 * Wraps one cart product for a list row with editable quantity. The quantity starts from the
 * product's own count and changes in step with the ShoppingCart singleton, so the row and the cart
 * stay together; setItem rebinds a reused row.
 */
package unnamed;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.ObservableInt;

import java.text.DecimalFormat;

public class CartItemViewModel extends BaseObservable {
    private ShopProduct item;
    public ObservableInt quantity = new ObservableInt();
    private Activity activity;


    public CartItemViewModel(Activity activity, ShopProduct item) {
        this.activity = activity;
        this.item = item;
        quantity.set(item.getQuantity());
    }

    public String getImageUrl() {
        return (item.getImages() != null && item.getImages().size() > 0) ? item.getImages().get(0) : null;
    }

    public String getTitle() {
        return item.getTitle();
    }

    public String getPriceText() {
        // Price is held in hundredths: 1999 divided by 100 and formatted to two decimals shows
        // 19.99.
        return new DecimalFormat("0.00").format(item.getPrice() / 100f);
    }

    public void increaseQuantity() {
        quantity.set(quantity.get() + 1);
        ShoppingCart.getInstance().addGoods(item);
    }

    public void decreaseQuantity() {
        // Stops at zero, so a further tap neither goes negative nor removes goods from the cart.
        if (quantity.get() > 0) {
            quantity.set(quantity.get() - 1);
            ShoppingCart.getInstance().removeGoods(item);
        }
    }

    public void setItem(ShopProduct item) {
        this.item = item;
        quantity.set(item.getQuantity());
        notifyChange();
    }
}
