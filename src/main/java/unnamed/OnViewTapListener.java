/*
 * Receives single taps in raw view coordinates when no photo tap handled them.
 */
package unnamed;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
