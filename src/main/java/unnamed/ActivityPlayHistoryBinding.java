/*
 * Binds the play-history layout to a HistoryPageViewModel. The constructor maps six slots (the
 * root, a progress bar, three included layouts and the list). Three observables (empty state,
 * loading and edit mode) report through onFieldChange and set bits in mDirtyFlags. executeBindings
 * reads the bits to decide which values to re-read and which views or child bindings to update.
 * The view model's title, bottom and empty-view models are handed to the included bindings, which
 * are executed at the end of each pass.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;

public class ActivityPlayHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final RecyclerView historyList;
    public final ViewSubBottomBinding bottomView;
    public final ViewTitleBinding titleView;
    private final RelativeLayout rootLayout;
    public final ViewSubNoDataBinding noDataView;
    public final ProgressBar progressBar;
    private HistoryPageViewModel viewModel;
    /**
     * Bits: 0x1 empty state, 0x8 loading, 0x20 edit mode, 0x40 view model, 0x80 full refresh. Bits
     * 0x2, 0x4 and 0x10 come from the included-binding handlers.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 6 matches the local field ids 0 to 5 dispatched in onFieldChange.
        super(bindingComponent, root, 6);
        // Slot 0 is the root, 1 the progress bar, 2 to 4 the included bindings and 5 the history
        // list.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.historyList = (RecyclerView) bindings[5];
        this.bottomView = (ViewSubBottomBinding) bindings[3];
        setContainedBinding(this.bottomView);
        this.titleView = (ViewTitleBinding) bindings[2];
        setContainedBinding(this.titleView);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataView = (ViewSubNoDataBinding) bindings[4];
        setContainedBinding(this.noDataView);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 lies inside every mask tested in executeBindings, so the next pass refreshes every view
     * and child view model.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        titleView.invalidateAll();
        bottomView.invalidateAll();
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 falls inside every mask below, so a new view model causes all observables to be
     * re-read and re-registered.
     */
    public void setViewModel(HistoryPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks a bit and returns true; for example, slot 3 with fieldId 0 sets 0x8 and
     * leads to a loading refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is registered with getEmptyVisible(), so bit 0x1 drives the title and no-data
            // visibility.
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ViewTitleBinding) object, fieldId);
            case 2:
                return onChangeNoData((ViewSubNoDataBinding) object, fieldId);
            case 3:
                // Slot 3 is registered with getLoading(), so bit 0x8 drives the progress bar.
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeBottom((ViewSubBottomBinding) object, fieldId);
            // Slot 5 is registered with getEditMode(), so bit 0x20 drives setShowBottom.
            case 5:
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(ViewTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNoData(ViewSubNoDataBinding NoData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBottom(ViewSubBottomBinding Bottom, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean viewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and cleared under the lock, so changes made during the pass are kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEmptyViewModelEmptyViewGONEViewVISIBLE = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        BookHistoryItems bottomBar = null;
        BookHistoryHeader emptyView = null;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabled1 = false;
        TitleBarViewModel titleBar = null;
        boolean viewModelEmpty = false;
        ObservableBoolean viewModelEmpty1 = null;
        HistoryPageViewModel viewModel = this.viewModel;

        // 0xe9 combines the three observable bits with 0x40 and 0x80, so a snapshot holding only
        // the included-binding bits skips every read.
        if ((dirtyFlags & 0xe9L) != 0) {


            // With a null view model or a null observable the empty flag stays false, so the title
            // is shown and the no-data view is hidden.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyVisible
                    viewModelEmpty1 = viewModel.getEmptyVisible();
                }
                updateRegistration(0, viewModelEmpty1);


                if (viewModelEmpty1 != null) {
                    // read viewModel.emptyVisible.get()
                    viewModelEmpty = viewModelEmpty1.get();
                }
                // read !viewModel.emptyVisible.get()
                viewModelEmptyViewModelEmptyViewGONEViewVISIBLE = !viewModelEmpty;
            }
            // Plain getters without registration, so they refresh only on a new view model or a
            // full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomBar
                    bottomBar = viewModel.getBottomBar();
                    // read viewModel.emptyView
                    emptyView = viewModel.getEmptyView();
                    // read viewModel.titleBar
                    titleBar = viewModel.getTitleBar();
                }
            }
            // 0xc8 is view model, full refresh or the loading bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            // 0xe0 is view model, full refresh or the edit-mode bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEnabled = viewModel.getEditMode();
                }
                updateRegistration(5, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.editMode.get()
                    viewModelEnabled1 = viewModelEnabled.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null view model passes null to all three included bindings.
            this.bottomView.setViewModel(bottomBar);
            this.titleView.setViewModel(titleBar);
            this.noDataView.setViewModel(emptyView);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // When edit mode is true, the bottom bar is asked to show.
            this.bottomView.setShowBottom(viewModelEnabled1 ? true : false);
        }
        // The title and no-data view get opposite values; for example, an empty list gives
        // titleView false and noDataView true.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleView.setVisible(viewModelEmptyViewModelEmptyViewGONEViewVISIBLE ? true : false);
            this.noDataView.setVisible(viewModelEmpty ? true : false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Included bindings run after their inputs were set above, so the changes apply in this
        // same pass.
        executeBindingsOn(titleView);
        executeBindingsOn(bottomView);
        executeBindingsOn(noDataView);
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // All three includes sit directly under the root and occupy slots 2, 3 and 4 in that
        // order.
        sIncludes.setIncludes(0,
            new String[] {"view_title", "view_sub_bottom", "view_sub_no_data"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_title,
                R.layout.view_sub_bottom,
                R.layout.view_sub_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_history, 5);
    }

    /**
     * Throws RuntimeException unless the root's tag equals this layout's tag string.
     */
    public static ActivityPlayHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_play_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayHistoryBinding(bindingComponent, view);
    }
}
