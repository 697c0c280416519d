/*
 * Binds a row of two included child item layouts to a GroupViewModel, giving the first and second
 * ChannelItemViewModel to two ChannelChildItemBinding children. Bit 0x4 marks a new model and 0x8
 * a full invalidation. Both bits re-send the items, but only 0x8 pushes the fixed ratio and view
 * type. invalidateAll and hasPendingBindings also cover both children. executeBindings runs each
 * child's bindings after setting its variables, so data and views update in one pass.
 */
package unnamed;

import android.view.View;

public class ChannelGroupTwoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two channel_child_item includes at 1 and 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[]{"channel_child_item", "channel_child_item"},
            new int[]{1, 2},
            new int[] {com.seltara.crhtv.R.layout.channel_child_item, com.seltara.crhtv.R.layout.channel_child_item});        sViewsWithIds = null;
    }
    public final ChannelChildItemBinding mFirstItem;
    public final ChannelChildItemBinding mSecondItem;
    // views
    private final android.widget.LinearLayout mRoot;
    // variables
    private GroupViewModel mData;

    public ChannelGroupTwoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local field ids 0 and 1 that onFieldChange dispatches. The bit
        // layout is therefore one lower than in the three-item row, so 0x4 means data and 0x8
        // means invalidate.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = ((android.widget.LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mFirstItem = (ChannelChildItemBinding) bindings[1];
        setContainedBinding(this.mFirstItem);
        this.mSecondItem = (ChannelChildItemBinding) bindings[2];
        setContainedBinding(this.mSecondItem);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces any pending bits. Because 0x8 is in the 0xc mask, the items
            // are re-sent as well.
            mDirtyFlags = 0x8L;
        }
        mFirstItem.invalidateAll();
        mSecondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row is pending while either child has unexecuted bindings.
        if (mFirstItem.hasPendingBindings()) {
            return true;
        }
        if (mSecondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setData(GroupViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public GroupViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the first child and 1 the second; fieldId 0 from a child sets bit 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((ChannelChildItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((ChannelChildItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(ChannelChildItemBinding FirstItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondItem(ChannelChildItemBinding SecondItem, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupViewModel Data = mData;
        ChannelItemViewModel item = null;
        ChannelItemViewModel item_1 = null;

        // 0xc = 0x4 | 0x8, meaning a new model or a full invalidation. A null model hands both
        // children null items.
        if ((dirtyFlags & 0xcL) != 0 && Data != null) {
            item = Data.getFirstItem();
            item_1 = Data.getSecondItem();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mFirstItem.setItem(item);
            this.mSecondItem.setItem(item_1);
        }
        // The ratio 0.5714286 and view type 1 are constants, so they are applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mFirstItem.setRatio(Float.valueOf(0.5714286F));
            this.mFirstItem.setViewType(1);
            this.mSecondItem.setRatio(Float.valueOf(0.5714286F));
            this.mSecondItem.setViewType(1);
        }
        // Both children execute after their setters, so the new items are drawn in this pass.
        executeBindingsOn(this.mFirstItem);
        executeBindingsOn(this.mSecondItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChannelGroupTwoItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag ends in a
        // RuntimeException.
        if ("layout/channel_group_two_item_0".equals(root.getTag())) {
            return new ChannelGroupTwoItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());    }
}
