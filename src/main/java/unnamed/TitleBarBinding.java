/*
 * Holds references to a title bar layout's root, header background image and toolbar. It has no
 * model variables and no observables, so a binding pass only clears the dirty state and callers
 * use the public fields directly.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class TitleBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views found by id fill slots 1 and 2 of a 3-slot array, with the root in slot 0.
        sViewsWithIds.put(R.id.iv_base_titlebar_bg, 1);
        sViewsWithIds.put(R.id.tb_base_title, 2);
    }

    public final SimpleDraweeView headerBackground;
    // views
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange handles no ids and always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerBackground = (SimpleDraweeView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any set bit makes hasPendingBindings report true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TitleBarBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws instead of building a binding over an unexpected
        // layout.
        if (!"layout/base_header_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBarBinding(bindingComponent, view);
    }
}
