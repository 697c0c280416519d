/*
 * Builds the two button handlers for a dialog tied to one keyword. Both post a "dialog_dismiss"
 * event, and only the positive one also deletes that keyword through SearchModel. setupListeners
 * must run before either getter is used, because both fields stay null until then.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class DialogButtons {
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public View.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    /**
     * Each call replaces both listeners, so the keyword captured most recently is the one the
     * positive button deletes.
     */
    public void setupListeners(final String keyword) {
        positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMessage("dialog_dismiss"));
                SearchModel.getInstance().deleteKeyword(keyword);
            }
        };
        negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMessage("dialog_dismiss"));
            }
        };
    }
}
