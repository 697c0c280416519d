/*
 * Binds a layout whose only captured view is its root RelativeLayout, with no variables, child
 * fields or observed slots. The constructor reads one slot, clears the root's tag and calls
 * invalidateAll; executeBindings only clears the dirty flag, so no view changes on rebind. bind
 * accepts only a root with this layout's tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public class EmptyFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id; the root alone fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;


    public EmptyFragmentBinding(DataBindingComponent bindingComponent, View root) {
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
            // Only bit 1 exists, so assignment is enough.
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

    public static EmptyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or different tag.
        if (!"layout/empty_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyFragmentBinding(bindingComponent, view);
    }
}
