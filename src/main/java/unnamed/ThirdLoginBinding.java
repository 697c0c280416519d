/*
 * Binds a row of three login buttons to a LoginButtonState. The model's observable enabled flag
 * shows or hides the root layout, and a single listener taken from the model is attached to all
 * three buttons. The dirty bits are 0x1 for the observable flag, 0x2 for a new model and 0x4 for a
 * full invalidation, and executeBindings applies them.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ThirdLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    public final RelativeLayout root;
    public final LinearLayout loginOne;
    public final LinearLayout loginTwo;
    public final LinearLayout loginThree;
    private LoginButtonState viewModel;
    private long mDirtyFlags = -1L;
    
    public ThirdLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, matching the single case that onFieldChange handles.
        super(bindingComponent, root, 1);
        // Four views: the root at index 0 and the buttons at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root =  (RelativeLayout)bindings[0];
        this.root.setTag((Object)null);
        this.loginOne = (LinearLayout)bindings[1];
        this.loginOne.setTag((Object)null);
        this.loginTwo = (LinearLayout)bindings[3];
        this.loginTwo.setTag((Object)null);
        this.loginThree= (LinearLayout)bindings[2];
        this.loginThree.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks used by executeBindings, so visibility and listeners are all
            // refreshed.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    public void setViewModel(LoginButtonState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Slot 0 is the enabled flag registered in executeBindings.
                return this.onChangeViewModelVisible((ObservableBoolean)object, fieldId);
            }
        }
    }
    
    private boolean onChangeViewModelVisible(ObservableBoolean visible, int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        ObservableBoolean visible = null;
        View.OnClickListener onClickListener = null;
        int visibility = 0;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final LoginButtonState viewModel = this.viewModel;
        if ((mDirtyFlags & 0x7) != 0x0) {
            // The listener is fetched only for a new model or a full refresh; a flag change alone
            // leaves the buttons' handlers as they are.
            if ((mDirtyFlags & 0x6) != 0x0 && viewModel != null) {
                onClickListener = viewModel.getClickListener();
            }
            if (viewModel != null) {
                visible = viewModel.getEnabled();
            }
            // Slot 0 is re-registered on each pass, so the current model's flag, not a previous
            // one's, raises onFieldChange.
            this.updateRegistration(0, visible);
            boolean isVisible = false;
            if (visible != null) {
                isVisible = visible.get();
            }
            if ((mDirtyFlags & 0x7) != 0x0) {
                if (isVisible) {
                    mDirtyFlags |= 16L;
                }
                else {
                    mDirtyFlags |= 8L;
                }
            }
            // true gives VISIBLE (0); false, or no flag at all, gives GONE (8).
            visibility = isVisible ? 0 : 8;
        }
        if ((mDirtyFlags & 0x7) != 0x0) {
            this.root.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0x6) != 0x0) {
            // All three buttons receive the same listener object; a null listener clears their
            // handlers.
            this.loginOne.setOnClickListener(onClickListener);
            this.loginTwo.setOnClickListener(onClickListener);
            this.loginThree.setOnClickListener(onClickListener);
        }
    }
    
    public static ThirdLoginBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted; any other throws a RuntimeException.
        if (!"layout/third_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThirdLoginBinding(dataBindingComponent, view);
    }
}
