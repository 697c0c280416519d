/*
 * Binds a row of three identical included item layouts to a GroupViewModel, handing its first,
 * second and third ChannelItemViewModel to the matching item binding. This binding has no views of
 * its own to update. It only forwards models and then runs each child's pending work.
 * invalidateAll and hasPendingBindings fan out to all three children, so a full refresh or a
 * pending check covers the whole row.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seltara.crhtv.R;

public class MusicGroupThreeBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // There are four slots: the root LinearLayout at 0 and three includes of the same layout
        // at 1, 2 and 3.
        includes = new IncludedLayouts(4);

        includes.setIncludes(0, new String[]{"crh_music_group_two_item", "crh_music_group_two_item", "crh_music_group_two_item"},
                new int[]{1, 2, 3}, new int[]{R.layout.crh_music_group_two_item,
                        R.layout.crh_music_group_two_item, R.layout.crh_music_group_two_item});
        // No views are looked up by id; everything arrives through the tagged root and the
        // includes.
        viewIdMap = null;
    }

    private final LinearLayout container;
    public final MusicGroupTwoItemBinding firstItem;
    public final MusicGroupTwoItemBinding secondItem;
    public final MusicGroupTwoItemBinding thirdItem;

    private GroupViewModel viewModel;

    // one bit per included binding, 0x8 for the view model, 0x10 for a full rebind
    private long dirtyFlags = -1;

    public MusicGroupThreeBinding(DataBindingComponent bindingComponent, View root) {
        // There are three observable slots, one per child binding, matching local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.firstItem = (MusicGroupTwoItemBinding) bindings[1];
        // Each child is registered as contained, and onFieldChange receives its changes under
        // local ids 0, 1 and 2.
        setContainedBinding(this.firstItem);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondItem = (MusicGroupTwoItemBinding) bindings[2];
        setContainedBinding(this.secondItem);
        this.thirdItem = (MusicGroupTwoItemBinding) bindings[3];
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside the 0x18 mask that executeBindings tests, so a full rebind re-reads
            // all three item models and sends them to the children.
            dirtyFlags = 0x10L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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

    public void setViewModel(GroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 alone also passes the 0x18 test, so a new group model is forwarded to all three
            // items, even ones whose item did not change.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public GroupViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstItem((MusicGroupTwoItemBinding) object, fieldId);
            case 1:
                return onChangeSecondItem((MusicGroupTwoItemBinding) object, fieldId);
            case 2:
                return onChangeThirdItem((MusicGroupTwoItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstItem(MusicGroupTwoItemBinding FirstItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bits 0x1, 0x2 and 0x4 fall outside 0x18. A child change therefore schedules
                    // a pass that skips setModel and only runs the children's own pending work.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondItem(MusicGroupTwoItemBinding SecondItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdItem(MusicGroupTwoItemBinding ThirdItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupViewModel viewModel = this.viewModel;
        ChannelItemViewModel viewModelSecondItem = null;
        ChannelItemViewModel viewModelThirdItem = null;
        ChannelItemViewModel viewModelFirstItem = null;

        if ((dirtyFlags & 0x18L) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                // With a null group model, all three children receive null.
                if (viewModel != null) {
                    // read viewModel.firstItem
                    viewModelFirstItem = viewModel.getFirstItem();
                    // read viewModel.secondItem
                    viewModelSecondItem = viewModel.getSecondItem();
                    // read viewModel.thirdItem
                    viewModelThirdItem = viewModel.getThirdItem();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.firstItem.setModel(viewModelFirstItem);
            this.secondItem.setModel(viewModelSecondItem);
            this.thirdItem.setModel(viewModelThirdItem);
        }
        // The children run after setModel, so each renders the item it just received; they also
        // run on passes where only a child was dirty.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }

    public static MusicGroupThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact layout tag throws instead of being bound.
        if (!"layout/music_group_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MusicGroupThreeBinding(bindingComponent, view);
    }
}
