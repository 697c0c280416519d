/*
 * Binds an article screen layout to an ArticleViewModel. It shows a progress bar while the model's
 * loading flag is true, sets the included no-data view's visibility from the error flag, and hands
 * sub-models to the included title bar and no-data view. Setters and observable callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Each pass ends by running both
 * included bindings, so their own pending changes land in the same pass.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;

public class ArticleWebBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 includes the title layout into slot 3 and slot 1 includes the no-data layout into
        // slot 4, out of 6 binding slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"view_sub_no_data"}, new int[]{4}, new int[]{R.layout.view_sub_no_data});
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{3}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // The comment container carries no binding expression, so it is found by its id and lands
        // in slot 5.
        sViewsWithIds.put(R.id.comment_layout, 5);
    }

    public final FrameLayout commentLayout;
    public final ViewSubNoDataBinding noDataView;
    // views
    public final ProgressBar progressBar;
    private final android.widget.RelativeLayout relativeBottom;
    private final android.widget.RelativeLayout relativeTop;
    // variables
    private ArticleViewModel articleViewModel;
    /**
     * Bits: 0x1 loading changed, 0x2 no-data view changed, 0x4 error changed, 0x8 title bar
     * changed, 0x10 view model replaced, 0x20 full invalidate.
     */
    private long mDirtyFlags = -1L;
    public final ViewTitleBinding titleBar;

    public ArticleWebBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the observable slots 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // The casts below rely on fixed indices: 0 root, 1 bottom layout, 2 progress bar, 3 and 4
        // included bindings, 5 the id-mapped container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentLayout = (FrameLayout) bindings[5];
        this.relativeTop = (RelativeLayout) bindings[0];
        this.relativeTop.setTag(null);
        this.relativeBottom = (RelativeLayout) bindings[1];
        this.relativeBottom.setTag(null);
        this.noDataView = (ViewSubNoDataBinding) bindings[4];
        setContainedBinding(this.noDataView);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.titleBar = (ViewTitleBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules a first full pass so the views match the model before any setter is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 is inside every mask in executeBindings (0x35, 0x31,
            // 0x30, 0x34), so the next pass re-reads every model value and sets every view.
            mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated separately, because this binding's flag does not
        // cover their views.
        titleBar.invalidateAll();
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has unapplied changes.
        // The lock guards only this binding's own flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(ArticleViewModel ViewModel) {
        this.articleViewModel = ViewModel;
        synchronized (this) {
            // 0x10 falls in all four masks, so a new model (or null) refreshes loading, error,
            // empty view and title together on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 (loading) and 2 (error) are the observables registered in executeBindings. Slots
        // 1 and 3 carry the included no-data and title bindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeNoDataView((ViewSubNoDataBinding) object, fieldId);
            case 2:
                return onChangeViewModelError((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitleBar((ViewTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0 counts as a change. Any other id leaves the flags alone and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: when loading flips, the flags get 0x1. 0x1 & 0x31 is nonzero while
                    // 0x1 & 0x30 and 0x1 & 0x34 are zero, so only the progress bar is updated.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoDataView(ViewSubNoDataBinding NoDataView, int fieldId) {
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

    private boolean onChangeViewModelError(ObservableBoolean ViewModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // An error change gives 0x4, which passes only the 0x34 masks, so only the
                    // no-data view's visibility is recomputed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(ViewTitleBinding TitleBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a change signalled while views are being
            // set gets fresh bits and its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        int viewModelErrorViewVISIBLEViewModelErrorViewGONE = 0;
        BookHistoryHeader viewModelEmptyView = null;
        TitleBarViewModel viewModelStateView = null;
        ObservableBoolean viewModelError;
        boolean viewModelErrorViewInt0 = false;
        boolean viewModelLoadingGet = false;
        ArticleViewModel articleViewModel = this.articleViewModel;

        // 0x35 is the union of the three model-reading masks below, so a pass dirtied only by the
        // included bindings (0x2 or 0x8) reads nothing from the model.
        if ((dirtyFlags & 0x35L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (articleViewModel != null) {
                    // read articleViewModel.loading
                    viewModelLoading = articleViewModel.getLoading();
                }
                // Registers the loading observable in slot 0, so its later changes come back
                // through onFieldChange as bit 0x1.
                updateRegistration(0, viewModelLoading);

                // With no model or no loading object, the flag stays false and the progress bar
                // ends up GONE.
                if (viewModelLoading != null) {
                    // read articleViewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if (articleViewModel != null) {
                    // read articleViewModel.emptyView
                    viewModelEmptyView = articleViewModel.getEmptyView();
                    // read articleViewModel.stateView
                    viewModelStateView = articleViewModel.getStateView();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (articleViewModel != null) {
                    // read articleViewModel.error
                    viewModelError = articleViewModel.getError();
                } else {
                    viewModelError = null;
                }
                // Registers the error observable in slot 2, so its changes come back as bit 0x4.
                updateRegistration(2, viewModelError);

                // A missing model or error object counts as no error, so the no-data view is told
                // it is not visible.
                if (viewModelError != null) {
                    // read articleViewModel.error.get()
                    viewModelErrorViewInt0 = viewModelError.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelErrorViewInt0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read articleViewModel.error.get() ? View.VISIBLE : View.GONE
                viewModelErrorViewVISIBLEViewModelErrorViewGONE = viewModelErrorViewInt0 ? View.VISIBLE : View.GONE;
            }
        }
        // When the view model is absent, both included bindings receive null sub-models.
        if ((dirtyFlags & 0x30L) != 0) {

            this.noDataView.setViewModel(viewModelEmptyView);
            this.titleBar.setViewModel(viewModelStateView);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: after setViewModel with loading true, 0x10 & 0x31 is nonzero and the bar
            // becomes VISIBLE. When loading later turns false, 0x1 alone reaches this line and
            // sets GONE.
            this.progressBar.setVisibility(viewModelLoadingGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.noDataView.setVisible(viewModelErrorViewInt0);
        }
        // The included bindings run last, so they bind the sub-models just handed to them.
        executeBindingsOn(titleBar);
        executeBindingsOn(noDataView);
    }

    public static ArticleWebBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag fails the check instead of throwing
        // NullPointerException. A wrong or absent tag ends in this RuntimeException.
        if (!"layout/article_web_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleWebBinding(bindingComponent, view);
    }
}
