/*
 * Binds one Wi-Fi list row to a WifiItemViewModel: status text in titleView, ssid in subtitleView,
 * a signal icon, and the row's click listener. Changes to the three observable fields set bits in
 * mDirtyFlags through onFieldChange. executeBindings takes and clears those bits under this
 * object's lock and updates only the views whose mask matches.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WifiInfoItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    /**
     * Bits: 1 statusText, 2 signalIcon, 4 ssid, 8 new view model, 16 full invalidate.
     */
    private long mDirtyFlags;
    private WifiItemViewModel viewModel;

    public WifiInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed fields, ids 0 to 2, matching the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // With no includes and no id table, all 4 views are located by their binding tags, which
        // are cleared right after.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask below, so the next pass rereads all fields and sets every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(WifiItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in every mask too, so a new model, or null, rebinds every view including
            // the click listener.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public WifiItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration slots: 0 status text, 1 signal icon, 2 ssid.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSignalIcon((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelSsid((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(ObservableField<String> viewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSignalIcon(ObservableField<Integer> viewModelSignalIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSsid(ObservableField<String> viewModelSsid, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Integer viewModelSignalIconGet = null;
        View.OnClickListener viewModelClickListener = null;
        String viewModelSsidGet = null;
        ObservableField<Integer> viewModelSignalIcon = null;
        String viewModelStatusTextGet = null;
        ObservableField<String> viewModelStatusText = null;
        ObservableField<String> viewModelSsid = null;
        // Snapshot and clear under the lock so a change reported during binding is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WifiItemViewModel viewModel = this.viewModel;

        // Example: a signal change alone gives dirtyFlags 2; 2&31 and 2&26 are nonzero, while 25,
        // 24 and 28 give zero, so only the icon is reread and reset.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Passing null unregisters the old field, so switching models stops listening to
                // the previous model's field.
                updateRegistration(0, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (viewModel != null) {
                    // The listener is read once per model and not observed, so only a new model or
                    // a full invalidate updates it on the row.
                    viewModelClickListener = viewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    viewModelSignalIcon = viewModel.getSignalIcon();
                }
                updateRegistration(1, viewModelSignalIcon);
                if (viewModelSignalIcon != null) {
                    viewModelSignalIconGet = viewModelSignalIcon.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    viewModelSsid = viewModel.getSsid();
                }
                updateRegistration(2, viewModelSsid);
                if (viewModelSsid != null) {
                    viewModelSsidGet = viewModelSsid.get();
                }
            }
        }
        if ((dirtyFlags & 24) != 0) {
            // Null when the model is null, which removes any earlier click listener from the row.
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleView, viewModelSsidGet);
        }
        if ((dirtyFlags & 26) != 0) {
            // The icon value is a drawable resource id; with no model or field the row shows none.
            ImageViews.setDrawable(this.iconView, viewModelSignalIconGet == null ? null : this.iconView.getContext().getResources().getDrawable(viewModelSignalIconGet));
        }
    }

    public static WifiInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag its layout gives it; a view inflated from any other layout
        // throws here.
        if (!"layout/wifi_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiInfoItemBinding(bindingComponent, view);
    }
}
