/*
 * Relays clicks on the cart popup's bottom bar to the same listener the pay button uses, so the
 * clicked view passed along is the only thing that separates the two sources; nothing happens when
 * no listener is set.
 */
package unnamed;

import android.view.View;

final class PopupBottomClickListener implements View.OnClickListener {

    private final ShoppingCartPopup target;

    private PopupBottomClickListener(ShoppingCartPopup target) {
        this.target = target;
    }

    public static View.OnClickListener create(ShoppingCartPopup target) {
        return new PopupBottomClickListener(target);
    }

    @Override
    public void onClick(View v) {
        if (target.listener != null) {
            target.listener.onClick(v);
        }
    }
}
