/*
 * Binds a delete-search-history dialog whose positive and negative buttons take their click
 * listeners from a DialogButtons model. setModel stores the model, sets bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock,
 * then, if either bit is set, reads both listeners from the model and installs them on the two
 * buttons. No observable fields are registered, so a listener swapped inside the model is not
 * applied until setModel or invalidateAll runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class DialogDeleteSearchHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.layout_button, 4);
        sViewsWithIds.put(R.id.devider, 5);
    }

    // views
    public final android.widget.Button negativeButton;
    public final android.view.View divider;
    public final android.widget.LinearLayout buttonLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView message;
    public final android.widget.Button positiveButton;
    // variables
    private DialogButtons model;
    /**
     * Bit 1 means the model was replaced and bit 2 means a full refresh; the initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;


    public DialogDeleteSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 and 2 hold the two buttons, which have no entry in sViewsWithIds; slots 3 to 5
        // come from that table, and the root is slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.negativeButton = (android.widget.Button) bindings[1];
        this.negativeButton.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.buttonLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message = (android.widget.TextView) bindings[3];
        this.positiveButton = (android.widget.Button) bindings[2];
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending model bit, but the mask 0x3 in executeBindings treats bits
            // 1 and 2 alike, so the buttons are still rewired.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void setModel(DialogButtons Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setModel call during the pass sets a
            // fresh bit and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener negativeListener = null;
        DialogButtons model = this.model;
        android.view.View.OnClickListener positiveListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both listeners stay null and are still installed below, which
            // removes any earlier click handlers from the buttons.
            if (model != null) {
                // read Model.getPositiveClickListener()
                positiveListener = model.getPositiveListener();
                // read Model.getNegativeClickListener()
                negativeListener = model.getNegativeListener();
            }
        }
        // Example: after setModel alone the flags are 1, and 1 & 0x3 is non-zero, so both buttons
        // get the model's current listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.negativeButton.setOnClickListener(negativeListener);
            this.positiveButton.setOnClickListener(positiveListener);
        }
    }

    public static DialogDeleteSearchHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a root inflated from this layout is accepted.
        if (!"layout/dialog_delete_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDeleteSearchHistoryBinding(bindingComponent, view);
    }
}
