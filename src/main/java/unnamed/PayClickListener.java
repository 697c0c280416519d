/*
 * Relays clicks on the cart popup's pay button to the listener set through
 * ShoppingCartPopup.setListener and passes the clicked view on; with no listener set, the click is
 * ignored.
 */
package unnamed;

import android.view.View;

final class PayClickListener implements View.OnClickListener {

    private final ShoppingCartPopup target;

    private PayClickListener(ShoppingCartPopup target) {
        this.target = target;
    }

    public static View.OnClickListener create(ShoppingCartPopup target) {
        return new PayClickListener(target);
    }

    @Override
    public void onClick(View v) {
        if (target.listener != null) {
            target.listener.onClick(v);
        }
    }
}
