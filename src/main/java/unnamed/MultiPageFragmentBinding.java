/*
 * Binds a paged screen to a PageViewModel: a tab area, a click target, a progress bar, content
 * containers and an included null-data block. Five ObservableBoolean fields of the model each
 * drive one view's visibility. The model's retry listener is handed down to the included binding,
 * and a click on the target reaches onItemClick, which calls the model's requestCategoryPopup.
 * Each source owns one dirty bit. executeBindings reads and clears the mask under the lock,
 * re-reads and re-registers only the sources whose bits are set, applies the results, and then
 * runs the included binding's pending work. invalidateAll and hasPendingBindings also reach into
 * that included binding.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.customview.PagerSlidingTabStrip;

public class MultiPageFragmentBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // There are ten binding slots, and the root in slot 0 hosts one include whose binding
        // lands in slot 5.
        includes = new IncludedLayouts(10);

        includes.setIncludes(0, new String[]{"view_null_data"}, new int[]{5},
                new int[]{R.layout.view_null_data});
        viewIdMap = new SparseIntArray();
        // Views found by id take slots 6 to 9, after the tagged slots 0 to 4 and the include in
        // slot 5.
        viewIdMap.put(R.id.page_tabs, 6);
        viewIdMap.put(R.id.psts, 7);
        viewIdMap.put(R.id.multi_page_line, 8);
        viewIdMap.put(R.id.vp, 9);
    }

    /**
     * The constructor creates this with this binding as callback and the number 1; onItemClick
     * ignores the type it receives.
     */
    private final View.OnClickListener clickListener;
    public final View clickTarget;
    public final ViewNullDataBinding nullDataBinding;
    public final View multiPageLine;
    public final RelativeLayout pageTabs;
    public final ProgressBar loadingProgress;
    public final PagerSlidingTabStrip tabStrip;
    public final RelativeLayout contentLayout;
    public final ViewPager viewPager;
    private final RelativeLayout tabsContainer;
    private final RelativeLayout multiPageContainer;
    private PageViewModel viewModel;
    // one bit per observed field, 0x40 for the view model, 0x80 for a full rebind
    private long dirtyFlags = -1;

    public MultiPageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are six observable slots, ids 0 to 5, and onFieldChange dispatches on them.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.clickTarget = (View) bindings[3];
        this.clickTarget.setTag(null);
        this.nullDataBinding = (ViewNullDataBinding) bindings[5];
        // Registering the included binding as contained lets its changes arrive in onFieldChange,
        // which handles them as local id 2.
        setContainedBinding(this.nullDataBinding);
        this.tabsContainer = (RelativeLayout) bindings[0];
        this.tabsContainer.setTag(null);
        this.multiPageContainer = (RelativeLayout) bindings[1];
        this.multiPageContainer.setTag(null);
        this.multiPageLine = (View) bindings[8];
        this.pageTabs = (RelativeLayout) bindings[6];
        this.loadingProgress = (ProgressBar) bindings[4];
        this.loadingProgress.setTag(null);
        this.tabStrip = (PagerSlidingTabStrip) bindings[7];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        // This is created before invalidateAll so that the first pass, which sees bit 0x80, can
        // attach it to the click target.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask executeBindings tests, including the lone 0x80 for the click
            // listener, so a full pass touches every view.
            dirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so its own bindings rerun when executeBindingsOn
        // is reached at the end of the next pass.
        nullDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here as well.
        if (nullDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every mask except the listener's lone 0x80, so a new model refreshes all
            // five visibilities and the retry listener but does not reattach the click listener.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 map to bits 0x1 to 0x20. As registered in executeBindings, id 0 is the
        // loading flag, 1 emptyVisible, 2 the included binding, 3 the tabs flag, 4 errorVisible
        // and 5 the content-visible flag.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeNullData((ViewNullDataBinding) object, fieldId);
            case 3:
                return onChangeHasTabs((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIsPaging((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsEmpty(ObservableBoolean IsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNullData(ViewNullDataBinding NullData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 falls outside the 0xfb guard and every apply mask, so a change from
                    // the included binding schedules a pass that updates none of this binding's
                    // own views. Its work runs through executeBindingsOn.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHasTabs(ObservableBoolean HasTabs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsPaging(ObservableBoolean IsPaging, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This bit is set when slot 4, the model's errorVisible flag, changes.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsVisible(ObservableBoolean IsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This bit is set when slot 5, the model's content-visible flag, changes.
                    dirtyFlags |= 0x20L;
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
            // The mask is copied and cleared together under the lock, so bits set mid-pass remain
            // for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsLoadingVISIBLEViewGONE = 0;
        int viewModelEmptyVisibleVISIBLEViewGONE = 0;
        int viewModelHasTabsVISIBLEViewGONE = 0;
        int viewModelErrorVisibleVISIBLEViewGONE = 0;
        int viewModelIsVisibleVISIBLEViewGONE = 0;
        ViewClickListener viewModelRetryListener = null;
        PageViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        ObservableBoolean viewModelEmptyVisible = null;
        boolean viewModelEmptyVisibleGet = false;
        ObservableBoolean viewModelHasTabs = null;
        boolean viewModelHasTabsGet = false;
        ObservableBoolean viewModelErrorVisible = null;
        boolean viewModelErrorVisibleGet = false;
        ObservableBoolean viewModelIsVisible = null;
        boolean viewModelIsVisibleGet = false;


        // 0xfb is every low bit except 0x4. Any model, flag or full-rebind change enters the read
        // phase, but a change from only the included binding skips it.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Example: after only the loading flag changes, the mask is 0x1. 0x1 & 0xc1 is
            // non-zero, so the progress bar is recomputed, while 0xc2, 0xc0, 0xc8, 0xd0 and 0xe0
            // all give 0 and those views keep their state.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Slot 0 receives this model's loading flag, or null without a model, so its later
                // changes come back through onChangeIsLoading.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyVisible
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                updateRegistration(1, viewModelEmptyVisible);


                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.get()
                    viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelEmptyVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.emptyVisible ? View.VISIBLE : View.GONE
                viewModelEmptyVisibleVISIBLEViewGONE = ((viewModelEmptyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The retry listener is a plain value, not an observable, so only a model change or a
            // full rebind refreshes it.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.retryListener
                    viewModelRetryListener = viewModel.getRetryListener();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasTabs
                    viewModelHasTabs = viewModel.getTabsVisible();
                }
                updateRegistration(3, viewModelHasTabs);


                if (viewModelHasTabs != null) {
                    // read viewModel.hasTabs.get()
                    viewModelHasTabsGet = viewModelHasTabs.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelHasTabsGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.hasTabs ? View.VISIBLE : View.GONE
                viewModelHasTabsVISIBLEViewGONE = ((viewModelHasTabsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.getErrorVisible();
                }
                // The errorVisible flag goes into slot 4, so its changes arrive through
                // onChangeIsPaging.
                updateRegistration(4, viewModelErrorVisible);


                if (viewModelErrorVisible != null) {
                    // read viewModel.errorVisible.get()
                    viewModelErrorVisibleGet = viewModelErrorVisible.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelErrorVisibleGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.errorVisible ? View.VISIBLE : View.GONE
                viewModelErrorVisibleVISIBLEViewGONE = ((viewModelErrorVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.getContentVisible();
                }
                updateRegistration(5, viewModelIsVisible);


                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelIsVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.isVisible ? View.VISIBLE : View.GONE
                viewModelIsVisibleVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full rebind attaches the click listener. The listener reads the current model at
        // click time, so a model change needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.clickTarget.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The click target's visibility follows the tabs flag.
            this.clickTarget.setVisibility(viewModelHasTabsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The included root's visibility comes from emptyVisible, while the retry listener is
            // handed to the included binding separately below.
            this.nullDataBinding.getRoot().setVisibility(viewModelEmptyVisibleVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.nullDataBinding.setViewModel(viewModelRetryListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.multiPageContainer.setVisibility(viewModelIsVisibleVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loadingProgress.setVisibility(viewModelIsLoadingVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // contentLayout is shown or hidden by errorVisible.
            this.contentLayout.setVisibility(viewModelErrorVisibleVISIBLEViewGONE);
        }

        // This runs last, so the included binding renders after it has received the retry listener
        // set above in the same pass.
        executeBindingsOn(this.nullDataBinding);
    }

    public static MultiPageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/multi_page_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultiPageFragmentBinding(bindingComponent, view);
    }

    @Override
    public final void onItemClick(int type, android.view.View targetView) {
        // viewModel
        PageViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read at click time, so the latest setViewModel wins, and with no model the
        // click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.requestCategoryPopup();
        }
    }
}
