/*
 * Binds a row of three included child item layouts to a GroupViewModel and hands each child its
 * own ChannelItemViewModel. The parent keeps its own dirty bits, but the views belong to the three
 * ChannelChildItemBinding objects. For that reason invalidateAll and hasPendingBindings also reach
 * into each child, and executeBindings sets the children's variables and then runs their bindings
 * in the same pass. setData sets bit 0x8 and invalidateAll sets 0x10; only these two bits drive
 * the items. The fixed ratio and view type are pushed only on a full invalidation.
 */
package unnamed;

import android.view.View;

public class ChannelGroupThreeItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizing IncludedLayouts at 4 matches the four binding slots. The three includes under
        // root 0 go in slots 1–3, and each is inflated from channel_child_item.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[]{"channel_child_item", "channel_child_item", "channel_child_item"},
            new int[]{1, 2, 3},
            new int[] {com.seltara.crhtv.R.layout.channel_child_item, com.seltara.crhtv.R.layout.channel_child_item,
                com.seltara.crhtv.R.layout.channel_child_item});        sViewsWithIds = null;
    }
    public final ChannelChildItemBinding mFirstItem;
    public final ChannelChildItemBinding mSecondItem;
    public final ChannelChildItemBinding mThirdItem;
    // views
    private final android.widget.LinearLayout mRoot;
    // variables
    private GroupViewModel mData;

    public ChannelGroupThreeItemBinding(DataBindingComponent bindingComponent, View root) {
        // super gets 3 for the local field ids 0–2 in onFieldChange. mapBindings returns the root
        // LinearLayout at 0 and the child bindings at 1–3.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRoot = ((android.widget.LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mFirstItem = (ChannelChildItemBinding) bindings[1];
        // Registering each child as contained links it to this parent binding, while the child
        // keeps its own views and dirty state.
        setContainedBinding(this.mFirstItem);
        this.mSecondItem = (ChannelChildItemBinding) bindings[2];
        setContainedBinding(this.mSecondItem);
        this.mThirdItem = (ChannelChildItemBinding) bindings[3];
        setContainedBinding(this.mThirdItem);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind of the row refreshes every field
        // inside each child, not only the variables this class sets.
        mFirstItem.invalidateAll();
        mSecondItem.invalidateAll();
        mThirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while any child still has unexecuted changes, even when the
        // row's own flags are zero.
        if (mFirstItem.hasPendingBindings()) {
            return true;
        }
        if (mSecondItem.hasPendingBindings()) {
            return true;
        }
        if (mThirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setData(GroupViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in the 0x18 mask, so the next pass fetches all three items from the new
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public GroupViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–2 name the first, second and third child. fieldId 0 from a child sets bit 0x1, 0x2
        // or 0x4 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((ChannelChildItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((ChannelChildItemBinding) object, fieldId);
            case 2 :
                return onChangeThirdItem((ChannelChildItemBinding) object, fieldId);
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
    private boolean onChangeThirdItem(ChannelChildItemBinding ThirdItem, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupViewModel Data = mData;
        ChannelItemViewModel item = null;
        ChannelItemViewModel item_1 = null;
        ChannelItemViewModel item_2 = null;

        // When Data is null all three items stay null, and the children are handed null items.
        if ((dirtyFlags & 0x18L) != 0 && Data != null) {
            item = Data.getFirstItem();
            item_1 = Data.getSecondItem();
            item_2 = Data.getThirdItem();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mFirstItem.setItem(item);
            this.mSecondItem.setItem(item_1);
            this.mThirdItem.setItem(item_2);
        }
        // The ratio 1.4 and view type 2 never depend on data. They are set only when 0x10 marks a
        // full invalidation, such as after construction, and not on each setData.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mFirstItem.setRatio(Float.valueOf(1.4F));
            this.mFirstItem.setViewType(2);
            this.mSecondItem.setRatio(Float.valueOf(1.4F));
            this.mSecondItem.setViewType(2);
            this.mThirdItem.setRatio(Float.valueOf(1.4F));
            this.mThirdItem.setViewType(2);
        }
        // The children run after their variables are set, so the new items reach their views in
        // this same pass. Each child's own flags decide what it redraws.
        executeBindingsOn(this.mFirstItem);
        executeBindingsOn(this.mSecondItem);
        executeBindingsOn(this.mThirdItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChannelGroupThreeItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag ends in a
        // RuntimeException that carries the tag.
        if ("layout/channel_group_three_item_0".equals(root.getTag())) {
            return new ChannelGroupThreeItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());    }
}
