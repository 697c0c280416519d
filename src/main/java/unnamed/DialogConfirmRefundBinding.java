/*
 * Binds a refund-confirmation dialog layout by capturing its title, info text, ok and cancel texts
 * and a divider view into fields, with no model or observed fields to push into them. The
 * constructor fills six slots from the root, clears the root's tag, then calls invalidateAll.
 * executeBindings only takes and clears the dirty flag, so a rebind changes no view. Callers go
 * through bind, which refuses a root whose tag is not this layout's tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class DialogConfirmRefundBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot it fills in the array the constructor reads; slot 0 is the
     * root and has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refund_info, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
        sViewsWithIds.put(R.id.devider, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    // views
    public final android.view.View divider;
    public final android.widget.TextView refundInfo;
    public final android.widget.TextView title;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView okText;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;


    public DialogConfirmRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refundInfo = (android.widget.TextView) bindings[2];
        this.title = (android.widget.TextView) bindings[1];
        this.cancelText = (android.widget.TextView) bindings[5];
        this.okText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, so assigning instead of OR-ing loses
            // nothing.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogConfirmRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, so this binding cannot wrap a view inflated from another
        // layout.
        if (!"layout/dialog_confirm_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmRefundBinding(bindingComponent, view);
    }
}
