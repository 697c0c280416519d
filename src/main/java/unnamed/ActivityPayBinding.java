/*
 * Binds a pay screen to a PayViewModel. Two button rows receive click listeners supplied by the
 * view model, and two included layouts, a title bar and a progress overlay, receive sub-models
 * from it. Every bound value comes from the view model, so all four are re-read and re-applied
 * together whenever setViewModel marks bit 0x2 or invalidateAll sets 0x4. executeBindings consumes
 * the dirty bits under a lock, then lets both included bindings run their own pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The two included layouts take indexes 3 and 4. With VIEW_IDS null, every other view is
        // found by tag.
        INCLUDES.setIncludes(0, new String[] {"view_title", "merge_progressbar"}, new int[] {3, 4}, new int[] {com.seltara.crhtv.R.layout.view_title, com.seltara.crhtv.R.layout.merge_progressbar});
        VIEW_IDS = null;
    }
    // views
    public final android.widget.LinearLayout payButton;
    public final android.widget.LinearLayout cancelButton;
    public final ViewTitleBinding titleBinding;
    private final android.widget.RelativeLayout rootLayout;
    private final MergeProgressbarBinding progressBinding;
    // variables
    private PayViewModel viewModel;

    /**
     * Bit layout: 0x1 means the title binding changed, 0x2 means a view model was set, and 0x4
     * means full invalidation.
     */
    private long dirtyFlags = -1;
    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by onFieldChange for the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.payButton = (android.widget.LinearLayout) bindings[1];
        this.payButton.setTag(null);
        this.cancelButton = (android.widget.LinearLayout) bindings[2];
        this.cancelButton.setTag(null);
        this.titleBinding = (ViewTitleBinding) bindings[3];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (MergeProgressbarBinding) bindings[4];
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        // Both included bindings are invalidated, so the next pass redraws them too.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts here or in either included binding.
        return (titleBinding.hasPendingBindings()) || (progressBinding.hasPendingBindings());
    }
    public void setViewModel(PayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(ViewTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is outside mask 0x6, so it only marks work as pending and prompts
                        // the passes on the included bindings.
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelAlipayClickListener = null;
        TouchBlockerViewModel viewModelLoadingViewModel = null;
        PayViewModel viewModel = this.viewModel;
        TitleBarViewModel viewModelToolbarViewModel = null;
        android.view.View.OnClickListener viewModelWxpayClickListener = null;

        // All four getters return plain values, read only when the view model changes or on full
        // invalidation. A null view model leaves all four null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wxpayClickListener
                    viewModelWxpayClickListener = viewModel.getWxpayClickListener();
                    // read viewModel.alipayClickListener
                    viewModelAlipayClickListener = viewModel.getAlipayClickListener();
                    // read viewModel.loadingViewModel
                    viewModelLoadingViewModel = viewModel.getLoadingViewModel();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // payButton takes the listener from getAlipayClickListener, and cancelButton takes the
            // one from getWxpayClickListener. A null listener leaves the row with no click
            // handler.
            this.payButton.setOnClickListener(viewModelAlipayClickListener);
            this.cancelButton.setOnClickListener(viewModelWxpayClickListener);
            this.titleBinding.setViewModel(viewModelToolbarViewModel);
            this.progressBinding.setViewModel(viewModelLoadingViewModel);
        }
        // Both included bindings run after receiving their new sub-models.
        executeBindingsOn(titleBinding);
        executeBindingsOn(progressBinding);
    }
    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws
        // with that tag in the message.
        if ("layout/activity_pay_0".equals(view.getTag())) {
            return new ActivityPayBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
