/*
 * Data-binding class for a row holding two included store_group_two_item layouts, each with its
 * own StoreGroupTwoItemBinding. A GroupViewModel supplies the first and second
 * ChannelItemViewModel, which executeBindings passes to the two children on a new model (0x4) or
 * full invalidation (0x8). The children are tracked as contained bindings: invalidation and
 * pending checks reach into them, and every parent pass also executes both children. Bits 0x1 and
 * 0x2 record changes reported by either child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seltara.crhtv.R;

public class StoreGroupTwoBinding extends ViewDataBinding {
    /**
     * Sized for the three binding slots: the root plus two includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final StoreGroupTwoItemBinding groupOne;
    public final StoreGroupTwoItemBinding groupTwo;
    private final LinearLayout root;
    private GroupViewModel model;
    private long dirtyFlags = -1;

    public StoreGroupTwoBinding(DataBindingComponent bindingComponent, View root) {
        // The two observed local fields are the included child bindings themselves.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds);
        this.groupOne = (StoreGroupTwoItemBinding) bindings[1];
        // Links the child so its changes reach onFieldChange and its lifecycle follows the parent.
        setContainedBinding(this.groupOne);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.groupTwo = (StoreGroupTwoItemBinding) bindings[2];
        setContainedBinding(this.groupTwo);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // Full invalidation goes down to both children so they also rebind everything.
        groupOne.invalidateAll();
        groupTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either child still has unapplied changes.
        if (groupOne.hasPendingBindings()) {
            return true;
        }
        if (groupTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setModel(GroupViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public GroupViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 1 are the two included bindings; a change in one sets only its own
                // bit, which the item update below does not test.
                return onChangeGroupOne((StoreGroupTwoItemBinding) object, fieldId);
            case 1 :
                return onChangeGroupTwo((StoreGroupTwoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupOne(StoreGroupTwoItemBinding GroupOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGroupTwo(StoreGroupTwoItemBinding GroupTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelItemViewModel model_secondItem = null;
        GroupViewModel model = this.model;
        ChannelItemViewModel model_firstItem = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null model leaves both items null, so both children are cleared.
                if (model != null) {
                    // read model.firstItem
                    model_firstItem = model.getFirstItem();
                    // read model.secondItem
                    model_secondItem = model.getSecondItem();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.groupOne.setItem(model_firstItem);
            this.groupTwo.setItem(model_secondItem);
        }
        // Children run every pass, right after any new item was set, so they show that item in the
        // same pass.
        executeBindingsOn(groupOne);
        executeBindingsOn(groupTwo);
    }
    public static StoreGroupTwoBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        if (!"layout/store_group_two_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new StoreGroupTwoBinding(bindingComponent, root);
    }
    static {
        // Slots 1 and 2 both inflate the same item layout; slot 0 is the root.
        sIncludes.setIncludes(0, new String[] {"store_group_two_item", "store_group_two_item"},
            new int[] {1, 2}, new int[] {R.layout.store_group_two_item, R.layout.store_group_two_item});
        sViewsWithIds = null;
    }
}
