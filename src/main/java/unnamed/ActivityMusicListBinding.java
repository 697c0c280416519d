/*
 * Connects a music-list layout to a PlaylistDetailViewModel. The constructor resolves sixteen view
 * slots and builds four id-carrying click listeners; setViewModel and the six observed-slot
 * callbacks raise bits in mDirtyFlags, and executeBindings later copies values into only the views
 * whose bits are raised. Bits 0x1 to 0x20 follow onFieldChange cases 0 to 5, 0x40 marks a new view
 * model and 0x80 a full refresh. Clicks come back through onItemClick, which calls one view-model
 * action per id, and the included title bar is bound from the toolbar and refreshed at the end of
 * every pass.
 */
package unnamed;

public class ActivityMusicListBinding extends ViewDataBinding implements
        PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 16 slots; slot 2 includes view_title, whose binding is placed in slot
        // 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"view_title"},
            new int[] {12},
            new int[] {com.seltara.crhtv.R.layout.view_title});
        // header, control_layout and line2 are found by id into slots 13, 14 and 15; those three
        // views keep their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.header, 13);
        sViewsWithIds.put(com.seltara.crhtv.R.id.control_layout, 14);
        sViewsWithIds.put(com.seltara.crhtv.R.id.line2, 15);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    private final android.widget.RelativeLayout contentLayout;
    public final android.widget.LinearLayout controlLayout;
    private final android.widget.TextView addToPlaylistText;
    public final android.widget.LinearLayout controlsPanel;
    private final android.view.View controlsDivider;
    private final com.facebook.drawee.view.SimpleDraweeView bannerImage;
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    private final android.widget.RelativeLayout playAllLayout;
    private final android.widget.RelativeLayout shuffleLayout;
    public final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView downloadText;
    private final android.widget.RelativeLayout addLayout;
    public final android.support.v7.widget.RecyclerView songList;
    /**
     * Nested binding of the included title bar, given the view model's toolbar in executeBindings.
     */
    public final ViewTitleBinding viewTitle;
    public final android.view.View dividerLine;
    // variables
    private PlaylistDetailViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener clickDownload;
    private final android.view.View.OnClickListener clickAdd;
    private final android.view.View.OnClickListener clickPlayAll;
    private final android.view.View.OnClickListener clickShuffle;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80. Touched only
     * under this instance's lock.
     */
    private long mDirtyFlags = -1L;
    public ActivityMusicListBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // 6 is the number of observed slots, cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        // Views found by binding tag have the tag cleared once they are in their fields.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.controlLayout = (android.widget.LinearLayout) bindings[14];
        this.addToPlaylistText = (android.widget.TextView) bindings[10];
        this.addToPlaylistText.setTag(null);
        this.controlsPanel = (android.widget.LinearLayout) bindings[7];
        this.controlsPanel.setTag(null);
        this.controlsDivider = (android.view.View) bindings[11];
        this.controlsDivider.setTag(null);
        this.bannerImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.bannerImage.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.playAllLayout = (android.widget.RelativeLayout) bindings[4];
        this.playAllLayout.setTag(null);
        this.shuffleLayout = (android.widget.RelativeLayout) bindings[5];
        this.shuffleLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[13];
        this.downloadText = (android.widget.TextView) bindings[8];
        this.downloadText.setTag(null);
        this.addLayout = (android.widget.RelativeLayout) bindings[9];
        this.addLayout.setTag(null);
        this.songList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.songList.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[12];
        setContainedBinding(this.viewTitle);
        this.dividerLine = (android.view.View) bindings[15];
        setRootTag(root);
        // listeners
        this.clickDownload = new PositionClickListener(this, 3);
        this.clickAdd = new PositionClickListener(this, 4);
        this.clickPlayAll = new PositionClickListener(this, 1);
        this.clickShuffle = new PositionClickListener(this, 2);
        // Queues the first full bind; views hold no bound values until it runs.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 outright, dropping older bits, since every test in executeBindings
                // includes 0x80; the title binding is invalidated alongside.
                mDirtyFlags = 0x80L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or the nested title binding has its own.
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

    public void setViewModel(PlaylistDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is part of every view-model read mask (0xc1, 0xc2, 0xc4, 0xc0, 0xd0, 0xe0), so
            // any call, null included, rereads all values.
            mDirtyFlags |= 0x40L;
        }
        // Reports the change to observers of this binding under property id 28 before scheduling
        // the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 title, 1 selectMode, 2 selectedCount, 3 the title binding, 4 titleColor, 5
        // title again. An unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIndex((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelImageUrl((MutableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 dirties the slot and returns true; other property ids return false.
     */
    private boolean onChangeViewModelTitle(MutableValue<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelIsEmpty(android.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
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
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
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
    private boolean onChangeViewModelIndex(android.databinding.ObservableInt ViewModelIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is outside 0xf7 and every other test, so it only keeps hasPendingBindings true until
     * the next pass runs.
     */
    private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableValue<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step, so a change during the pass raises new
        // bits and schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyGetBoolean = false;
        java.lang.String viewModelTitleGet = null;
        int viewModelIsEmptyGetBooleanViewInt0 = 0;
        MutableValue<java.lang.String> viewModelImageUrl = null;
        MutableValue<java.lang.String> viewModelTitle = null;
        int viewModelIndexGet = 0;
        android.databinding.ObservableBoolean viewModelIsEmpty = null;
        java.lang.String viewModelImageUrlGet = null;
        android.databinding.ObservableInt viewModelCount = null;
        PlaylistDetailViewModel viewModel = this.viewModel;
        java.lang.String stringValueOfViewModelCountGet = null;
        android.databinding.ObservableInt viewModelIndex = null;
        SelectableRecentAdapter viewModelAdapter = null;
        TitleBarViewModel viewModelToolbar = null;

        // 0xf7 covers every bit up to 0x80 except 0x8, so a change only in the title binding skips
        // all view-model reads.
        if ((dirtyFlags & 0xf7L) != 0) {

                // 0xc1 joins the title slot (0x1) with a new view model (0x40) and a full refresh
                // (0x80); after setViewModel, 0x40 & 0xc1 = 0x40, so title is reread and its slot
                // re-tied.
                if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Ties slot 0 to the current observable, or to none when it is null, so later
                    // changes arrive as onFieldChange case 0.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectMode
                        viewModelIsEmpty = viewModel.selectMode;
                    }
                    updateRegistration(1, viewModelIsEmpty);

                    if (viewModelIsEmpty != null) {
                        // read viewModel.selectMode.get()
                        viewModelIsEmptyGetBoolean = viewModelIsEmpty.get();
                    }
                // These bits go only into the local copy and vanish when the pass ends.
                if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelIsEmptyGetBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                    // read viewModel.selectMode.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyGetBooleanViewInt0 = ((viewModelIsEmptyGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelCount = viewModel.selectedCount;
                    }
                    // The label falls back to 0 when selectedCount is null; a count of 5 yields
                    // the fixed prefix followed by "5)".
                    updateRegistration(2, viewModelCount);

                    // read ("加入播放列表(" + viewModel.selectedCount.get()) + ")"
                    stringValueOfViewModelCountGet = ("加入播放列表(" + (viewModelCount != null ? viewModelCount.get() : 0)) + ")";
                }
                // Adapter and toolbar are plain getter results with no observer, so only a new
                // view model or a full refresh rereads them.
                if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.getToolbar();
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelIndex = viewModel.titleColor;
                    }
                    // Slot 4 follows titleColor; its int goes to setBlurredImageResource on
                    // coverImage.
                    updateRegistration(4, viewModelIndex);

                    if (viewModelIndex != null) {
                        // read viewModel.titleColor.get()
                        viewModelIndexGet = viewModelIndex.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelImageUrl = viewModel.title;
                    }
                    // The title observable is tied to slot 5 as well as slot 0, and slot 5's value
                    // drives bannerImage.
                    updateRegistration(5, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        // read viewModel.title.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
                }
        }

        // Reads come first and writes follow, each view written only when its bits are set.
        // controlsPanel and controlsDivider are VISIBLE when selectMode is true, and GONE when it
        // is false or it or the view model is null.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.controlsPanel.setVisibility(viewModelIsEmptyGetBooleanViewInt0);
            this.controlsDivider.setVisibility(viewModelIsEmptyGetBooleanViewInt0);
        }
        // With 0xc1 and 0xd0 both set, as after setViewModel, the URL call runs before the
        // resource call on the same coverImage.
        if ((dirtyFlags & 0xc1L) != 0) {

            FrescoBindingAdapter.setBlurredImageUrl(this.coverImage, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            FrescoBindingAdapter.setBlurredImageResource(this.coverImage, viewModelIndexGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindings.setTextIfChanged(this.addToPlaylistText, stringValueOfViewModelCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            FrescoBindingAdapter.setImageUrl(this.bannerImage, viewModelImageUrlGet);
        }
        // The final listeners are attached only on a full refresh (0x80).
        if ((dirtyFlags & 0x80L) != 0) {

            this.playAllLayout.setOnClickListener(clickPlayAll);
            this.shuffleLayout.setOnClickListener(clickShuffle);
            this.downloadText.setOnClickListener(clickDownload);
            this.addLayout.setOnClickListener(clickAdd);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Adapter and title-bar model are pushed together; a null view model gives null to
            // both.
            BindingAdapters.setItemAdapter(this.songList, viewModelAdapter);
            this.viewTitle.setViewModel(viewModelToolbar);
        }
        // Runs pending work in the nested title binding on every pass, whatever the flags.
        executeBindingsOn(viewTitle);
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        PlaylistDetailViewModel viewModel = null;



        // position is the listener's id: 1 playAll, 2 toggleSelectMode, 3 toggleSelectAllVisible,
        // 4 removeSelected. Any other id does nothing.
        switch(position) {
            case 1: {
                // The view model is read at click time, so a click while it is null does nothing.
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.playAll();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleSelectMode();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleSelectAllVisible();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeSelected();
                }
                break;
            }
        }
    }
    public static ActivityMusicListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag equals this layout's tag string; a null
        // tag also throws.
        if (!"layout/activity_music_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMusicListBinding(bindingComponent, view);
    }
}
