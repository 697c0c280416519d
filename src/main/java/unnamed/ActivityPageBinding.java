/*
 * Binds a page layout, made of an included title bar and a container FrameLayout, to a
 * ToolbarController whose title bar model is handed to the included title binding. setViewModel
 * marks bit 0x2 and requests a rebind. executeBindings reads getTitleBar only when bit 0x2 or the
 * full-invalidation bit 0x4 is set, then runs the title binding's pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {com.seltara.crhtv.R.layout.view_title});
        VIEW_IDS = new SparseIntArray();
        // pageContainer is found by id at index 2 rather than by tag, so the constructor does not
        // clear its tag and binds nothing to it.
        VIEW_IDS.put(com.seltara.crhtv.R.id.page_container, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.FrameLayout pageContainer;
    public final ViewTitleBinding titleBinding;
    // variables
    private ToolbarController viewModel;

    /**
     * Bit layout: 0x1 means the title binding changed, 0x2 means a view model was set, and 0x4
     * means full invalidation.
     */
    private long dirtyFlags = -1;
    public ActivityPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageContainer = (android.widget.FrameLayout) bindings[2];
        this.titleBinding = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 mask, so the title bar is re-read on the next pass.
                dirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (titleBinding.hasPendingBindings());
    }
    public void setViewModel(ToolbarController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies with id 28, the same id every setViewModel in these bindings uses.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ToolbarController getViewModel() {
        return viewModel;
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
                        // 0x1 is not in mask 0x6, so a title binding change only marks work as
                        // pending and leads to executeBindingsOn for the included layout.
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
        TitleBarViewModel viewModelTitleBar = null;
        ToolbarController viewModel = this.viewModel;

        // A null view model leaves the title bar null, and that null is passed to the title
        // binding.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleBar
                    viewModelTitleBar = viewModel.getTitleBar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBinding.setViewModel(viewModelTitleBar);
        }
        executeBindingsOn(titleBinding);
    }
    public static ActivityPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if ("layout/activity_page_0".equals(view.getTag())) {
            return new ActivityPageBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
