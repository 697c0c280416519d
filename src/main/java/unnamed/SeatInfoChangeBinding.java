/*
 * Binding for a seat-info layout that only exposes views found by id: three RelativeLayouts for
 * car number, seat number and seat letter, and a title TextView. It has no model and no observed
 * fields, so executeBindings only clears the pending flag and nothing is written to the views.
 * Callers fill these views themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class SeatInfoChangeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout carNumber;
    public final RelativeLayout seatLetter;
    public final RelativeLayout seatNumber;
    public final TextView title;
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public SeatInfoChangeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root at index 0 plus the four id views mapped in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds);
        this.carNumber = (RelativeLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.seatLetter = (RelativeLayout) bindings[3];
        this.seatNumber = (RelativeLayout) bindings[2];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One pending bit so hasPendingBindings reports true until the first executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static SeatInfoChangeBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException names the tag found.
        if (!"layout/seat_info_change_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SeatInfoChangeBinding(bindingComponent, root);
    }
    static {
        // Each index here matches the slot cast for that view in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_number, 1);
        sViewsWithIds.put(R.id.seat_number, 2);
        sViewsWithIds.put(R.id.seat_letter, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
}
