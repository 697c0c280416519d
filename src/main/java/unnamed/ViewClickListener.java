/*
 * Abstract single-method click callback; FeedViewModel exposes one as its refresh listener.
 */
package unnamed;

import android.view.View;

public abstract class ViewClickListener {

    public abstract void onClick(View view);
}
