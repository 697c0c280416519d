/*
 * Binds a seat-change dialog by capturing its title text and three RelativeLayout sections for car
 * number, seat number and seat letter into fields, with no model or observed fields. The
 * constructor fills five slots, clears the root's tag and calls invalidateAll. executeBindings
 * only takes and clears the dirty flag, so no view property is set here. bind checks the root's
 * tag before constructing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class DialogSeatInfoChangeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array the constructor reads; the root takes slot 0
     * without an entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.car_number, 1);
        sViewsWithIds.put(R.id.seat_number, 2);
        sViewsWithIds.put(R.id.seat_letter, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    // views
    public final android.widget.RelativeLayout carNumber;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout seatLetter;
    public final android.widget.RelativeLayout seatNumber;
    public final android.widget.TextView title;

    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    public DialogSeatInfoChangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and ids 1 to 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.carNumber = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seatLetter = (android.widget.RelativeLayout) bindings[3];
        this.seatNumber = (android.widget.RelativeLayout) bindings[2];
        this.title = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, so plain assignment is enough.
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

    public static DialogSeatInfoChangeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws instead of building a binding over the wrong layout.
        if (!"layout/dialog_seat_info_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSeatInfoChangeBinding(bindingComponent, view);
    }
}
