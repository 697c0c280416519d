/*
 * Binds an order list screen to an OrderListViewModel: it holds typed references to the layout's
 * views and two included layouts, watches the view model's empty, loading and filterOpen
 * observables, and pushes their values into visibility, adapter and included-binding setters.
 * Every change, whether from setViewModel, an observable callback or invalidateAll, only sets bits
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose masks match. Clicks on contentView come back through onItemClick
 * and close the filter. Instances come from bind, which checks the root view's tag first.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityOrderListBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // The slot count of 10 matches the array size passed to mapBindings. The two layouts
        // included under the root (index 0) land at indexes 4 and 5 of that array, which the
        // constructor casts to ViewTitleBinding and ViewSubNoDataBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[] {"view_title", "view_sub_no_data"}, new int[] {4, 5}, new int[] {com.seltara.crhtv.R.layout.view_title, com.seltara.crhtv.R.layout.view_sub_no_data});
        VIEW_IDS = new SparseIntArray();
        // Views located by resource id rather than by tag take indexes 6 to 9. No expression is
        // bound to them, so the constructor only casts them and leaves their tags alone.
        VIEW_IDS.put(com.seltara.crhtv.R.id.swipeToLoadLayout, 6);
        VIEW_IDS.put(com.seltara.crhtv.R.id.swipe_refresh_header, 7);
        VIEW_IDS.put(com.seltara.crhtv.R.id.swipe_target, 8);
        VIEW_IDS.put(com.seltara.crhtv.R.id.swipe_load_more_footer, 9);
    }
    // views
    public final android.view.View contentView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView orderList;
    public final android.widget.ProgressBar progressBar;
    public final com.selnofen.customview.SwipeToLoadMoreView loadMoreFooter;
    public final com.selnofen.customview.SwipeToRefreshView refreshHeader;
    public final android.support.v7.widget.RecyclerView swipeTarget;
    public final com.selnofen.customview.swipetoload.SwipeToLoadLayout swipeLayout;
    public final ViewTitleBinding titleBinding;
    public final ViewSubNoDataBinding subNoDataBinding;
    // variables
    private OrderListViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 is slot 0, 0x2 is the title binding, 0x4 is the no-data binding, 0x8 is slot
     * 3, 0x10 is slot 4, 0x20 means the view model was replaced, and 0x40 means full invalidation.
     * The start value of -1 sets every bit, but the constructor's invalidateAll immediately
     * overwrites it with 0x40.
     */
    private long dirtyFlags = -1;
    public ActivityOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.contentView = (android.view.View) bindings[1];
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subNoDataBinding = (ViewSubNoDataBinding) bindings[5];
        setContainedBinding(this.subNoDataBinding);
        this.titleBinding = (ViewTitleBinding) bindings[4];
        setContainedBinding(this.titleBinding);
        this.orderList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.orderList.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.loadMoreFooter = (com.selnofen.customview.SwipeToLoadMoreView) bindings[9];
        this.refreshHeader = (com.selnofen.customview.SwipeToRefreshView) bindings[7];
        this.swipeTarget = (android.support.v7.widget.RecyclerView) bindings[8];
        this.swipeLayout = (com.selnofen.customview.swipetoload.SwipeToLoadLayout) bindings[6];
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. Any partial bits are dropped because 0x40
                // alone passes every mask in executeBindings: for example, 0x40 & 0x61 = 0x40, so
                // everything is recomputed.
                dirtyFlags = 0x40L;
        }
        // The included bindings get their own full invalidation, so the next pass redraws them as
        // well.
        titleBinding.invalidateAll();
        subNoDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding still has dirty bits.
        return (titleBinding.hasPendingBindings()) || (subNoDataBinding.hasPendingBindings());
    }
    public void setViewModel(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask except the listener-only 0x40. A new view model therefore
            // re-reads all its properties and re-registers all three observables.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot localFieldId to its handler. Slots 0, 3 and 4 are
        // the observables registered in executeBindings; slots 1 and 2 are the included bindings.
        // Returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleBinding((ViewTitleBinding) object, fieldId);
            case 2 :
                return onChangeNoDataBinding((ViewSubNoDataBinding) object, fieldId);
            case 3 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets one bit. This one marks slot 0, which
     * executeBindings registers with viewModel.getEmpty(), so the 0x61 branch re-reads the empty
     * flag.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 from the included bindings are tested by no mask in executeBindings. They
     * only make hasPendingBindings true and prompt a pass that runs executeBindingsOn for the
     * included layouts.
     */
    private boolean onChangeTitleBinding(ViewTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoDataBinding(ViewSubNoDataBinding NoDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is registered with viewModel.getLoading(), so bit 0x8 drives the 0x68 branch and the
     * progress bar's visibility.
     */
    private boolean onChangeEmptyFlag(ObservableBoolean EmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.filterOpen, so bit 0x10 triggers the 0x70 branch that shows or hides
     * contentView.
     */
    private boolean onChangeRefreshFlag(ObservableBoolean RefreshFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives mid-pass then sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelLoadingViewVisible = 0;
        android.databinding.ObservableBoolean viewModelEmpty = null;
        boolean viewModelEmptyGet = false;
        android.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingIsTrue = false;
        android.databinding.ObservableBoolean viewModelFilterOpen = null;
        boolean viewModelFilterOpenIsTrue = false;
        BookHistoryHeader viewModelEmptyState = null;
        int viewModelFilterOpenViewVisible = 0;
        OrderFilterAdapter viewModelFilterAdapter = null;
        TitleBarViewModel viewModelTitleBar = null;
        OrderListViewModel viewModel = this.viewModel;

        // 0x79 is the union of the masks that read from the view model. When only 0x2 or 0x4 is
        // set, nothing is read.
        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // Registers slot 0 even when the value is null, so the slot follows whatever
                    // the current view model returns. A null view model leaves empty false, which
                    // hides the no-data layout.
                    updateRegistration(0, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    }
            }
            // These three are plain values, not observables. They refresh only on a new view model
            // or on full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                        // read viewModel.filterAdapter
                        viewModelFilterAdapter = viewModel.getFilterAdapter();
                        // read viewModel.titleBar
                        viewModelTitleBar = viewModel.getTitleBar();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingIsTrue = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLoadingIsTrue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVisible = ((viewModelLoadingIsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterOpen
                        viewModelFilterOpen = viewModel.filterOpen;
                    }
                    updateRegistration(4, viewModelFilterOpen);


                    if (viewModelFilterOpen != null) {
                        // read viewModel.filterOpen.get()
                        viewModelFilterOpenIsTrue = viewModelFilterOpen.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelFilterOpenIsTrue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.filterOpen.get() ? View.VISIBLE : View.GONE
                    viewModelFilterOpenViewVisible = ((viewModelFilterOpenIsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // contentView is shown only while filterOpen reads true.
            this.contentView.setVisibility(viewModelFilterOpenViewVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation. It
            // reads this.viewModel at click time, so setViewModel need not reattach it.
            this.contentView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.subNoDataBinding.setVisible(viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.subNoDataBinding.setViewModel(viewModelEmptyState);
            this.titleBinding.setViewModel(viewModelTitleBar);
            // A null adapter clears the list, as happens when no view model is set.
            this.orderList.setAdapter(viewModelFilterAdapter);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVisible);
        }
        // The included bindings run their own pending work only after this binding has handed them
        // their new values.
        executeBindingsOn(titleBinding);
        executeBindingsOn(subNoDataBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Reads the field once into a local so the null check and the call use the same object.
        // With no view model, the click is ignored.
        OrderListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.closeFilter();
        }
    }
    public static ActivityOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // with that tag in the message.
        if ("layout/activity_order_list_0".equals(view.getTag())) {
            return new ActivityOrderListBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
