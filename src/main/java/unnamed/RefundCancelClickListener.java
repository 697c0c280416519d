/*
 * Click listener that passes a tap on the cancel text to the dialog's listener, reading that
 * listener from the dialog when the tap happens.
 */
package unnamed;

import android.view.View;

/**
 * Forwards a tap on the cancel text to the dialog's listener.
 */
final class RefundCancelClickListener implements View.OnClickListener {

    private final RefundConfirmDialog target;

    private RefundCancelClickListener(RefundConfirmDialog target) {
        this.target = target;
    }

    /**
     * Each call wraps the given dialog in a new listener. It holds a strong reference to the
     * dialog.
     */
    public static View.OnClickListener create(RefundConfirmDialog target) {
        return new RefundCancelClickListener(target);
    }

    /**
     * target.listener is read at tap time, so if the dialog's listener was replaced after
     * creation, the current one is called.
     */
    @Override
    public void onClick(View v) {
        // Only attached when the listener was non-null at the time the dialog was created.
        target.listener.onCancel();
    }
}
