/*
 * Binds a FeedViewModel to a page layout. The progress bar shows while the model's loading flag is
 * true. An included empty-data view shows while its empty flag is true, and that included binding
 * receives the model's refresh listener. Setters and observed-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. The included binding is invalidated, polled
 * for pending work and executed alongside this one.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.customview.SwipeToLoadMoreView;
import com.selnofen.customview.SwipeToRefreshView;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

public class PageFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // The empty-data layout is included inside slot 1 (contentLayout), and its binding lands
        // in slot 3, which the constructor casts to ViewNullDataBinding.
        sIncludes.setIncludes(1, new String[]{"view_null_data"}, new int[]{3}, new int[]{R.layout.view_null_data});
        sViewsWithIds = new SparseIntArray();
        // Views located by resource id go into slots 4 to 8; the casts in the constructor depend
        // on these slot numbers.
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 5);
        sViewsWithIds.put(R.id.swipe_refresh_header, 6);
        sViewsWithIds.put(R.id.swipe_target, 7);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 8);
    }

    public final ViewNullDataBinding includedLayout;
    public final SwipeToLoadMoreView loadMoreView;
    public final ProgressBar progressBar;
    public final SwipeToRefreshView refreshView;
    public final RecyclerView recyclerView;
    public final SwipeToLoadLayout swipeLayout;
    public final RelativeLayout titleContainer;
    private final RelativeLayout contentLayout;
    // bits 1-4: observed fields, 8: view model, 16: full rebind
    private long mDirtyFlags;
    /**
     * May be null; executeBindings then treats loading and empty as false, so both the progress
     * bar and the empty view are hidden.
     */
    private FeedViewModel viewModel;
    private final RelativeLayout wrapperLayout;

    public PageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three observed slots, 0 to 2, that onFieldChange routes.
        super(bindingComponent, root, 3);
        // Replaced by 16 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] objects = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.includedLayout = (ViewNullDataBinding) objects[3];
        setContainedBinding(this.includedLayout);
        this.wrapperLayout = (RelativeLayout) objects[0];
        // Slots 0 to 2 were found by tag and have that tag cleared; the id-mapped views in slots 4
        // to 8 keep theirs.
        this.wrapperLayout.setTag(null);
        this.contentLayout = (RelativeLayout) objects[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) objects[2];
        this.progressBar.setTag(null);
        this.loadMoreView = (SwipeToLoadMoreView) objects[8];
        this.refreshView = (SwipeToRefreshView) objects[6];
        this.recyclerView = (RecyclerView) objects[7];
        this.swipeLayout = (SwipeToLoadLayout) objects[5];
        this.titleContainer = (RelativeLayout) objects[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and is part of every mask in executeBindings, so any
            // pending field bits are covered by it.
            this.mDirtyFlags = 16;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too, because executeBindings runs it
        // through executeBindingsOn.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is in every mask, so loading, empty and the refresh listener are all re-read and
     * re-registered against the new model.
     */
    public void setViewModel(FeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIncludedLayout((ViewNullDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the bit; any other field id returns false and leaves the flags as
        // they are.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIncludedLayout(ViewNullDataBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelLoadingIntViewGONEViewVISIBLE = 0;
        int viewModelEmptyIntViewGONEViewVISIBLE = 0;
        FeedViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelEmpty = null;
        boolean viewModelLoadingViewModelEmpty = false;
        ViewClickListener viewModelRefreshListener = null;
        // 27 = 16|8|2|1. An included-layout change (bit 4) on its own skips straight to
        // executeBindingsOn.
        if ((27 & dirtyFlags) != 0) {
            // 25 = 16|8|1. Passing the current field to slot 0 keeps observation on the live
            // model's field after the model is replaced.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(0, viewModelLoading);
                // This boolean holds loading here and is reused for empty below; each value is
                // turned into a visibility before it is overwritten.
                viewModelLoadingViewModelEmpty = viewModelLoading != null ? viewModelLoading.get() : false;
                if ((25 & dirtyFlags) != 0) {
                    if (viewModelLoadingViewModelEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the progress bar shows only while
                // loading is true.
                viewModelLoadingIntViewGONEViewVISIBLE = !viewModelLoadingViewModelEmpty ? 8 : 0;
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateRegistration(1, viewModelEmpty);
                viewModelLoadingViewModelEmpty = viewModelEmpty != null ? viewModelEmpty.get() : false;
                if ((26 & dirtyFlags) != 0) {
                    if (viewModelLoadingViewModelEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // Example: empty true gives 0 and shows the empty view; false or a missing field
                // gives 8 and hides it.
                viewModelEmptyIntViewGONEViewVISIBLE = !viewModelLoadingViewModelEmpty ? 8 : 0;
            }
            // 24 = 16|8: the listener is refetched only when the model changes or on a full
            // rebind.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                viewModelRefreshListener = viewModel.getRefreshListener();
            }
        }
        // Each view update is guarded by the same mask as the value it reads, so defaults from
        // skipped sections are never written.
        if ((26 & dirtyFlags) != 0) {
            this.includedLayout.getRoot().setVisibility(viewModelEmptyIntViewGONEViewVISIBLE);
        }
        if ((24 & dirtyFlags) != 0) {
            this.includedLayout.setViewModel(viewModelRefreshListener);
        }
        if ((25 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(viewModelLoadingIntViewGONEViewVISIBLE);
        }
        // The included binding runs last, after it has received its visibility and listener.
        executeBindingsOn(this.includedLayout);
    }

    public static PageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the page_fragment layout marker is accepted; any other tag,
        // including null, throws.
        if ("layout/page_fragment_0".equals(view.getTag())) {
            return new PageFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
