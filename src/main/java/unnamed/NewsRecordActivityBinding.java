/*
 * Binds a history-list screen layout to a NewsRecordViewModel. It pushes sub view models and
 * visibility flags into three included bindings (title bar, bottom bar and no-data view) and
 * toggles a progress bar. Three observable booleans from the view model, plus the included
 * bindings, report through onFieldChange, which ORs one bit per slot into mDirtyFlags.
 * executeBindings snapshots those bits, rereads only the inputs whose bits are set, applies them,
 * then flushes each included binding. The RecyclerView is only exposed as a field; nothing here
 * binds it.
 */
package unnamed;

import android.view.View;

/**
 * Data binding for the news-record screen. It owns three included bindings and a progress bar.
 * Dirty bits: 0x1 emptyVisible, 0x2 title bar, 0x4 no-data view, 0x8 loading, 0x10 sub-bottom,
 * 0x20 editing, 0x40 a new view model, and 0x80 a full invalidation.
 */
public class NewsRecordActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three included layouts sit at binding indices 2, 3 and 4, list_history maps to index
        // 5, and the constructor takes index 1 as the progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title", "view_sub_bottom", "view_sub_no_data"},
            new int[] {2, 3, 4},
            new int[] {com.seltara.crhtv.R.layout.view_title,
                com.seltara.crhtv.R.layout.view_sub_bottom,
                com.seltara.crhtv.R.layout.view_sub_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.list_history, 5);
    }
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView listHistory;
    public final unnamed.ViewTitleBinding titleBar;
    public final unnamed.ViewSubNoDataBinding noDataView;
    public final unnamed.ViewSubBottomBinding subBottom;
    public final android.widget.ProgressBar loadingBar;
    private NewsRecordViewModel viewModel;
    private long mDirtyFlags = -1L;

    public NewsRecordActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, localFieldId 0 to 5, matching the six cases of onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listHistory = (android.support.v7.widget.RecyclerView) bindings[5];
        this.subBottom = (unnamed.ViewSubBottomBinding) bindings[3];
        setContainedBinding(this.subBottom);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (unnamed.ViewTitleBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.noDataView = (unnamed.ViewSubNoDataBinding) bindings[4];
        setContainedBinding(this.noDataView);
        this.loadingBar = (android.widget.ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so the next pass rebuilds
                // everything; each included binding is also invalidated so it rebinds fully.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        subBottom.invalidateAll();
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the three included bindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (subBottom.hasPendingBindings()) {
            return true;
        }
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(NewsRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is also in every mask, so a new view model rereads all three observables and
            // re-pushes all sub view models.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20; only fieldId
        // 0 marks a bit. Cases 1, 2 and 4 receive the included bindings, and 0, 3 and 5 receive
        // the observables registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleState((unnamed.ViewTitleBinding) object, fieldId);
            case 2 :
                return onChangeNoDataState((unnamed.ViewSubNoDataBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSubBottomState((unnamed.ViewSubBottomBinding) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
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
    private boolean onChangeTitleState(unnamed.ViewTitleBinding TitleStateViewTitleBinding, int fieldId) {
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
    private boolean onChangeNoDataState(unnamed.ViewSubNoDataBinding NoDataStateViewSubNoDataBinding, int fieldId) {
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
    private boolean onChangeViewModelEmpty(android.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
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
    private boolean onChangeSubBottomState(unnamed.ViewSubBottomBinding SubBottomStateViewSubBottomBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // Snapshot and clear under the lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelEditing = null;
        BookHistoryItems viewModelRecords = null;
        boolean notViewModelEditingGet = false;
        boolean viewModelEditingGet = false;
        BookHistoryHeader viewModelNoDataState = null;
        TitleBarViewModel viewModelTitleBar = null;
        NewsRecordViewModel viewModel = this.viewModel;
        boolean viewModelVisibleGet;
        int viewModelEmptyVisibility;

        // 0xe9 covers bits 0x1, 0x8, 0x20, 0x40 and 0x80; if only 0x2, 0x4 or 0x10 are set, the
        // pass skips to flushing the included bindings at the end.
        if ((dirtyFlags & 0xe9L) != 0) {
            // Slot 0 input is the observable from getEmptyVisible; both its value and its negation
            // are kept because the title bar and no-data view get opposite flags.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.editing
                        viewModelEditing = viewModel.getEmptyVisible();
                    }
                    // Re-registers slot 0 on the current observable, or clears it when there is no
                    // view model, so later flips set bit 0x1.
                    updateRegistration(0, viewModelEditing);

                    if (viewModelEditing != null) {
                        // read viewModel.editing.get()
                        viewModelEditingGet = viewModelEditing.get();
                    }
                    // read !viewModel.editing.get()
                    notViewModelEditingGet = !viewModelEditingGet;
            }
            // The three sub view models are plain reads with no observable slot, so they refresh
            // only for a new view model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.records
                    viewModelRecords = viewModel.getActionBar();
                    // read viewModel.noDataState
                    viewModelNoDataState = viewModel.getEmptyView();
                    // read viewModel.titleBar
                    viewModelTitleBar = viewModel.getTitleBar();
            }
            // Slot 3 input is the observable from getLoading, which drives the progress bar.
            if ((dirtyFlags & 0xc8L) != 0) {
                    android.databinding.ObservableBoolean viewModelEmpty;
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmpty = viewModel.getLoading();
                    } else {
                        viewModelEmpty = null;
                    }
                    updateRegistration(3, viewModelEmpty);

                    boolean viewModelEmptyGet;
                    if (viewModelEmpty != null) {
                        // read viewModel.emptyVisible.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    } else {
                        // A missing view model or observable counts as false, which leaves the bar
                        // GONE.
                        viewModelEmptyGet = false;
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read View.VISIBLE : View.GONE
                    viewModelEmptyVisibility = viewModelEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                    // This value is never applied, because the progress bar is set only under the
                    // same 0xc8 check below.
                    viewModelEmptyVisibility = 0;
            }
            // Slot 5 input is the observable from getEditing, which decides whether the bottom bar
            // is shown.
            if ((dirtyFlags & 0xe0L) != 0) {
                    android.databinding.ObservableBoolean viewModelVisible;
                    if (viewModel != null) {
                        // read viewModel.actionBarVisible
                        viewModelVisible = viewModel.getEditing();
                    } else {
                        viewModelVisible = null;
                    }
                    updateRegistration(5, viewModelVisible);

                    if (viewModelVisible != null) {
                        // read viewModel.actionBarVisible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    } else {
                        viewModelVisibleGet = false;
                    }
            } else {
                    viewModelVisibleGet = false;
            }
        } else {
            viewModelEmptyVisibility = 0;
            viewModelTitleBar = null;
            viewModelNoDataState = null;
            viewModelEditingGet = false;
            notViewModelEditingGet = false;
            viewModelRecords = null;
            viewModelVisibleGet = false;
        }
        // Sub view models are set before the flags below, and the included bindings pick up both
        // when they are flushed at the end.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.subBottom.setViewModel(viewModelRecords);
                this.titleBar.setViewModel(viewModelTitleBar);
                this.noDataView.setViewModel(viewModelNoDataState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                this.subBottom.setShowBottom(Boolean.valueOf(viewModelVisibleGet));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // Opposite flags: with the slot 0 value true, the title bar gets false and the
                // no-data view true; with false or no view model, the reverse.
                this.titleBar.setVisible(Boolean.valueOf(notViewModelEditingGet));
                this.noDataView.setVisible(Boolean.valueOf(viewModelEditingGet));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // VISIBLE when the slot 3 value is true, otherwise GONE, which also removes the bar
            // from layout.
            this.loadingBar.setVisibility(viewModelEmptyVisibility);
        }
        // Each included binding runs its pending work now, including the values just set above.
        executeBindingsOn(titleBar);
        executeBindingsOn(subBottom);
        executeBindingsOn(noDataView);
    }

    public static NewsRecordActivityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, throws rather than binding
        // a different layout.
        if (!"layout/activity_news_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsRecordActivityBinding(bindingComponent, view);
    }
}
