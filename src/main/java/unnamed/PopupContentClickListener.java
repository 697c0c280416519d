/*
 * Closes the cart popup when its content area is tapped; ShoppingCartPopup overrides dismiss to
 * slide the list out before the window closes, and the isShowing check skips that animation when
 * the popup is already hidden.
 */
package unnamed;

import android.view.View;

final class PopupContentClickListener implements View.OnClickListener {

    private final ShoppingCartPopup target;

    private PopupContentClickListener(ShoppingCartPopup target) {
        this.target = target;
    }

    public static View.OnClickListener create(ShoppingCartPopup target) {
        return new PopupContentClickListener(target);
    }

    @Override
    public void onClick(View v) {
        if (target.isShowing()) {
            target.dismiss();
        }
    }
}
