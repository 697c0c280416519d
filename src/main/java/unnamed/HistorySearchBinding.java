/*
 * Drives a search-history layout from a SearchHistoryViewModel. An ImageView takes the model's
 * click listener, and two LinearLayouts are shown or hidden from two ObservableBoolean values.
 * Input arrives three ways: setViewModel(), invalidateAll() and onFieldChange() from the
 * registered observables, and each only sets bits and requests a rebind. executeBindings() then
 * takes and clears the bits under the object lock, rereads only the values whose masks match and
 * re-registers those observables so later changes return through onFieldChange(). It then writes
 * the matching views.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

/**
 * Binding for the history_search layout. Each dirtyFlags bit marks one input that has changed, and
 * executeBindings() rebuilds only the views that depend on those bits.
 */
public class HistorySearchBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four layout ids to slots 4 to 7 of the array that mapBindings() fills; those views
        // are exposed as fields, but nothing is bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.lv_history, 6);
        sViewsWithIds.put(R.id.lv_hot, 7);
    }
    
    public final View divider1;
    public final View divider2;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout historyLayout;
    public final android.widget.LinearLayout hotLayout;
    private final android.widget.LinearLayout rootLayout;
    public final RecyclerView lvHistory;
    public final RecyclerView lvHot;
    
    private SearchHistoryViewModel viewModel;
    
    /**
     * Bits: 0x1 hotVisible changed, 0x2 historyEmpty changed, 0x4 view model replaced, 0x8 full
     * refresh. It starts with every bit set, but the constructor's invalidateAll() overwrites it
     * with 0x8. It is read and written under this object's lock.
     */
    private long dirtyFlags = -1;
    
    public HistorySearchBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 equals the observable ids 0 and 1 used with updateRegistration() in
        // executeBindings().
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.divider1 = (View) bindings[4];
        this.divider2 = (View) bindings[5];
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.historyLayout = (android.widget.LinearLayout) bindings[1];
        this.historyLayout.setTag(null);
        this.hotLayout = (android.widget.LinearLayout) bindings[3];
        this.hotLayout.setTag(null);
        this.lvHistory = (RecyclerView) bindings[6];
        this.lvHot = (RecyclerView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass with only the full-refresh bit, so every bound view is written
        // once.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is inside every mask used in executeBindings() (0xc, 0xd,
                // 0xe), so a single refresh rewrites every bound view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some input was marked since executeBindings() last cleared the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 0x4 lies inside all three masks 0xc, 0xd and 0xe, so the next pass reads the click listener
     * and both booleans from the new model and re-registers its observables.
     */
    public void setViewModel(SearchHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The localFieldId values must match the ids passed with the observables in executeBindings(): 0 for
            // hotVisible and 1 for historyEmpty.
            case 0 :
                // Id 0 ends up setting bit 0x1 and id 1 sets bit 0x2; any other local id returns
                // false.
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(ObservableBoolean EmptyState, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false and leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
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
            // Copying and zeroing under the lock means a change that lands while the views are
            // being written sets a fresh bit that stays pending for a later pass, instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelItemClickAndroidViewViewOnClickListener = null;
        int hotLayoutViewVISIBLEHotLayoutViewGONE = 0;
        int historyLayoutViewVISIBLEHistoryLayoutViewGONE = 0;
        ObservableBoolean viewModelHotVisible = null;
        ObservableBoolean viewModelHistoryEmpty = null;
        boolean viewModelHotVisibleGet = false;
        SearchHistoryViewModel viewModel = this.viewModel;
        boolean viewModelHistoryEmptyGet = false;
    
        // 0xf covers all four input bits, and every view write below uses a mask inside it, so
        // with none of them set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
    
    
            if ((dirtyFlags & 0xcL) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::itemClick
                        viewModelItemClickAndroidViewViewOnClickListener = viewModel.getItemClick();
                    }
            }
            // Example: a hotVisible change sets only 0x1. 0x1 & 0xd is non-zero, while 0x1 & 0xc
            // and 0x1 & 0xe are zero, so only hotLayout is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::hotVisible
                        viewModelHotVisible = viewModel.getHotVisible();
                    }
                    // This is called even when the value is null, so that id 0 follows whatever
                    // the current model returns.
                    updateRegistration(0, viewModelHotVisible);
    
                    if (viewModelHotVisible != null) {
                        // read viewModel.hotVisible.get()
                        viewModelHotVisibleGet = viewModelHotVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHotVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.hotVisible.get() ? View.VISIBLE : View.GONE
                    hotLayoutViewVISIBLEHotLayoutViewGONE = viewModelHotVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xel) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::historyEmpty
                        viewModelHistoryEmpty = viewModel.getHistoryEmpty();
                    }
                    updateRegistration(1, viewModelHistoryEmpty);
    
                    if (viewModelHistoryEmpty != null) {
                        // read viewModel.historyEmpty.get()
                        viewModelHistoryEmptyGet = viewModelHistoryEmpty.get();
                    }
                if((dirtyFlags & 0xel) != 0) {
                    if(viewModelHistoryEmptyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.historyEmpty.get() ? View.VISIBLE : View.GONE
                    historyLayoutViewVISIBLEHistoryLayoutViewGONE = viewModelHistoryEmptyGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
    
            // Runs only on 0x4 or 0x8; with a null model, the listener passed is null, which
            // clears the image's click listener.
            this.imageView.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xel) != 0) {
    
            this.historyLayout.setVisibility(historyLayoutViewVISIBLEHistoryLayoutViewGONE);
        }
        if ((dirtyFlags & 0xdl) != 0) {
    
            this.hotLayout.setVisibility(hotLayoutViewVISIBLEHotLayoutViewGONE);
        }
    }
    /**
     * The root's tag must equal the layout tag string. Any other tag, null included, throws
     * RuntimeException before a binding is built.
     */
    public static HistorySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't custom
        if(!"layout/history_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistorySearchBinding(bindingComponent, view);
    }
}
