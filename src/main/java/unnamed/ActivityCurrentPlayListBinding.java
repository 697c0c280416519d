/*
 * Binds a MusicListPresenter to the current play list layout and sends four click targets back to
 * it. The constructor finds the views through mapBindings, builds the PositionClickListener
 * instances and calls invalidateAll, which sets the full-rebind bit and schedules executeBindings.
 * When an observed presenter field changes, its callback ORs one bit into mDirtyFlags under the
 * instance lock. executeBindings takes a snapshot of those bits and clears them, re-reads only the
 * fields whose bits are set, moves its listeners onto them and writes the values into the views.
 * The included title bar has its own binding, which is invalidated, checked for pending work and
 * executed together with this one.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

/**
 * Data binding for the current play list screen. mDirtyFlags bits 0x1-0x80 follow the eight
 * observed fields (viewModel title, selectMode, fabVisible, subtitle, selectedCount, titleBar,
 * titleColor, title), 0x100 marks a new viewModel and 0x200 marks a full rebind.
 */
public class ActivityCurrentPlayListBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Describes the single include: view_title placed into binding index 2, with its root stored
     * at index 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that are found by id rather than by tag to their binding indexes, 14 and
     * 15.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout titleLayout;
    public final LinearLayout controlLayout;
    public final LinearLayout playbackLayout;
    public final View divider;
    public final LinearLayout contentLayout;
    public final SimpleDraweeView coverImage;
    public final View line2;
    public final RecyclerView playList;
    /**
     * Contained binding for the included title layout; invalidateAll, hasPendingBindings and
     * executeBindings all pass their work on to it.
     */
    public final ViewTitleBinding titleBar;
    /**
     * Pending-update bit set, read and written only inside synchronized (this) blocks; it starts
     * at -1 so every bit is set until invalidateAll replaces it.
     */
    private long mDirtyFlags;
    private MusicListPresenter viewModel;
    private final RelativeLayout rootLayout;
    private final TextView clearButton;
    private final TextView removeButton;
    private final SimpleDraweeView emptyImage;
    private final TextView titleText;
    private final RelativeLayout deleteButtonLayout;
    private final RelativeLayout cancelLayout;
    /**
     * Each listener carries a fixed id that onItemClick switches on; all four are attached only
     * when a full rebind runs.
     */
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener deleteClickListener;

    public ActivityCurrentPlayListBinding(DataBindingComponent component, View view) {
        // The 8 passed to super is the number of observable slots, matching localFieldId 0-7 in
        // onFieldChange; mapBindings fills a 16-entry array whose indexes decide which view each
        // field receives.
        super(component, view, 8);
        mDirtyFlags = -1;
        final Object[] bindings = mapBindings(component, view, 16, sIncludes, sViewsWithIds);
        titleLayout = ((RelativeLayout) bindings[2]);
        // Each view found by tag has its tag cleared after lookup; controlLayout and line2 skip
        // this because they are the two entries located through sViewsWithIds.
        titleLayout.setTag(null);
        controlLayout = ((LinearLayout) bindings[14]);
        playbackLayout = ((LinearLayout) bindings[9]);
        playbackLayout.setTag(null);
        divider = ((View) bindings[12]);
        divider.setTag(null);
        contentLayout = ((LinearLayout) bindings[3]);
        contentLayout.setTag(null);
        coverImage = ((SimpleDraweeView) bindings[1]);
        coverImage.setTag(null);
        line2 = ((View) bindings[15]);
        rootLayout = ((RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        clearButton = ((TextView) bindings[10]);
        clearButton.setTag(null);
        removeButton = ((TextView) bindings[11]);
        removeButton.setTag(null);
        emptyImage = ((SimpleDraweeView) bindings[4]);
        emptyImage.setTag(null);
        titleText = ((TextView) bindings[5]);
        titleText.setTag(null);
        deleteButtonLayout = ((RelativeLayout) bindings[6]);
        deleteButtonLayout.setTag(null);
        cancelLayout = ((RelativeLayout) bindings[7]);
        cancelLayout.setTag(null);
        playList = ((RecyclerView) bindings[8]);
        playList.setTag(null);
        titleBar = ((ViewTitleBinding) bindings[13]);
        setContainedBinding(this.titleBar);
        setRootTag(view);
        // Per onItemClick: 4 is removeButton to removeSelected, 2 is cancelLayout to
        // toggleSelectMode, 3 is clearButton to toggleSelectAllVisible and 1 is deleteButtonLayout
        // to playAll.
        removeClickListener = new PositionClickListener(this, 4);
        cancelClickListener = new PositionClickListener(this, 2);
        clearClickListener = new PositionClickListener(this, 3);
        deleteClickListener = new PositionClickListener(this, 1);
        // Must come after every view field and listener is assigned, because it schedules
        // executeBindings, which uses them all.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 rather than OR-ing it replaces any narrower pending bits; every mask
            // tested in executeBindings contains 0x200, so one pass then refreshes everything.
            mDirtyFlags = 0x200L;
        }
        // The child title bar is invalidated too, so its views refresh in the same pass through
        // executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work here; otherwise the title bar's
            // pending state decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(MusicListPresenter viewModel) {
        // The field is assigned before the lock is taken; bit 0x100 then makes every
        // presenter-dependent section read from the new object, and updateRegistration moves the
        // listeners off the old fields.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. Each localFieldId is the slot given to updateRegistration in
        // executeBindings: 0 title, 1 selectMode, 2 fabVisible, 3 subtitle, 4 selectedCount, 6
        // titleColor, 7 title again. Returning true asks the framework to schedule a rebind.
        boolean localize = false;
        switch (localFieldId) {
            case 0:
                localize = onChangeViewModelTitle((MutableValue<String>) object, fieldId);
                break;
            case 1:
                localize = onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
                break;
            case 2:
                localize = onChangeViewModelLoading((ObservableBoolean) object, fieldId);
                break;
            case 3:
                localize = onChangeViewModelPlayListTitle((MutableValue<String>) object, fieldId);
                break;
            case 4:
                localize = onChangeViewModelCount((ObservableInt) object, fieldId);
                break;
            case 5:
                localize = onChangeTitleBar((ViewTitleBinding) object, fieldId);
                break;
            case 6:
                localize = onChangeViewModelSelected((ObservableInt) object, fieldId);
                break;
            case 7:
                localize = onChangeViewModelCover((MutableValue<String>) object, fieldId);
                break;
        }
        return localize;
    }

    private boolean onChangeViewModelTitle(MutableValue<String> viewModelTitle, int localFieldId) {
        // As in every helper below, only fieldId 0, the whole-object change notification, sets the
        // slot's bit; any other property id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(ObservableBoolean viewModelEmpty, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayListTitle(MutableValue<String> viewModelPlayListTitle, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt viewModelCount, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(ViewTitleBinding titleBar, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableInt viewModelSelected, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCover(MutableValue<String> viewModelCover, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MutableValue<String> viewModelTitle = null;
        String viewModelPlayListTitleGet = null;
        String viewModelTitleGet = null;
        int playbackLayoutVisibility = 0;
        int contentLayoutVisibility = 0;
        MusicListPresenter viewModel = this.viewModel;
        SelectableMusicAdapter viewModelItems;
        String viewModelCoverGet;
        TitleBarViewModel titleBarViewModel;
        String removeButtonText;
        int viewModelSelectedGet;

        // 0x3df is every tracked bit except 0x20. If none is set, the else branch keeps the
        // defaults and every view write below is skipped, leaving only the title bar's own pass.
        if ((dirtyFlags & 0x3dfL) != 0L) {
            // Each section tests its own field bit plus 0x300, so a new viewModel or a full rebind
            // forces every section. For example, a title change alone sets 0x1, and only this
            // section and the cover-image drawable write run.
            if ((dirtyFlags & 0x301L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // updateRegistration moves slot 0's listener onto the current object, or drops it
                // when the object is null, so later changes come back through onFieldChange.
                updateRegistration(0, viewModelTitle);

                // With no viewModel or no title field, viewModelTitleGet stays null and
                // loadLocalImage receives null.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableBoolean viewModelEmpty;
                if (viewModel != null) {
                    // read viewModel.selectMode
                    viewModelEmpty = viewModel.selectMode;
                } else {
                    viewModelEmpty = null;
                }
                updateRegistration(1, viewModelEmpty);

                boolean viewModelEmptyGet;
                if (viewModelEmpty != null) {
                    // read viewModel.selectMode.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                } else {
                    viewModelEmptyGet = false;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    if (viewModelEmptyGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // selectMode true shows both the playback row and the divider; false or a missing
                // field hides them with GONE, so they take up no space.
                playbackLayoutVisibility = viewModelEmptyGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.fabVisible
                    viewModelLoading = viewModel.fabVisible;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);

                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    // read viewModel.fabVisible.get()
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // fabVisible drives contentLayout and coverImage together with the same visibility
                // value.
                contentLayoutVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                MutableValue<String> viewModelPlayListTitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelPlayListTitle = viewModel.subtitle;
                } else {
                    viewModelPlayListTitle = null;
                }
                updateRegistration(3, viewModelPlayListTitle);

                if (viewModelPlayListTitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelPlayListTitleGet = viewModelPlayListTitle.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableInt viewModelCount;
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelCount = viewModel.selectedCount;
                } else {
                    viewModelCount = null;
                }
                updateRegistration(4, viewModelCount);

                // The label is fixed text ending in an opening parenthesis, then the count, then a
                // closing parenthesis, so 3 selected ends in "(3)"; with no viewModel the count is
                // 0.
                String removeButtonPrefix = "\u79fb\u51fa\u64ad\u653e\u5217\u8868(" + (viewModelCount != null ? viewModelCount.get() : 0);
                removeButtonText = removeButtonPrefix + ")";
            } else {
                removeButtonText = null;
            }
            // Adapter and toolbar come from plain getters, not observables, so they are re-read
            // only for a new viewModel or a full rebind.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                // read viewModel.adapter
                viewModelItems = viewModel.getAdapter();
                titleBarViewModel = viewModel.getToolbar();
            } else {
                titleBarViewModel = null;
                viewModelItems = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableInt viewModelSelected;
                if (viewModel != null) {
                    // read viewModel.titleColor
                    viewModelSelected = viewModel.titleColor;
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(6, viewModelSelected);

                if (viewModelSelected != null) {
                    // The value read here is later passed to coverImage.setImageResource; it is 0
                    // when the field or viewModel is missing.
                    viewModelSelectedGet = viewModelSelected.get();
                } else {
                    viewModelSelectedGet = 0;
                }
            } else {
                viewModelSelectedGet = 0;
            }
            // Slot 7 reads viewModel.title again and registers it separately from slot 0; its
            // value becomes the emptyImage URL.
            if ((dirtyFlags & 0x380L) != 0L) {
                MutableValue<String> viewModelCover;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelCover = viewModel.title;
                } else {
                    viewModelCover = null;
                }
                updateRegistration(7, viewModelCover);

                if (viewModelCover != null) {
                    // read viewModel.title.get()
                    viewModelCoverGet = viewModelCover.get();
                } else {
                    viewModelCoverGet = null;
                }
            } else {
                viewModelCoverGet = null;
            }
        } else {
            // None of these defaults is ever written, because each view write below is gated by a
            // bit that would have entered the branch above.
            removeButtonText = null;
            viewModelSelectedGet = 0;
            contentLayoutVisibility = 0;
            playbackLayoutVisibility = 0;
            titleBarViewModel = null;
            viewModelItems = null;
            viewModelTitleGet = null;
            viewModelPlayListTitleGet = null;
            viewModelCoverGet = null;
        }
        // Each view write is gated by the same mask that computed its value, so a value still at
        // its default is never written.
        if ((dirtyFlags & 0x302L) != 0L) {
            this.playbackLayout.setVisibility(playbackLayoutVisibility);
            this.divider.setVisibility(playbackLayoutVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.coverImage.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.coverImage.setImageDrawable(LocalImageCache.loadLocalImage(this.coverImage.getContext(), viewModelTitleGet));
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.coverImage.setImageResource(viewModelSelectedGet);
        }
        // Listeners are attached only on a full rebind; they don't need replacing for a new
        // viewModel because onItemClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.clearButton.setOnClickListener(clearClickListener);
            this.removeButton.setOnClickListener(removeClickListener);
            this.deleteButtonLayout.setOnClickListener(deleteClickListener);
            this.cancelLayout.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindings.setTextIfChanged(this.removeButton, removeButtonText);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            FrescoBindingAdapter.setImageUrl(this.emptyImage, viewModelCoverGet);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelPlayListTitleGet);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // The adapter and the title-bar view model are handed over together, and both are null
            // when no viewModel is set.
            BindingAdapters.setItemAdapter(this.playList, viewModelItems);
            this.titleBar.setViewModel(titleBarViewModel);
        }
        // The child binding flushes its own pending work last, after receiving its view model
        // above.
        executeBindingsOn(titleBar);
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // The cases match the ids passed to PositionClickListener in the constructor; a click with no
        // viewModel set does nothing.
        switch (position) {
            case 1: {
                // Reading this.viewModel once into a local means the null check and the call see
                // the same object even if setViewModel runs meanwhile.
                MusicListPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.playAll();
                }
                break;
            }
            case 2: {
                MusicListPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleSelectMode();
                }
                break;
            }
            case 3: {
                MusicListPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleSelectAllVisible();
                }
                break;
            }
            case 4: {
                MusicListPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeSelected();
                }
                break;
            }
        }
    }

    public static ActivityCurrentPlayListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's generated tag is accepted; any other tag, or none,
        // throws before construction, so no other layout is ever mapped.
        if (!"layout/activity_current_play_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCurrentPlayListBinding(bindingComponent, view);
    }

    static {
        // 16 matches the size passed to mapBindings. The include goes into index 2, titleLayout,
        // and its root sits at index 13, which the constructor casts to ViewTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2,
                new String[]{"view_title"},
                new int[]{13},
                new int[]{R.layout.view_title});

        // control_layout and line2 are located by id, at indexes 14 and 15, and receive no bound
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_layout, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }
}
