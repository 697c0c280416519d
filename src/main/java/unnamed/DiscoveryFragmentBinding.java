/*
 * Binds a layout whose only captured view is its root RelativeLayout; there are no variables,
 * child fields or observed slots. The constructor reads one slot, clears the root's tag and calls
 * invalidateAll, and executeBindings merely clears the dirty flag. bind accepts only a root
 * carrying this layout's tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public class DiscoveryFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id; only slot 0, the root, is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;


    public DiscoveryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used, so plain assignment replaces the initial all-ones value.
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

    public static DiscoveryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or different tag.
        if (!"layout/discovery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryFragmentBinding(bindingComponent, view);
    }
}
