/*
 * Binds a reading-history screen to a BookHistoryPresenter. Three included layouts get their view
 * models and visibility from it, and a progress bar follows its loading flag. The empty, loading
 * and edit-mode observables are registered under local ids 0, 3 and 5, and their changes set bits
 * in mDirtyFlags through onFieldChange. executeBindings takes and clears the bits, rereads only
 * the affected values, pushes them into the children and the progress bar, then flushes the
 * children.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class ActivityBookHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final android.support.v7.widget.RecyclerView historyList;
    public final ViewSubBottomBinding subBottomBinding;
    public final ViewTitleBinding titleBinding;
    public final ViewSubNoDataBinding noDataBinding;
    public final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout rootLayout;
    private BookHistoryPresenter viewModel;
    /**
     * Bits: 0x1 empty, 0x2, 0x4 and 0x10 the included bindings, 0x8 loading, 0x20 edit mode, 0x40
     * a new presenter, 0x80 a full invalidate. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: root 0, progress bar 1, includes 2 to 4, and the history list at 5 from the
        // id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"view_title", "view_sub_bottom", "view_sub_no_data"},
                new int[]{2, 3, 4},
                new int[]{R.layout.view_title, R.layout.view_sub_bottom, R.layout.view_sub_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_history, 5);
    }

    public ActivityBookHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Six local observable ids, 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.historyList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.subBottomBinding = (ViewSubBottomBinding) bindings[3];
        setContainedBinding(this.subBottomBinding);
        this.titleBinding = (ViewTitleBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataBinding = (ViewSubNoDataBinding) bindings[4];
        setContainedBinding(this.noDataBinding);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in every mask tested in executeBindings, so a full invalidate rereads
            // every value.
            mDirtyFlags = 0x80L;
        }
        titleBinding.invalidateAll();
        subBottomBinding.invalidateAll();
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (subBottomBinding.hasPendingBindings()) {
            return true;
        }
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(BookHistoryPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is also in every mask, so a new presenter rereads everything. With a null
            // presenter, every read falls back to null or false.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 5 is the observable from getEditMode() registered in executeBindings; its handler
        // sets 0x20, the edit-mode bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleBinding((ViewTitleBinding) object, fieldId);
            case 2:
                return onChangeNoDataBinding((ViewSubNoDataBinding) object, fieldId);
            case 3:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeSubBottomBinding((ViewSubBottomBinding) object, fieldId);
            case 5:
                return onChangeViewModelHasMore((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x2, 0x4 and 0x10 from the included bindings are outside every mask, so they only cause
     * a pass that flushes the children.
     */
    private boolean onChangeTitleBinding(ViewTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoDataBinding(ViewSubNoDataBinding NoDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubBottomBinding(ViewSubBottomBinding SubBottomBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHasMore(ObservableBoolean ViewModelHasMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a new bit for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelEmpty = null;
        BookHistoryItems viewModelBottomBar = null;
        boolean viewModelEmptyGetNot = false;
        boolean viewModelEmptyGet = false;
        BookHistoryHeader viewModelEmptyViewModel = null;
        TitleBarViewModel viewModelEditHistoryTitleBar = null;
        BookHistoryPresenter viewModel = this.viewModel;
        boolean viewModelEditModeGet = false;
        int viewModelLoadingVisibleGone = 0;

        // 0xe9 joins the bits that require reading the presenter: full invalidate, new presenter,
        // edit mode, loading and empty.
        if ((dirtyFlags & 0xe9L) != 0) {

            // Worked case: setting empty to true sets 0x1. Since 0x1 & 0xc1 is nonzero, empty is
            // reread and its negation computed. Below, the title bar then gets false and the
            // no-data view gets true.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmpty()
                    viewModelEmpty = viewModel.getEmptyVisible();
                }
                updateRegistration(0, viewModelEmpty);

                if (viewModelEmpty != null) {
                    // read viewModel.getEmpty().get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                // The title bar and the no-data view take opposite visibility from this one flag.
                viewModelEmptyGetNot = !viewModelEmptyGet;
            }
            // With a null presenter these three stay null and are still passed to the children
            // below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.getBottomBar()
                viewModelBottomBar = viewModel.getBottomBar();
                // read viewModel.getEmptyView()
                viewModelEmptyViewModel = viewModel.getEmptyView();
                // read viewModel.getHistoryTitleBar()
                viewModelEditHistoryTitleBar = viewModel.getHistoryTitleBar();
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                android.databinding.ObservableBoolean viewModelLoading = null;
                boolean viewModelLoadingGet = false;

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // Registered under id 3, so loading changes reach onChangeViewModelLoading and set
                // 0x8.
                updateRegistration(3, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The progress bar is VISIBLE only while loading is true, and GONE when the
                // observable or presenter is null.
                viewModelLoadingVisibleGone = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                android.databinding.ObservableBoolean viewModelEditMode = null;

                if (viewModel != null) {
                    // read viewModel.getEditMode()
                    viewModelEditMode = viewModel.getEditMode();
                }
                // Registered under id 5, so edit-mode changes reach onChangeViewModelHasMore and
                // set 0x20.
                updateRegistration(5, viewModelEditMode);

                if (viewModelEditMode != null) {
                    // read viewModel.getEditMode().get()
                    viewModelEditModeGet = viewModelEditMode.get();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.subBottomBinding.setViewModel(viewModelBottomBar);
            this.titleBinding.setViewModel(viewModelEditHistoryTitleBar);
            this.noDataBinding.setViewModel(viewModelEmptyViewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Edit mode alone decides whether the bottom bar is shown.
            this.subBottomBinding.setShowBottom(Boolean.valueOf(viewModelEditModeGet));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleBinding.setVisible(Boolean.valueOf(viewModelEmptyGetNot));
            this.noDataBinding.setVisible(Boolean.valueOf(viewModelEmptyGet));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVisibleGone);
        }
        // Children are flushed after receiving their new values, so those values are bound in this
        // same pass.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.subBottomBinding);
        executeBindingsOn(this.noDataBinding);
    }

    public static ActivityBookHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout, so the slot casts in the constructor
        // match the view tree.
        if (!"layout/activity_book_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookHistoryBinding(bindingComponent, view);
    }
}
