/*
 * Binds a screen holding a fragment container and an included title bar to a ModelWrapper, whose
 * getModel result becomes the title bar's model. Bit 0x1 marks a change from the nested title
 * binding, 0x2 a new ModelWrapper and 0x4 a full refresh; executeBindings acts only on the last
 * two.
 */
package unnamed;

public class ActivityMultiModuleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {com.seltara.crhtv.R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.multi_module_fragment_layout, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.FrameLayout fragmentContainer;
    public final ViewTitleBinding viewTitle;
    // variables
    private ModelWrapper viewModel;
    private long mDirtyFlags = -1L;
    public ActivityMultiModuleBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot: the nested title binding, case 0 of onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.viewTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces all bits with 0x4, which mask 0x6 contains, and invalidates the title binding as
     * well.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }
    public void setViewModel(ModelWrapper viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                // Raising 0x2 makes the next pass call getModel again, even for the same wrapper.
                mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside mask 0x6, so it only keeps hasPendingBindings true;
                        // executeBindingsOn still refreshes the title bar.
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel modelViewModelModel = null;
        ModelWrapper viewModel = this.viewModel;

        // getModel is read only for a new wrapper or a full refresh: flags 0x4 & 0x6 = 0x4, so it
        // is read, while 0x1 & 0x6 = 0 skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.model
                    modelViewModelModel = viewModel.getModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.viewTitle.setViewModel(modelViewModelModel);
        }
        // Brings the nested title binding up to date on every pass.
        executeBindingsOn(viewTitle);
    }
    public static ActivityMultiModuleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag equals this layout's tag string; a null
        // tag also throws.
        if (!"layout/activity_multi_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMultiModuleBinding(bindingComponent, view);
    }
}
