package unnamed;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

final class AuthPositiveListener implements DialogInterface.OnClickListener {

  private static final AuthPositiveListener instance = new AuthPositiveListener();

  private AuthPositiveListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
    // The dialog is closed first; CustomWifiManager then handles this event on the main thread by
    // rescanning and opening the network list.
    EventBus.getDefault().post(new WifiDialogEvent(WifiDialogEvent.TYPE_SHOW_WIFI));
  }
}
