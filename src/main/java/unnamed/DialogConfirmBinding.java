/*
 * Holds typed references to a confirm dialog's close icon, title, and confirm and cancel texts,
 * found by their resource ids. It binds no variables, so callers set text and listeners on the
 * public fields themselves, and its dirty-flag methods only track and clear one full-refresh bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class DialogConfirmBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot. confirm comes from tv_ok in slot 3 and cancel from
        // tv_cancel in slot 4, so the field order differs from the slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    public final ImageView close;
    private final RelativeLayout mboundView0;
    public final TextView title;
    public final TextView cancel;
    public final TextView confirm;
    // runtime
    private long mDirtyFlags = -1L;

    public DialogConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are watched, hence the 0 here and the empty switch in
        // onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root RelativeLayout at 0 plus the four id-mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.cancel = (TextView) bindings[4];
        this.confirm = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work done, so hasPendingBindings turns false after
            // one pass and no view changes.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static DialogConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_confirm_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); };
        return new DialogConfirmBinding(bindingComponent, view);
    }
}
