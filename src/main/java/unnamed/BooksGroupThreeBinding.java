/*
 * Binds a row layout holding three copies of one item layout to a GroupViewModel, and hands its
 * first, second and third ChannelItemViewModel to the three contained item bindings. Each change
 * is recorded as a bit in mDirtyFlags, set by setModel, by invalidateAll, or by onFieldChange when
 * a child binding reports field id 0. executeBindings later takes and clears those bits, pushes
 * the item models only when the model bit or the full-refresh bit is set, and then runs each
 * child's pending bindings. Every read and write of the flags happens under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class BooksGroupThreeBinding extends ViewDataBinding  {

    /**
     * Describes the three included item layouts on the root, placed in binding slots 1, 2 and 3.
     * Slot 0 is the root LinearLayout, so mapBindings is asked for four slots.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"crh_books_group_three_item", "crh_books_group_three_item", "crh_books_group_three_item"},
            new int[] {1, 2, 3},
            new int[] {com.seltara.crhtv.R.layout.crh_books_group_three_item, com.seltara.crhtv.R.layout.crh_books_group_three_item, com.seltara.crhtv.R.layout.crh_books_group_three_item});
        sViewsWithIds = null;
    }
    // views
    public final BooksGroupThreeItemBinding firstItem;
    private final LinearLayout mboundView0;
    public final BooksGroupThreeItemBinding secondItem;
    public final BooksGroupThreeItemBinding thirdItem;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Read only by executeBindings, after setModel sets bit 0x8. A null model leaves all three
     * items with a null model.
     */
    private GroupViewModel mModel;

    public BooksGroupThreeBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three local ids, 0 to 2, that onFieldChange handles, one per contained
        // item binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstItem = (BooksGroupThreeItemBinding) bindings[1];
        setContainedBinding(this.firstItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondItem = (BooksGroupThreeItemBinding) bindings[2];
        setContainedBinding(this.secondItem);
        this.thirdItem = (BooksGroupThreeItemBinding) bindings[3];
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings pushes the model,
        // possibly null, into all three items.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 is in the 0x18 mask, so every branch of
                // executeBindings still runs.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so a full refresh also redraws their views instead
        // of only re-pushing their models.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child in order. The first
            // pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setModel(GroupViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 marks a new group model. Through the 0x18 mask, executeBindings treats it
            // the same as the full-refresh bit 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public GroupViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 stand for firstItem, secondItem and thirdItem in that order. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((BooksGroupThreeItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((BooksGroupThreeItemBinding) object, fieldId);
            case 2 :
                return onChangeThirdItem((BooksGroupThreeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(BooksGroupThreeItemBinding FirstItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bits 0x1, 0x2 and 0x4 record which child reported field id 0.
                    // executeBindings tests none of them, because it runs all three children's
                    // bindings on every pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondItem(BooksGroupThreeItemBinding SecondItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdItem(BooksGroupThreeItemBinding ThirdItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The snapshot and the clear happen together under the lock, so a change that arrives
            // during binding sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelItemViewModel modelFirstItem = null;
        GroupViewModel model = mModel;
        ChannelItemViewModel modelThirdItem = null;
        ChannelItemViewModel modelSecondItem = null;

        // Example: after setModel only, dirtyFlags is 0x8, and 0x8 & 0x18 = 0x8, so the item
        // models are read. After a child change only (0x1), the result is 0 and the items keep
        // their models.
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null model the three locals stay null, and each item is handed a null
                // model below.
                if (model != null) {
                    // read model.firstItem
                    modelFirstItem = model.getFirstItem();
                    // read model.secondItem
                    modelSecondItem = model.getSecondItem();
                    // read model.thirdItem
                    modelThirdItem = model.getThirdItem();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.firstItem.setModel(modelFirstItem);
            this.secondItem.setModel(modelSecondItem);
            this.thirdItem.setModel(modelThirdItem);
        }
        // Runs whatever the flags are, so each child applies its own pending changes, including
        // those caused by the setModel calls just above.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
    public static BooksGroupThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException that
        // shows the tag found.
        if (!"layout/crh_books_group_three_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); };
        return new BooksGroupThreeBinding(bindingComponent, view);
    }
}
