/*
 * Click handler for the header that closes the editor by invoking the adapter's dismiss callback.
 */
package unnamed;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {

    private final ChannelEditAdapter adapter;

    private HeaderClickListener( ChannelEditAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create( ChannelEditAdapter adapter) {
        return new HeaderClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        // dismissCallback is the one the popup installs through setDismissCallback.
        adapter.dismissCallback.onDismiss();
    }
}
