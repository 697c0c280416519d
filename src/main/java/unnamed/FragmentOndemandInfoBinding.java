/*
 * Binds a layout whose root LinearLayout holds a RecyclerView and exposes that RecyclerView for
 * callers to configure. Nothing is observed, so executeBindings only clears the dirty flags and
 * onFieldChange always returns false.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seltara.crhtv.R;

public class FragmentOndemandInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id container goes to slot 1 and is exposed as recyclerView; the root, slot
        // 0, is the private container field.
        sViewsWithIds.put(R.id.container, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public FragmentOndemandInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Found by id, so its tag is left untouched, unlike the root below.
        this.recyclerView = (RecyclerView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag; it just makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No views depend on data, so clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOndemandInfoBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if ("layout/fragment_ondemand_info_0".equals(view.getTag())) {
            return new FragmentOndemandInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
