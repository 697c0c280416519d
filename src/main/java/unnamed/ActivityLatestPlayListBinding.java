/*
 * Binds a playlist screen layout to a RecentMusicPresenter. The constructor pulls views out of the
 * inflated tree, and both setViewModel and the observed-field callbacks raise bits in mDirtyFlags;
 * executeBindings later reads the presenter and pushes values only into views whose bits are set.
 * Bits 0x1 to 0x80 follow the eight slots in onFieldChange, 0x100 marks a new presenter and 0x200
 * a full refresh, so either of the last two rereads every presenter value. Four click listeners
 * carry fixed ids back into onItemClick, which forwards each id to one presenter action. The
 * included title bar has its own binding, driven from the presenter's toolbar and executed at the
 * end of each pass.
 */
package unnamed;

/**
 * Acts as the callback for its own PositionClickListener instances, so each click arrives in
 * onItemClick with the id its listener was built with.
 */
public class ActivityLatestPlayListBinding extends ViewDataBinding
        implements PositionClickListener.ItemClickCallback{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 17 slots; slot 2 holds the view_title include, whose binding is placed
        // in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"view_title"},
            new int[] {14},
            new int[] {com.seltara.crhtv.R.layout.view_title});
        // These views are found by resource id rather than by binding tag: control_layout goes to
        // slot 15 and line2 to slot 16, and neither has its tag cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.control_layout, 15);
        sViewsWithIds.put(com.seltara.crhtv.R.id.line2, 16);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout controlsPanel;
    public final android.widget.LinearLayout controlLayout;
    public final android.view.View controlsDivider;
    public final android.widget.LinearLayout coverPanel;
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    public final android.view.View dividerLine;
    private final android.widget.RelativeLayout headerLayout;
    private final android.widget.TextView playAllText;
    private final android.widget.RelativeLayout shuffleLayout;
    private final android.widget.TextView addToPlaylistText;
    private final com.facebook.drawee.view.SimpleDraweeView bannerImage;
    private final android.widget.TextView subtitleText;
    private final android.widget.RelativeLayout addLayout;
    private final android.widget.RelativeLayout downloadLayout;
    public final android.support.v7.widget.RecyclerView songList;
    /**
     * Binding of the included title bar, fed the presenter's toolbar model in executeBindings and
     * refreshed by executeBindingsOn there.
     */
    public final ViewTitleBinding viewTitle;
    // variables
    private RecentMusicPresenter viewModel;
    // listeners
    private final android.view.View.OnClickListener clickPlayAll;
    private final android.view.View.OnClickListener clickShuffle;
    private final android.view.View.OnClickListener clickAdd;
    private final android.view.View.OnClickListener clickDownload;
    /**
     * Pending-change bits, starting with every bit set; the constructor's invalidateAll replaces
     * them with 0x200. Read, set and cleared only while holding this instance's lock.
     */
    private long mDirtyFlags = -1L;
    public ActivityLatestPlayListBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // 8 is the number of observed slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the inflated tree once and returns the slots described by sIncludes and
        // sViewsWithIds, indexed as in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        // Tags are cleared on views found by binding tag; the two found by id, slots 15 and 16,
        // keep theirs.
        this.rootLayout.setTag(null);
        this.controlsPanel = (android.widget.LinearLayout) bindings[15];
        this.controlLayout = (android.widget.LinearLayout) bindings[9];
        this.controlLayout.setTag(null);
        this.controlsDivider = (android.view.View) bindings[13];
        this.controlsDivider.setTag(null);
        this.coverPanel = (android.widget.LinearLayout) bindings[3];
        this.coverPanel.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.dividerLine = (android.view.View) bindings[16];
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.playAllText = (android.widget.TextView) bindings[10];
        this.playAllText.setTag(null);
        this.shuffleLayout = (android.widget.RelativeLayout) bindings[11];
        this.shuffleLayout.setTag(null);
        this.addToPlaylistText = (android.widget.TextView) bindings[12];
        this.addToPlaylistText.setTag(null);
        this.bannerImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.bannerImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.addLayout = (android.widget.RelativeLayout) bindings[6];
        this.addLayout.setTag(null);
        this.downloadLayout = (android.widget.RelativeLayout) bindings[7];
        this.downloadLayout.setTag(null);
        this.songList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.songList.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[14];
        // Marks viewTitle as nested inside this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        this.clickPlayAll = new PositionClickListener(this, 1);
        this.clickShuffle = new PositionClickListener(this, 4);
        this.clickAdd = new PositionClickListener(this, 2);
        this.clickDownload = new PositionClickListener(this, 3);
        // Schedules the first full bind; no view gets a value until executeBindings runs.
        invalidateAll();
    }
    /**
     * Overwrites rather than ORs the flags, because 0x200 alone is enough: every test in
     * executeBindings includes that bit. The nested title binding is invalidated too, so both
     * refresh together.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or if the nested title binding still has work of its own.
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

    /**
     * Setting a presenter, even the same one or null, raises 0x100, which every presenter-read
     * mask contains, so the next pass rereads all values and re-ties every observed slot.
     */
    public void setViewModel(RecentMusicPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notify observers of the bound variable
        notifyPropertyChanged(28);
        // The rebind is requested after the bit is raised under the lock, so the scheduled pass
        // sees it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 selectMode, 2
        // fabVisible, 3 subtitle, 4 selectedCount, 5 the title binding, 6 titleColor, 7 title
        // again. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((MutableValue<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIndex((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelImageUrl((MutableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty and returns true; any other property id is ignored and
     * returns false.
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
    private boolean onChangeViewModelIsLoading(android.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(MutableValue<java.lang.String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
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
     * Sets 0x20, a bit that no test in executeBindings checks; the title bar is still refreshed by
     * executeBindingsOn at the end of every pass.
     */
    private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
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
    private boolean onChangeViewModelIndex(android.databinding.ObservableInt ViewModelIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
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
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the presenter or an observable is null: false gives
        // GONE, null strings clear text and images, and the count shows 0.
        boolean viewModelIsEmptyGetBoolean = false;
        boolean viewModelIsLoadingGetBoolean = false;
        java.lang.String viewModelTitleGet = null;
        int viewModelIsEmptyGetBooleanViewInt0 = 0;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String stringValueOfViewModelCountGet = null;
        MutableValue<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelIndexGet = 0;
        MutableValue<java.lang.String> viewModelTitle = null;
        int viewModelIsLoadingGetBooleanViewGoneViewVisible = 0;
        android.databinding.ObservableBoolean viewModelIsEmpty = null;
        android.databinding.ObservableBoolean viewModelIsLoading = null;
        MutableValue<java.lang.String> viewModelSubtitle = null;
        android.databinding.ObservableInt viewModelCount = null;
        RecentMusicPresenter viewModel = this.viewModel;
        android.databinding.ObservableInt viewModelIndex = null;
        SelectableRecentAdapter viewModelAdapter = null;
        TitleBarViewModel viewModelToolbar = null;

        // 0x3df is every bit up to 0x200 except 0x20, so a change only in the nested title binding
        // skips all presenter reads.
        if ((dirtyFlags & 0x3dfL) != 0) {

                // 0x301 is the title slot (0x1), a new presenter (0x100) and a full refresh
                // (0x200); each later block pairs its own slot bit with 0x300 the same way.
                if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Ties slot 0 to the current observable, or to none when it is null, so its
                    // later changes come back as onFieldChange case 0.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectMode
                        viewModelIsEmpty = viewModel.selectMode;
                    }
                    updateRegistration(1, viewModelIsEmpty);

                    if (viewModelIsEmpty != null) {
                        // read viewModel.selectMode.get()
                        viewModelIsEmptyGetBoolean = viewModelIsEmpty.get();
                    }
                // The extra bits are set only on the local copy, which is dropped when the pass
                // ends.
                if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelIsEmptyGetBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                    // read viewModel.selectMode.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyGetBooleanViewInt0 = ((viewModelIsEmptyGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fabVisible
                        viewModelIsLoading = viewModel.fabVisible;
                    }
                    // Slot 2 follows fabVisible; its value sets the visibility of the cover views
                    // further down.
                    updateRegistration(2, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.fabVisible.get()
                        viewModelIsLoadingGetBoolean = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelIsLoadingGetBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                    // read viewModel.fabVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetBooleanViewGoneViewVisible = ((viewModelIsLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(3, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelCount = viewModel.selectedCount;
                    }
                    // Slot 4 follows selectedCount; the label falls back to 0 when it is null, so
                    // a count of 3 gives the fixed prefix followed by "3)".
                    updateRegistration(4, viewModelCount);

                    // read ("加入播放列表(" + viewModel.selectedCount.get()) + ")"
                    stringValueOfViewModelCountGet = ("加入播放列表(" + (viewModelCount != null ? viewModelCount.get() : 0)) + ")";
                }
                // Adapter and toolbar come from plain getters with no observer, so they are reread
                // only on a new presenter or a full refresh, e.g. flags 0x100 & 0x300 = 0x100.
                if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.getToolbar();
                }
                if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelIndex = viewModel.titleColor;
                    }
                    // The int from titleColor is later passed to setBlurredImageResource on
                    // coverImage.
                    updateRegistration(6, viewModelIndex);

                    if (viewModelIndex != null) {
                        // read viewModel.titleColor.get()
                        viewModelIndexGet = viewModelIndex.get();
                    }
                }
                // The same title observable is tied to both slot 0 and slot 7, so each slot's bit
                // follows it and drives its own view.
                if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelImageUrl = viewModel.title;
                    }
                    updateRegistration(7, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        // read viewModel.title.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
                }
        }

        // All writes come after all reads, and each view is written only when its bits are set, so
        // an unrelated change leaves it alone. These two views are VISIBLE when selectMode is true
        // and GONE when it is false or it or the presenter is null.
        if ((dirtyFlags & 0x302L) != 0) {

            this.controlLayout.setVisibility(viewModelIsEmptyGetBooleanViewInt0);
            this.controlsDivider.setVisibility(viewModelIsEmptyGetBooleanViewInt0);
        }
        // coverPanel and coverImage follow fabVisible: VISIBLE when true, GONE when false or
        // missing.
        if ((dirtyFlags & 0x304L) != 0) {

            this.coverPanel.setVisibility(viewModelIsLoadingGetBooleanViewGoneViewVisible);
            this.coverImage.setVisibility(viewModelIsLoadingGetBooleanViewGoneViewVisible);
        }
        // When 0x301 and 0x340 are both set, as after setViewModel, the URL call runs first and
        // the resource call runs second on the same coverImage.
        if ((dirtyFlags & 0x301L) != 0) {

            FrescoBindingAdapter.setBlurredImageUrl(this.coverImage, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            FrescoBindingAdapter.setBlurredImageResource(this.coverImage, viewModelIndexGet);
        }
        // The listeners are final, so they are attached only on a full refresh (0x200) and not on
        // each presenter change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.playAllText.setOnClickListener(clickDownload);
            this.shuffleLayout.setOnClickListener(clickShuffle);
            this.addLayout.setOnClickListener(clickPlayAll);
            this.downloadLayout.setOnClickListener(clickAdd);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindings.setTextIfChanged(this.addToPlaylistText, stringValueOfViewModelCountGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            FrescoBindingAdapter.setImageUrl(this.bannerImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Adapter and title-bar model are pushed together under 0x300; with a null presenter
            // both receive null.
            BindingAdapters.setItemAdapter(this.songList, viewModelAdapter);
            this.viewTitle.setViewModel(viewModelToolbar);
        }
        // Runs any pending work in the nested title binding on every pass, whatever the flags
        // hold.
        executeBindingsOn(viewTitle);
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        RecentMusicPresenter viewModel = null;



        // position is the id a listener was built with: 1 calls playAll, 2 toggleSelectMode, 3
        // toggleSelectAllVisible, 4 removeSelected. Any other id does nothing.
        switch(position) {
            case 1: {
                // The presenter is read at click time, so clicks before setViewModel, or after it
                // is set to null, are ignored.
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
    public static ActivityLatestPlayListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, null included, throws
        // RuntimeException before any view lookup.
        if (!"layout/activity_latest_play_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLatestPlayListBinding(bindingComponent, view);
    }
}
