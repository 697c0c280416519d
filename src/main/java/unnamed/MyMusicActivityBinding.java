/*
 * Binds a music screen layout to a MyMusicViewModel: two count labels, two clickable rows and an
 * included title bar. The view model's observable counts and the included title binding report
 * changes through onFieldChange, which sets bits in mDirtyFlags; setViewModel and invalidateAll
 * set their own bits. executeBindings later snapshots those bits and rewrites only the views whose
 * inputs changed, then flushes the title binding. Clicks on the two rows come back through
 * onItemClick and go to the current view model.
 */
package unnamed;

import android.view.View;

public class MyMusicActivityBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout, view_title, at binding index 5 of the root; no other views
        // need ids, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {5},
            new int[] {com.seltara.crhtv.R.layout.view_title});
        sViewsWithIds = null;
    }
    public final unnamed.ViewTitleBinding titleBar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout firstItemLayout;
    private final android.widget.TextView joinedCountText;
    private final android.widget.RelativeLayout secondItemLayout;
    private final android.widget.TextView lastListenText;
    private MyMusicViewModel viewModel;
    /**
     * Bits: 0x1 currentCount changed, 0x2 title binding changed, 0x4 latestCount changed, 0x8 new
     * view model, 0x10 full invalidation. Starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener firstItemClickListener;
    private final android.view.View.OnClickListener secondItemClickListener;

    public MyMusicActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves three observable slots, the localFieldId values 0 to 2 that onFieldChange
        // handles.
        super(bindingComponent, root, 3);
        // mapBindings fills a six-entry array from the root view tree; indices 0 to 4 are the
        // plain views and 5 is the included title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstItemLayout = (android.widget.RelativeLayout) bindings[1];
        this.firstItemLayout.setTag(null);
        this.joinedCountText = (android.widget.TextView) bindings[2];
        this.joinedCountText.setTag(null);
        this.secondItemLayout = (android.widget.RelativeLayout) bindings[3];
        this.secondItemLayout.setTag(null);
        this.lastListenText = (android.widget.TextView) bindings[4];
        this.lastListenText.setTag(null);
        this.titleBar = (unnamed.ViewTitleBinding) bindings[5];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        this.firstItemClickListener = new PositionClickListener(this, 1);
        this.secondItemClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x10 is in every mask
                // executeBindings tests, so the next pass rebuilds every view.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a change flagged but not yet bound, means a rebind is still
            // due; otherwise the answer depends on the title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(MyMusicViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in both text masks and the toolbar mask, so a new view model refreshes both
            // labels and the toolbar, but not the click listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4. Only fieldId 0 marks a
        // bit; other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJoinedCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleState((unnamed.ViewTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelListenCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJoinedCount(android.databinding.ObservableInt ViewModelJoinedCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleState(unnamed.ViewTitleBinding TitleStateViewTitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelListenCount(android.databinding.ObservableInt ViewModelListenCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelJoinedCount = null;
        java.lang.String viewModelJoinedCountToString = null;
        MyMusicViewModel viewModel = this.viewModel;
        TitleBarViewModel toolbar;
        java.lang.String viewModelListenCountToString;

        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: when only currentCount fires, dirtyFlags is 0x1, so this block runs while
            // the 0x1c and 0x18 blocks are skipped, leaving the other label and the toolbar
            // untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentCount
                        viewModelJoinedCount = viewModel.currentCount;
                    }
                    // Points slot 0 at the current observable, or at none when the view model is
                    // null, so its later changes arrive in onFieldChange as localFieldId 0.
                    updateRegistration(0, viewModelJoinedCount);

                    // read viewModel.currentCount.get() + 首
                    java.lang.String viewModelJoinedCountPrefix = "\u5df2\u52a0\u5165  " + (viewModelJoinedCount != null ? viewModelJoinedCount.get() : 0);
                    viewModelJoinedCountToString = viewModelJoinedCountPrefix + "\u9996";
            }
            // read viewModel.toolbar
            toolbar = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getToolbar() : null;
            if ((dirtyFlags & 0x1cL) != 0) {
                    android.databinding.ObservableInt viewModelListenCount;
                    if (viewModel != null) {
                        // read viewModel.latestCount
                        viewModelListenCount = viewModel.latestCount;
                    } else {
                        viewModelListenCount = null;
                    }
                    updateRegistration(2, viewModelListenCount);

                    // read viewModel.latestCount.get() + 首
                    java.lang.String viewModelListenCountPrefix = "\u6700\u8fd1\u542c\u8fc7  " + (viewModelListenCount != null ? viewModelListenCount.get() : 0);
                    viewModelListenCountToString = viewModelListenCountPrefix + "\u9996";
            } else {
                    viewModelListenCountToString = null;
            }
        } else {
            viewModelListenCountToString = null;
            toolbar = null;
            viewModelJoinedCountToString = null;
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstItemLayout.setOnClickListener(firstItemClickListener);
            this.secondItemLayout.setOnClickListener(secondItemClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindings.setTextIfChanged(this.joinedCountText, viewModelJoinedCountToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindings.setTextIfChanged(this.lastListenText, viewModelListenCountToString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.titleBar.setViewModel(toolbar);
        }
        // Runs the title bar's pending bindings in this same pass, including the toolbar just
        // assigned.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int flag, android.view.View callbackArg_0) {
        switch(flag) {
            case 1: {
                MyMusicViewModel viewModel = this.viewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.openCurrentPlayList();
                }
                break;
            }
            case 2: {
                MyMusicViewModel viewModel = this.viewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.openLatestPlayList();
                }
                break;
            }
            default:
                break;
        }
    }

    public static MyMusicActivityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, throws instead of binding a
        // different layout.
        if (!"layout/activity_my_music_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMusicActivityBinding(bindingComponent, view);
    }
}
