/*
 * Binds a row of four items to a DetailDialogHolder, with each item shown by its own
 * game_group_four_item child binding. The holder itself is not observed: this binding tracks no
 * observable fields and onFieldChange always returns false. Its views therefore change only after
 * setViewModel or invalidateAll. executeBindings hands one ChannelItemViewModel from the holder to
 * each child through setItem, then runs every child's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seltara.crhtv.R;

public class GameGroupFourBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private DetailDialogHolder mViewModel;
    private long mDirtyFlags = -1L;

    private final GroupFourItemBinding groupItemOne;
    private final LinearLayout groupLayout;
    private final GroupFourItemBinding groupItemTwo;
    private final GroupFourItemBinding groupItemThree;
    private final GroupFourItemBinding groupItemFour;

    static {
        INCLUDES = new IncludedLayouts(5);
        // Slot 0 is the root layout; slots 1 to 4 are four includes of the same layout, each
        // becoming a separate GroupFourItemBinding.
        INCLUDES.setIncludes(0, new String[]{"game_group_four_item", "game_group_four_item", "game_group_four_item", "game_group_four_item"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.game_group_four_item, R.layout.game_group_four_item, R.layout.game_group_four_item, R.layout.game_group_four_item});
        VIEWS_WITH_IDS = null;
    }

    public GameGroupFourBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.groupItemOne = (GroupFourItemBinding) bindings[1];
        setContainedBinding(this.groupItemOne);
        this.groupLayout = (LinearLayout) bindings[0];
        this.groupLayout.setTag(null);
        this.groupItemTwo = (GroupFourItemBinding) bindings[2];
        setContainedBinding(this.groupItemTwo);
        this.groupItemThree = (GroupFourItemBinding) bindings[3];
        setContainedBinding(this.groupItemThree);
        this.groupItemFour = (GroupFourItemBinding) bindings[4];
        setContainedBinding(this.groupItemFour);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the next pass hand items to all four children again; the children are also
            // invalidated so their own views refresh.
            mDirtyFlags = 0x2L;
        }
        this.groupItemOne.invalidateAll();
        this.groupItemTwo.invalidateAll();
        this.groupItemThree.invalidateAll();
        this.groupItemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.groupItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.groupItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.groupItemThree.hasPendingBindings()) {
            return true;
        }
        if (this.groupItemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(DetailDialogHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 also triggers the item hand-off; null is allowed and gives every child a null
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public DetailDialogHolder getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // This binding registers no observable, so there is no id to map.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChannelItemViewModel viewModelFourItemDGet = null;
        ChannelItemViewModel viewModelThreeItemDGet = null;
        ChannelItemViewModel viewModelTwoItemDGet = null;
        ChannelItemViewModel viewModelOneItemDGet = null;
        DetailDialogHolder viewModel = mViewModel;

        // 0x2 is set on a full rebind, 0x1 when a new view model is set
        if ((dirtyFlags & 0x3L) != 0) {
            // Items are fetched only when 0x1 or 0x2 is set, so a change inside the holder after
            // it is set is not seen until the next setViewModel or invalidateAll.
            if (viewModel != null) {
                viewModelTwoItemDGet = viewModel.getItemTwo();
                viewModelThreeItemDGet = viewModel.getItemThree();
                viewModelFourItemDGet = viewModel.getItemFour();
                viewModelOneItemDGet = viewModel.getItemOne();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.groupItemOne.setItem(viewModelTwoItemDGet);
            this.groupItemTwo.setItem(viewModelThreeItemDGet);
            this.groupItemThree.setItem(viewModelFourItemDGet);
            this.groupItemFour.setItem(viewModelOneItemDGet);
        }
        // Runs for every child on each pass, so each child flushes its own pending bits here.
        executeBindingsOn(this.groupItemOne);
        executeBindingsOn(this.groupItemTwo);
        executeBindingsOn(this.groupItemThree);
        executeBindingsOn(this.groupItemFour);
    }

    public static GameGroupFourBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag string is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/game_group_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameGroupFourBinding(bindingComponent, view);
    }
}
