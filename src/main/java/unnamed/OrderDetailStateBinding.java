/*
 * Binds an order status row to an OrderStateViewModel. An integer status code decides which of a
 * divider and two side layouts are shown, while name, icon and remark fields fill three other
 * views. Changes in the four observed fields set bits 0x1 to 0x8, replacing the view model sets
 * 0x10 and a full invalidation sets 0x20. executeBindings snapshots and clears these bits under
 * the lock and redoes only the affected reads and view updates.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

public class OrderDetailStateBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.view.View dividerView;
    private final android.widget.LinearLayout leftLayout;
    private final android.widget.LinearLayout rightLayout;
    private final android.widget.LinearLayout stateLayout;
    private final android.widget.TextView valueView;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView nameView;
    // variables
    private  OrderStateViewModel mViewModel;

    /**
     * Four observed slots, 0 to 3, and seven views. Index 0 is stateLayout, 1 and 2 are the icon
     * and name, 3 is the divider, 4 and 5 are the two side layouts and 6 is the value text.
     */
    public OrderDetailStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[4];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[5];
        this.rightLayout.setTag(null);
        this.stateLayout = (android.widget.LinearLayout) bindings[0];
        this.stateLayout.setTag(null);
        this.valueView = (android.widget.TextView) bindings[6];
        this.valueView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x20, which is present in every mask of executeBindings, so the next pass
     * reruns all reads and all view updates.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Raising 0x10 reruns every block. A null view model reads as status 0, which fails the == 4
     * and == 6 tests and passes != 3, so only dividerView is left visible, and name, icon and
     * value all become null.
     */
    public void setViewModel(OrderStateViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeViewModelName((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIcon((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelValue((ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableInt ViewModelState, int fieldId) {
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
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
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
    private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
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
    private boolean onChangeViewModelValue(ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed in one locked step, so a change reported while the views
        // are being set is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameValue = null;
        ObservableInt viewModelState = null;
        int viewModelStateGetIntViewVisibilityVisibleIntViewVisibilityGone = 0;
        int viewModelStateInt4ViewVisibilityVisibleIntViewVisibilityGone = 0;
        int viewModelStateInt6ViewVisibilityVisibleIntViewVisibilityGone = 0;
        OrderStateViewModel viewModel = mViewModel;
        java.lang.String viewModelValueValue = null;
        Drawable viewModelIconValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Slot 0 reads statusCode, whose value alone drives three visibilities; a missing
            // field reads as 0.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.statusCode;
                }
                updateRegistration(0, viewModelState);
                int viewModelStateGetIntView = 0;
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGetIntView = viewModelState.get();
                }
                // Worked cases: code 4 shows leftLayout and the divider and hides rightLayout;
                // code 6 shows rightLayout and the divider and hides leftLayout; code 3 hides all
                // three; any other code shows only the divider.
                boolean viewModelStateInt4 = viewModelStateGetIntView == 4;
                boolean viewModelStateInt6 = viewModelStateGetIntView == 6;
                boolean viewModelStateNotInt3 = viewModelStateGetIntView != 3;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelStateInt4) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelStateInt6) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelStateNotInt3) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.state.get() == 4 ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelStateInt4ViewVisibilityVisibleIntViewVisibilityGone = viewModelStateInt4 ? View.VISIBLE : View.GONE;
                // read viewModel.state.get() == 6 ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelStateInt6ViewVisibilityVisibleIntViewVisibilityGone = viewModelStateInt6 ? View.VISIBLE : View.GONE;
                // read viewModel.state.get() != 3 ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelStateGetIntViewVisibilityVisibleIntViewVisibilityGone = viewModelStateNotInt3 ? View.VISIBLE : View.GONE;
            }
            // Slot 1 reads statusText for nameView, slot 2 reads statusIcon for iconView and slot
            // 3 reads remark for valueView.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.statusText;
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.value
                    viewModelNameValue = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Drawable> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.statusIcon;
                }
                updateRegistration(2, viewModelIcon);
                if (viewModelIcon != null) {
                    // read viewModel.icon.value
                    viewModelIconValue = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelValue = null;
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.remark;
                }
                updateRegistration(3, viewModelValue);
                if (viewModelValue != null) {
                    // read viewModel.value.value
                    viewModelValueValue = viewModelValue.get();
                }
            }
        }
        // iconView is handed the drawable itself, null included, whenever slot 2, the view model
        // bit or a full invalidation calls for it.
        if ((dirtyFlags & 0x34L) != 0) {
            this.iconView.setImageDrawable(viewModelIconValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, viewModelNameValue);
        }
        // All three visibilities are applied together, because they come from the single status
        // read guarded by the same 0x31 mask.
        if ((dirtyFlags & 0x31L) != 0) {
            this.dividerView.setVisibility(viewModelStateGetIntViewVisibilityVisibleIntViewVisibilityGone);
            this.leftLayout.setVisibility(viewModelStateInt4ViewVisibilityVisibleIntViewVisibilityGone);
            this.rightLayout.setVisibility(viewModelStateInt6ViewVisibilityVisibleIntViewVisibilityGone);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindings.setTextIfChanged(this.valueView, viewModelValueValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.state.get() != 3 is false
        flag 7 (0x80L): viewModel.state.get() != 3 is true
        flag 8 (0x100L): viewModel.state.get() == 4 is false
        flag 9 (0x200L): viewModel.state.get() == 4 is true
        flag 10 (0x400L): viewModel.state.get() == 6 is false
        flag 11 (0x800L): viewModel.state.get() == 6 is true
    flag mapping end*/

    public static OrderDetailStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; any other tag, null included,
        // throws a RuntimeException that names it.
        if (!"layout/order_detail_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailStateBinding(bindingComponent, view);
    }
}
