/*
 * Binds a dialog layout's message text to a WifiCheckViewModel and wires its confirm button so
 * that clicks ask the view model to dismiss. Bits in mDirtyFlags record what changed: 0x1 the
 * observed text field, 0x2 a new view model and 0x4 a full invalidation. executeBindings reads and
 * clears them, then refreshes the message if any is set. The confirm button uses a
 * PositionClickListener built once with this binding as its ItemClickCallback and source id 1.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class WifiCheckDialogBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // wifi_container is found by resource id and lands at binding index 3 as wifiList. Its tag
        // is not cleared and no data is bound to it here.
        sViewsWithIds.put(R.id.wifi_container, 3);
    }
    private final android.widget.RelativeLayout container;
    private final android.view.View confirmButton;
    public final android.widget.TextView messageText;
    public final android.support.v7.widget.RecyclerView wifiList;
    private WifiCheckViewModel viewModel;
    private final android.view.View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public WifiCheckDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot: the text field registered at slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.confirmButton = (android.view.View) bindings[2];
        this.confirmButton.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        this.wifiList = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Built once in the constructor. Because it never changes, executeBindings attaches it
        // only on a full invalidation (bit 0x4).
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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

    public void setViewModel(WifiCheckViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiCheckViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelText = null;
        java.lang.String viewModelTextGet = null;

        // Mask 0x7 means the text, the view model or everything changed. With no view model or no
        // field, the message is set from null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // Registering slot 0 sends later text changes to onChangeViewModelText. The call
                // runs even when the field or the view model is null.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindings.setTextIfChanged(this.messageText, viewModelTextGet);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        WifiCheckViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The sourceId is not checked. A click with no view model set does nothing, and otherwise
        // the view model is asked to dismiss.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.postDismiss();
        }
    }
    /**
     * A view with a different tag, or none, fails with a RuntimeException naming the tag found.
     */
    public static WifiCheckDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name to make sure the view belongs to this layout.
        if (!"layout/wifi_check_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiCheckDialogBinding(bindingComponent, view);
    }
}
