/*
 * Binds a row layout holding two copies of one item layout to a GroupViewModel, and passes its
 * first and second ChannelItemViewModel to the two contained item bindings. Bits in mDirtyFlags
 * are 0x1 and 0x2 for child changes, 0x4 for a new model and 0x8 for a full refresh, and they are
 * set under the instance lock. executeBindings takes and clears them, pushes the item models only
 * when 0x4 or 0x8 is set, then runs both children's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MusicGroupTwoBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout at 0 and the included items at 1 and 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"crh_music_group_two_item", "crh_music_group_two_item"},
            new int[] {1, 2},
            new int[] {com.seltara.crhtv.R.layout.crh_music_group_two_item, com.seltara.crhtv.R.layout.crh_music_group_two_item});
        sViewsWithIds = null;
    }
    // views
    public final MusicGroupTwoItemBinding firstItem;
    private final LinearLayout mboundView0;
    public final MusicGroupTwoItemBinding secondItem;
    // variables
    private long mDirtyFlags = -1L;
    private GroupViewModel mModel;

    public MusicGroupTwoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local ids in onFieldChange: 0 for firstItem and 1 for secondItem.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.firstItem = (MusicGroupTwoItemBinding) bindings[1];
        setContainedBinding(this.firstItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondItem = (MusicGroupTwoItemBinding) bindings[2];
        setContainedBinding(this.secondItem);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x8 is enough, because 0x8 is in 0xc, the only mask
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // Both children are invalidated too, so a full refresh reaches their views as well.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    public void setModel(GroupViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Together with 0x8, bit 0x4 makes up the 0xc mask. Example: 0x4 & 0xc = 0x4, so both
            // item models are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public GroupViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((MusicGroupTwoItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((MusicGroupTwoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(MusicGroupTwoItemBinding FirstItem, int fieldId) {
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
    private boolean onChangeSecondItem(MusicGroupTwoItemBinding SecondItem, int fieldId) {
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
        ChannelItemViewModel modelFirstItem = null;
        ChannelItemViewModel modelSecondItem = null;
        GroupViewModel model = mModel;

        // A child change alone (0x1 or 0x2) gives 0 here, so the items keep their current models
        // and only re-run their own bindings below.
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null model both locals stay null, and each item is handed a null model.
                if (model != null) {
                    // read model.firstItem
                    modelFirstItem = model.getFirstItem();
                    // read model.secondItem
                    modelSecondItem = model.getSecondItem();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.firstItem.setModel(modelFirstItem);
            this.secondItem.setModel(modelSecondItem);
        }
        // Runs even when no bit is set, so each child applies its own pending work, including the
        // models set just above.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }
    public static MusicGroupTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException that
        // shows the tag found.
        if (!"layout/crh_music_group_two_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); };
        return new MusicGroupTwoBinding(bindingComponent, view);
    }
}
