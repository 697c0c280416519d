/*
 * Binds the Wi-Fi fragment layout to a WifiFragmentViewModel: ssid and train number go into two
 * text views, two observable booleans toggle a content block and an action text, and the toolbar
 * model goes to an included title binding. Observable fields report changes through onFieldChange,
 * which sets bits in mDirtyFlags under this object's lock. executeBindings then takes and clears
 * those bits and touches only the views whose masks match. Clicks on the action text reach
 * onItemClick, which asks the view model to post its auth alert.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.selnofen.customview.SwipeToRefreshView;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

public class WifiFragmentBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivTrip;
    public final ImageView ivTripService;
    public final SwipeToRefreshView swipeRefreshView;
    public final RecyclerView swipeTargetView;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final RecyclerView tripServiceList;
    public final ViewTitleBinding viewTitle;
    private final View.OnClickListener clickListener;
    private final TextView actionText;
    private final LinearLayout contentLayout;
    /**
     * Bits: 1 ssid, 2 disconnectedVisible, 4 connectedVisible, 8 title binding, 16 trainNo, 32 new
     * view model, 64 full invalidate; every read and write of it happens under this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout titleLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private WifiFragmentViewModel viewModel;

    public WifiFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed local fields, ids 0 to 4 as handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Every bit is set at first; invalidateAll at the end narrows it to 64, which each
        // rebinding mask below includes.
        this.mDirtyFlags = -1L;
        // Walks the 12 views of the layout into an array: slot 5 is the included title, slots 6 to
        // 11 come from the id table in the static block, and the rest are found by binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivTrip = (ImageView) bindings[8];
        this.ivTripService = (ImageView) bindings[6];
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.swipeRefreshView = (SwipeToRefreshView) bindings[10];
        this.swipeTargetView = (RecyclerView) bindings[11];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[9];
        this.tripServiceList = (RecyclerView) bindings[7];
        this.viewTitle = (ViewTitleBinding) bindings[5];
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // onItemClick ignores the position it receives, so the 1 given here does not change what a
        // click does.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view_title layout included inside the root (slot 0) becomes slot 5.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {5}, new int[] {R.layout.view_title});
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_trip_service, 6);
        sViewsWithIds.put(R.id.trip_service_rv, 7);
        sViewsWithIds.put(R.id.iv_trip, 8);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 9);
        sViewsWithIds.put(R.id.swipe_refresh_header, 10);
        sViewsWithIds.put(R.id.swipe_target, 11);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough: every mask in executeBindings includes it, so the next pass
            // rereads all fields and rebinds every view.
            this.mDirtyFlags = 64L;
        }
        // The included title binding keeps its own dirty state, so it is invalidated separately.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        return this.viewTitle.hasPendingBindings();
    }

    public void setViewModel(WifiFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask except the bare 64, so a new model rereads all its fields
            // and re-registers their listeners, but the click listener is not reattached.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId values 0, 1, 2 and 4 are the ids passed to updateRegistration in
        // executeBindings; each handler returns true only for fieldId 0 and then sets its one bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSsid((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDisconnectedVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelConnectedVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
            case 4:
                return onChangeViewModelTrainNo((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSsid(ObservableField<String> viewModelSsid, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisconnectedVisible(ObservableBoolean viewModelDisconnectedVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectedVisible(ObservableBoolean viewModelConnectedVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewTitle(ViewTitleBinding viewTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTrainNo(ObservableField<String> viewModelTrainNo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelConnectedVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelSsid = null;
        int viewModelDisconnectedVisibleViewVISIBLEViewGONE = 0;
        TitleBarViewModel viewModelToolbar = null;
        String viewModelTrainNoGet = null;
        ObservableBoolean viewModelDisconnectedVisible = null;
        ObservableField<String> viewModelTrainNo = null;
        String viewModelSsidGet = null;
        ObservableBoolean viewModelConnectedVisible = null;
        // Takes and clears the bits under the lock, so a change reported while views are being set
        // lands in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WifiFragmentViewModel viewModel = this.viewModel;

        // 119 is 64|32|16|4|2|1, the bits whose values are read from the model; bit 8 is in no
        // mask, and the title binding is executed unconditionally at the end.
        if ((dirtyFlags & 119) != 0) {
            // 97 is 64|32|1. Example: if only the ssid field changed, dirtyFlags is 1, so this
            // block and the title text run while the 98, 100, 96 and 112 blocks are skipped.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelSsid = viewModel.getSsid();
                }
                // Called even with null, so a replaced or missing field drops its old listener and
                // slot 0 follows the current one.
                updateRegistration(0, viewModelSsid);
                if (viewModelSsid != null) {
                    viewModelSsidGet = viewModelSsid.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelDisconnectedVisible = viewModel.getDisconnectedVisible();
                }
                updateRegistration(1, viewModelDisconnectedVisible);
                boolean viewModelDisconnectedVisibleGet = false;
                if (viewModelDisconnectedVisible != null) {
                    viewModelDisconnectedVisibleGet = viewModelDisconnectedVisible.get();
                }
                if ((dirtyFlags & 98) != 0) {
                    if (viewModelDisconnectedVisibleGet) {
                        // Bits 256 and 128 record the branch only in this local copy; no later
                        // mask tests them.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }

                // A missing model or field leaves the boolean false, which makes the content
                // layout GONE.
                viewModelDisconnectedVisibleViewVISIBLEViewGONE = viewModelDisconnectedVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelConnectedVisible = viewModel.getConnectedVisible();
                }
                updateRegistration(2, viewModelConnectedVisible);
                boolean viewModelConnectedVisibleGet = false;
                if (viewModelConnectedVisible != null) {
                    viewModelConnectedVisibleGet = viewModelConnectedVisible.get();
                }
                if ((dirtyFlags & 100) != 0) {
                    if (viewModelConnectedVisibleGet) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                viewModelConnectedVisibleViewVISIBLEViewGONE = viewModelConnectedVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 96) != 0) {
                if (viewModel != null) {
                    // The toolbar model is not observed, so only a new model or a full invalidate
                    // (mask 96) updates the included title.
                    viewModelToolbar = viewModel.getToolbar();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    viewModelTrainNo = viewModel.getTrainNo();
                }
                updateRegistration(4, viewModelTrainNo);
                if (viewModelTrainNo != null) {
                    viewModelTrainNoGet = viewModelTrainNo.get();
                }
            }
        }
        if ((dirtyFlags & 98) != 0) {
            this.contentLayout.setVisibility(viewModelDisconnectedVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelSsidGet);
        }
        // Set only on a full invalidate; the listener is a final field of this binding.
        if ((dirtyFlags & 64) != 0) {
            this.actionText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 100) != 0) {
            this.actionText.setVisibility(viewModelConnectedVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelTrainNoGet);
        }
        if ((dirtyFlags & 96) != 0) {
            this.viewTitle.setViewModel(viewModelToolbar);
        }
        // Runs the included title binding's pending work on every pass, whatever bits were set
        // here.
        executeBindingsOn(this.viewTitle);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position and view are unused; with no view model the click does nothing.
        WifiFragmentViewModel viewModel = this.viewModel;
        boolean viewModelDo = viewModel != null;
        if (viewModelDo) {
            viewModel.postOpenAuthAlert();
        }
    }

    public static WifiFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag its layout gives it; a view inflated from any other layout
        // throws here.
        if (!"layout/wifi_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiFragmentBinding(bindingComponent, view);
    }
}
