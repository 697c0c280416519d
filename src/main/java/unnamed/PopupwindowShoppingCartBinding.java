/*
 * Holds typed references to the views of a shopping cart popup. The root is a RelativeLayout with
 * a space, a line, a RecyclerView, and a bottom container holding a total price text and a pay
 * button. Nothing is bound from data: there is no setter, onFieldChange always returns false, and
 * executeBindings only clears the bit that invalidateAll sets. The public fields are the only way
 * to reach these views from outside.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PopupwindowShoppingCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by its id at indices 1 to 6. Only the root at index 0 needs no
        // id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.space, 1);
        sViewsWithIds.put(com.seltara.crhtv.R.id.line, 2);
        sViewsWithIds.put(com.seltara.crhtv.R.id.recyclerView, 3);
        sViewsWithIds.put(com.seltara.crhtv.R.id.bottomView, 4);
        sViewsWithIds.put(com.seltara.crhtv.R.id.total_price, 5);
        sViewsWithIds.put(com.seltara.crhtv.R.id.btn_pay, 6);
    }
    // views
    @Nullable
    public final android.widget.LinearLayout bottomContainer;
    @Nullable
    public final android.widget.Button payButton;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View lineView;
    @Nullable
    public final android.support.v7.widget.RecyclerView cartRecyclerView;
    @Nullable
    public final android.widget.Space spaceView;
    @Nullable
    public final android.widget.TextView totalPriceText;

    public PopupwindowShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomContainer = (android.widget.LinearLayout) bindings[4];
        this.payButton = (android.widget.Button) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lineView = (android.view.View) bindings[2];
        this.cartRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.spaceView = (android.widget.Space) bindings[1];
        this.totalPriceText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // From here, hasPendingBindings reports true until the first executeBindings clears bit
        // 0x1.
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
        return false;
    }
    @Override
    protected void executeBindings() {
        // The snapshot is not used further: with nothing bound, clearing mDirtyFlags under the
        // lock is the whole pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static PopupwindowShoppingCartBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException that quotes the tag found.
        if (!"layout/popupwindow_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowShoppingCartBinding(bindingComponent, view);
    }
}
