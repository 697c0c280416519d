/*
 * Shared, stateless click handler for the negative button of the WiFi authentication alert. It
 * only closes the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

final class AuthNegativeListener implements DialogInterface.OnClickListener {

  private static final AuthNegativeListener instance = new AuthNegativeListener();

  private AuthNegativeListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
  }
}
