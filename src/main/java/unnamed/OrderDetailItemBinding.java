/*
 * Binds an order item row of five views to an OrderSummaryViewModel through a long of dirty bits.
 * Bits 0x1 to 0x8 come from changes in four observed string fields, 0x10 from replacing the view
 * model and 0x20 from a full invalidation. executeBindings snapshots and clears the bits under the
 * lock, rereads each field whose own bit or either of the 0x30 bits is set, re-registers it in its
 * slot, and writes the value to one view.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

public class OrderDetailItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView timeView;
    private final android.widget.TextView statusView;
    // variables
    private  OrderSummaryViewModel mViewModel;

    /**
     * Asks for four observed slots, 0 to 3 as handled in onFieldChange, and five views. Index 0 is
     * the item layout, 1 the image and 2 to 4 the three text views. invalidateAll runs last, so
     * the first pass fills every view.
     */
    public OrderDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x20, and every mask in executeBindings contains it, so the next pass rewrites
     * all four bound views.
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
     * Raising 0x10 reruns every block, since each mask includes 0x30. With a null view model each
     * value read is null and each view is handed null.
     */
    public void setViewModel(OrderSummaryViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public OrderSummaryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelTime((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelStatus((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelAmount((ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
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
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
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
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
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
        // The bits are copied and zeroed under the lock, so a field change that lands during the
        // view updates below stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeValue = null;
        java.lang.String viewModelTitleValue = null;
        ObservableField<String> viewModelTitle = null;
        OrderSummaryViewModel viewModel = mViewModel;
        java.lang.String viewModelImageValue = null;
        java.lang.String viewModelStatusValue = null;

        // 0x3f covers bits 0 to 5, every flag this class defines.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Slot 0 reads the firstItem field, slot 1 reads orderNo, slot 2 reads status and slot
            // 3 reads price, each re-registered before its value is taken.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.firstItem;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.orderNo;
                }
                updateRegistration(1, viewModelTime);
                if (viewModelTime != null) {
                    // read viewModel.time.value
                    viewModelTimeValue = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.value
                    viewModelStatusValue = viewModelStatus.get();
                }
            }
            // The value read from slot 3, the price field, is stored in viewModelImageValue and
            // becomes imageView's URL below.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelAmount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.price;
                }
                updateRegistration(3, viewModelAmount);
                if (viewModelAmount != null) {
                    // read viewModel.amount.value
                    viewModelImageValue = viewModelAmount.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Each view is touched only when its source bit is set. titleView takes the title
            // value and statusView takes the status value.
            FrescoBindingAdapter.setImageUrl(this.imageView, viewModelImageValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setTextIfChanged(this.statusView, viewModelStatusValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindings.setTextIfChanged(this.timeView, viewModelTimeValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.amount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/

    public static OrderDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws before a binding is built.
        if (!"layout/order_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailItemBinding(bindingComponent, view);
    }
}
