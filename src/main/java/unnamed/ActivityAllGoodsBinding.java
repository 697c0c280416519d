/*
 * Binds an all-goods screen layout to an AllGoodsViewModel. The constructor maps the inflated view
 * tree into fields, including three nested layout bindings, and then calls invalidateAll to
 * schedule a first pass. Observables on the view model are registered under local ids 0, 1, 5 and
 * 6. When one fires, onFieldChange sets its bit in mDirtyFlags and a rebind follows.
 * executeBindings takes and clears those bits, reads only the values whose bits are set, pushes
 * them into views and child bindings, then flushes the children. Clicks on two views reach
 * onItemClick, which calls the view model's category popup methods.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.customview.SwipeToLoadMoreView;
import com.selnofen.customview.SwipeToRefreshView;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

public class ActivityAllGoodsBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes the three layouts included under slot 0, the root: their layout names, the
     * binding-array slots 6, 7 and 8 that their bindings land in, and their layout resources.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the resource ids of four views to slots 9 to 12 of the array filled by mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    public final android.widget.LinearLayout cartContainer;
    public final ViewNullDataBinding viewShoppingCart;
    public final ViewTitleBinding viewTitle;
    public final View emptyView;
    public final android.support.v7.widget.RecyclerView goodsList;
    public final android.support.v7.widget.RecyclerView goodsRecycler;
    public final android.widget.ProgressBar progressBar;
    public final ViewShoppingCartBinding viewNullData;
    public final SwipeToLoadMoreView loadMoreFooter;
    public final SwipeToRefreshView refreshHeader;
    public final SwipeToLoadLayout swipeLayout;
    private final View.OnClickListener onClickListener1;
    private final android.widget.RelativeLayout rootLayout;
    private final View.OnClickListener onClickListener2;
    private final android.widget.TextView titleText;
    /**
     * Current view model. It may be null, in which case every value read from it falls back to
     * null, false or GONE, and clicks do nothing.
     */
    private AllGoodsViewModel viewModel;
    /**
     * Pending-change bits: 0x1 loading, 0x2 error, 0x4, 0x8 and 0x10 the included bindings, 0x20
     * category title, 0x40 category popup, 0x80 a new view model, 0x100 a full invalidate. It
     * starts as all ones, but the constructor's invalidateAll replaces that with 0x100. It is read
     * and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // The 13 slots match the 13 passed to mapBindings: root 0, five tagged views at 1 to 5,
        // three includes at 6 to 8 and four id-mapped views at 9 to 12.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0,
                new String[]{"view_shopping_cart", "view_title", "view_null_data"},
                new int[]{6, 7, 8},
                new int[]{R.layout.view_shopping_cart, R.layout.view_title, R.layout.view_null_data});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeToLoadLayout, 9);
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_header, 10);
        VIEWS_WITH_IDS.put(R.id.swipe_load_more_footer, 11);
        VIEWS_WITH_IDS.put(R.id.drop, 12);
    }

    public ActivityAllGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of local observable ids, 0 through 6, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 7);
        // Returns one object per slot. Include slots 6 to 8 hold child binding objects rather than
        // views, which is why they are cast to binding types.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS);
        this.cartContainer = (android.widget.LinearLayout) bindings[12];
        this.viewShoppingCart = (ViewNullDataBinding) bindings[8];
        // Registers the included binding as a child of this one, so it is invalidated, checked and
        // flushed along with it below.
        setContainedBinding(this.viewShoppingCart);
        this.viewTitle = (ViewTitleBinding) bindings[7];
        setContainedBinding(this.viewTitle);
        this.emptyView = (View) bindings[2];
        // Views located by their binding tag have the tag cleared once mapped. Id-mapped views
        // such as slot 12 are left untouched.
        this.emptyView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.goodsList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.goodsList.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.viewNullData = (ViewShoppingCartBinding) bindings[6];
        setContainedBinding(this.viewNullData);
        this.loadMoreFooter = (SwipeToLoadMoreView) bindings[11];
        this.refreshHeader = (SwipeToRefreshView) bindings[10];
        this.goodsRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.goodsRecycler.setTag(null);
        this.swipeLayout = (SwipeToLoadLayout) bindings[9];
        setRootTag(root);
        // listeners
        this.onClickListener1 = new PositionClickListener(this, 1);
        this.onClickListener2 = new PositionClickListener(this, 2);
        // Must come after every field is assigned, because it calls invalidateAll on the child
        // bindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 alone is enough because every mask tested in
            // executeBindings includes it, so a full invalidate recomputes every value. It is also
            // the only case that attaches the click listeners.
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so their own values are rebound when executeBindingsOn
        // flushes them at the end of the pass.
        viewNullData.invalidateAll();
        viewTitle.invalidateAll();
        viewShoppingCart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this read of the flags needs the lock; the children answer for their own
            // pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewNullData.hasPendingBindings()) {
            return true;
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (viewShoppingCart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(AllGoodsViewModel viewModel) {
        // The field is written before the bit is set, so the pass this triggers reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 lies in every mask except the bare 0x100 one. Everything derived from the view
            // model is therefore reread, but the click listeners are not reattached.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and ids 2 to 4
        // belong to the included bindings. Returning true tells the base class the change matters,
        // so a rebind is requested; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewShoppingCart((ViewNullDataBinding) object, fieldId);
            case 3:
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
            case 4:
                return onChangeViewNullData((ViewShoppingCartBinding) object, fieldId);
            case 5:
                return onChangeGoodsTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeCartFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        // Only field id 0, which an observable field reports when its whole value is set, counts
        // as a change. Any other id returns false and leaves the flags untouched.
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

    private boolean onChangeEmptyFlag(ObservableBoolean EmptyFlag, int fieldId) {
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

    /**
     * Bits 0x4, 0x8 and 0x10 set by the three included-binding handlers appear in none of the
     * masks in executeBindings. They only lead to a pass that flushes the children.
     */
    private boolean onChangeViewShoppingCart(ViewNullDataBinding ViewShoppingCart, int fieldId) {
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

    private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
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

    private boolean onChangeViewNullData(ViewShoppingCartBinding ViewNullData, int fieldId) {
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

    private boolean onChangeGoodsTitle(ObservableField<String> GoodsTitle, int fieldId) {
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

    private boolean onChangeCartFlag(ObservableBoolean CartFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives while the pass runs sets a
        // fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewViewModelLoadingFlagVisibleGone = 0;
        android.databinding.ObservableBoolean viewModelLoadingFlag = null;
        GoodsAdapter viewModelCategoryAdapter = null;
        java.lang.String goodsTitleGet = null;
        int viewViewModelEmptyFlagVisibleGone = 0;
        ObservableField<java.lang.String> goodsTitle = null;
        android.databinding.ObservableBoolean viewModelEmptyFlag = null;
        boolean viewModelLoadingFlagGet = false;
        boolean viewModelEmptyFlagGet = false;
        android.databinding.ObservableBoolean viewModelCartFlag = null;
        boolean viewModelCartFlagGet = false;
        int viewViewModelCartFlagVisibleGone = 0;
        AllGoodsViewModel viewModel = this.viewModel;
        ViewClickListener viewModelGoodsList = null;
        GoodsDecoration viewModelGoodsAdapter = null;
        TitleBarViewModel viewModelTitleViewModel = null;
        CartBarViewModel viewModelCartViewModel = null;

        // 0x1e3 is the union of every bit that needs a value read from the view model. The
        // included-binding bits are left out.
        if ((dirtyFlags & 0x1e3L) != 0) {

            // Worked case: loading.set(true) sets 0x1. Since 0x1 & 0x181 is nonzero, only this
            // block and the progressBar update below run, giving VISIBLE.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingFlag = viewModel.loading;
                }
                // Re-registering on each pass moves the listener to the current view model's
                // observable, so later changes reach onChangeLoadingFlag under id 0.
                updateRegistration(0, viewModelLoadingFlag);

                if (viewModelLoadingFlag != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelLoadingFlagGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewViewModelLoadingFlagVisibleGone = viewModelLoadingFlagGet ? View.VISIBLE : View.GONE;
            }
            // The error flag decides whether the root of viewShoppingCart is shown.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelEmptyFlag = viewModel.error;
                    }
                    updateRegistration(1, viewModelEmptyFlag);

                    if (viewModelEmptyFlag != null) {
                        // read viewModel.error.get()
                        viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelEmptyFlagGet) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    viewViewModelEmptyFlagVisibleGone = viewModelEmptyFlagGet ? View.VISIBLE : View.GONE;

            }
            // Adapters and child view models are reread only for a new view model or a full
            // invalidate, not when a single flag flips.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retryHandler
                        viewModelGoodsList = viewModel.retryHandler;
                        // read viewModel.getGoodsAdapter()
                        viewModelGoodsAdapter = viewModel.getGoodsAdapter();
                        // read viewModel.getCategoryAdapter()
                        viewModelCategoryAdapter = viewModel.getCategoryAdapter();
                        // read viewModel.getTitleViewModel()
                        viewModelTitleViewModel = viewModel.getTitleViewModel();
                        // read viewModel.getCartViewModel()
                        viewModelCartViewModel = viewModel.getCartViewModel();

                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryTitle
                        goodsTitle = viewModel.categoryTitle;
                    }
                    // Registered under id 5, so changes to the category title reach
                    // onChangeGoodsTitle and set 0x20.
                    updateRegistration(5, goodsTitle);

                    if (goodsTitle != null) {
                        // read viewModel.categoryTitle.get()
                        goodsTitleGet = goodsTitle.get();
                    }
            }
            // categoryPopupOpen, registered under id 6, decides whether emptyView is shown.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryPopupOpen
                        viewModelCartFlag = viewModel.categoryPopupOpen;
                    }
                    updateRegistration(6, viewModelCartFlag);

                    if (viewModelCartFlag != null) {
                        // read viewModel.categoryPopupOpen.get()
                        viewModelCartFlagGet = viewModelCartFlag.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelCartFlagGet) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    viewViewModelCartFlagVisibleGone = viewModelCartFlagGet ? View.VISIBLE : View.GONE;

            }
        }
        // Views are updated only for the bits that changed, using the locals computed above. A
        // skipped block leaves its view as it was.
        if ((dirtyFlags & 0x182L) != 0) {
            this.viewShoppingCart.getRoot().setVisibility(viewViewModelEmptyFlagVisibleGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // viewShoppingCart receives the retry handler, and viewNullData receives the cart view
            // model.
            this.viewShoppingCart.setViewModel(viewModelGoodsList);
            this.viewTitle.setViewModel(viewModelTitleViewModel);
            this.goodsList.setAdapter(viewModelCategoryAdapter);
            this.viewNullData.setViewModel(viewModelCartViewModel);
            this.goodsRecycler.setAdapter(viewModelGoodsAdapter);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full invalidate. A view model swap needs no
            // reattach because onItemClick reads this.viewModel at click time.
            this.emptyView.setOnClickListener(this.onClickListener1);
            this.titleText.setOnClickListener(this.onClickListener2);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.emptyView.setVisibility(viewViewModelCartFlagVisibleGone);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Pushes the category title, which is null when there is no view model.
            TextViewBindings.setTextIfChanged(this.titleText, goodsTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.progressBar.setVisibility(viewViewModelLoadingFlagVisibleGone);
        }
        // Children are flushed last, so values just handed to them through setViewModel are bound
        // in this same pass.
        executeBindingsOn(this.viewNullData);
        executeBindingsOn(this.viewTitle);
        executeBindingsOn(this.viewShoppingCart);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AllGoodsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // sourceId 1 comes from emptyView and hides the category popup; 2 comes from titleText and
        // toggles it. A null view model or any other id does nothing.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.hideCategoryPopup();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel.toggleCategoryPopup();
                }
                break;
            }
        }
    }

    public static ActivityAllGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag doesn't name this layout, so a binding is never built over the
        // wrong view tree.
        if (!"layout/activity_all_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllGoodsBinding(bindingComponent, view);
    }
}
