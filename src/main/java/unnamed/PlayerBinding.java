/*
 * Binds a PlayViewModel to a player screen: an AppPlayerView inside a root RelativeLayout, plus
 * three included layouts (player controls, loading view and static ad). Observable fields of the
 * view model are watched under local ids 2 to 4 and 6 to 9, and each change ORs one bit into
 * mDirtyFlags. executeBindings then re-reads only the values whose own bit, the view-model bit
 * 0x400 or the full-refresh bit 0x800 is set, and hands them to PlayerBindingAdapters calls on the
 * player view. The view model's loadingHelper and hudController are passed down to two included
 * bindings, and every pass ends by running each included binding. invalidateAll and
 * hasPendingBindings also reach into the three includes.
 */
package unnamed;

import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.play.vodplayer.AppPlayerView;
import com.selnofen.play.vodplayer.BasePlayerView;

public class PlayerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in the mapped array. Slot 0 (the root) contains three included layouts placed
        // at slots 2, 3 and 4 in the listed order, so bindings[2] is the player_controller_vod
        // binding and bindings[4] the layout_static_ad one.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"player_controller_vod", "player_loading", "layout_static_ad"},
            new int[] {2, 3, 4},
            new int[] {R.layout.player_controller_vod,
                R.layout.player_loading,
                R.layout.layout_static_ad});
        sViewsWithIds = null;
    }
    // views
    public final StaticAdBinding toolbarLayout;
    public final PlayerLoadingBinding loadingLayout;
    public final PlayerControllerVodBinding staticAdLayout;
    public final RelativeLayout rootLayout;
    public final AppPlayerView playerView;
    // variables
    private PlayViewModel viewModel;

    /**
     * Dirty bits follow local ids: 0x1 controller include, 0x2 static-ad include, 0x4 aspect
     * ratio, 0x8 title, 0x10 position listener, 0x20 loading include, 0x40 play info, 0x80
     * progress, 0x100 buffer percent, 0x200 play state. 0x400 marks a new view model and 0x800 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of observed field ids, one per case in onFieldChange; 5 is the size of
        // the mapped array.
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbarLayout = (StaticAdBinding) bindings[4];
        // Each include is registered as contained right after being read from its slot, before any
        // rebind is requested.
        setContainedBinding(this.toolbarLayout);
        this.loadingLayout = (PlayerLoadingBinding) bindings[3];
        setContainedBinding(this.loadingLayout);
        this.staticAdLayout = (PlayerControllerVodBinding) bindings[2];
        setContainedBinding(this.staticAdLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerView = (AppPlayerView) bindings[1];
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x800, which is in every mask. The includes are invalidated first, so the
            // executeBindingsOn calls at the end of the next pass find them fully dirty too.
            mDirtyFlags = 0x800L;
        }
        staticAdLayout.invalidateAll();
        loadingLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, even when this binding's own flags
        // are clear.
        if (staticAdLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PlayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every per-value mask and in 0xc00, so a new view model re-reads every
            // value and re-passes the helper and the HUD controller to the includes.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 5 are the three includes, and the rest match the updateRegistration calls
        // in executeBindings; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStaticAdLayout((PlayerControllerVodBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((StaticAdBinding) object, fieldId);
            case 2 :
                return onChangeAspectRatio((ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((MutableValue<String>) object, fieldId);
            case 4 :
                return onChangePositionListener((MutableValue<BasePlayerView.PositionListener>) object, fieldId);
            case 5 :
                return onChangeLoadingLayout((PlayerLoadingBinding) object, fieldId);
            case 6 :
                return onChangePlayInfo((MutableValue<ChannelVideoInfo>) object, fieldId);
            case 7 :
                return onChangeProgress((ObservableFloat) object, fieldId);
            case 8 :
                return onChangeBufferPercent((ObservableInt) object, fieldId);
            case 9 :
                return onChangePlayState((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * All ten change handlers have this shape: only fieldId 0 is acted on, setting the bit for
     * that local id and returning true; any other fieldId returns false.
     */
    private boolean onChangeStaticAdLayout(PlayerControllerVodBinding staticAdLayout, int fieldId) {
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

    private boolean onChangeToolbarLayout(StaticAdBinding toolbarLayout, int fieldId) {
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

    private boolean onChangeAspectRatio(ObservableInt aspectRatio, int fieldId) {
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


    private boolean onChangeTitle(MutableValue<String> title, int fieldId) {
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


    private boolean onChangePositionListener(MutableValue<BasePlayerView.PositionListener> positionListener, int fieldId) {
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

    private boolean onChangeLoadingLayout(PlayerLoadingBinding loadingLayout, int fieldId) {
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


    private boolean onChangePlayInfo(MutableValue<ChannelVideoInfo> playInfo, int fieldId) {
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


    private boolean onChangeProgress(ObservableFloat progress, int fieldId) {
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


    private boolean onChangeBufferPercent(ObservableInt bufferPercent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangePlayState(ObservableInt playState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during this pass in
        // mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableValue<BasePlayerView.PositionListener> viewModelPositionListener = null;
        BackPressHandler viewModelHudController = null;
        int viewModelAspectRatioModeGet = 0;
        MutableValue<ChannelVideoInfo> viewModelPlayInfoData = null;
        BasePlayerView.PositionListener viewModelPositionListenerGet = null;
        ObservableInt viewModelPlayState = null;
        int viewModelPlayStateGet = 0;
        ObservableFloat viewModelProgressObservable = null;
        float viewModelProgressObservableGet = 0.0F;
        PlayViewModel viewModel = this.viewModel;
        ObservableInt viewModelAspectRatioMode = null;
        MutableValue<String> viewModelTitle = null;
        ObservableInt viewModelBufferPercent = null;
        int viewModelBufferPercentGet = 0;
        String viewModelTitleGet = null;
        PlayerLoadingAd viewModelLoadingHelper = null;
        ChannelVideoInfo viewModelPlayInfoDataGet = null;

        // Mask 0xfdc leaves out 0x1, 0x2 and 0x20. A pass caused only by an included binding
        // therefore reads nothing from the view model and only reaches the executeBindingsOn calls
        // at the end.
        if ((dirtyFlags & 0xfdcL) != 0) {



            // Each block's mask is 0xc00 plus its own bit. For example, a progress change sets
            // 0x80, so only the 0xc80 block re-reads and only seekToProgress runs.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aspectRatioMode
                        viewModelAspectRatioMode = viewModel.aspectRatioMode;
                    }
                    // Registered even when null, keeping id 2 tied to the current view model; ids
                    // 3, 4, 6, 7, 8 and 9 below follow the same pattern.
                    updateRegistration(2, viewModelAspectRatioMode);


                        if (viewModelAspectRatioMode != null) {
                            // read viewModel.aspectRatioMode.get()
                            viewModelAspectRatioModeGet = viewModelAspectRatioMode.get();
                        }
            }
            // loadingHelper and hudController are read as plain fields and never registered, so
            // replacing them on the same view model has no effect until setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingHelper = viewModel.loadingHelper;
                        viewModelHudController = viewModel.hudController;
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positionListener
                        viewModelPositionListener = viewModel.getPositionListener();
                    }
                    updateRegistration(4, viewModelPositionListener);


                        if (viewModelPositionListener != null) {
                            // read viewModel.positionListener.get()
                            viewModelPositionListenerGet = viewModelPositionListener.getValue();
                        }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlayInfoData()
                        viewModelPlayInfoData = viewModel.getPlayInfoData();
                    }
                    updateRegistration(6, viewModelPlayInfoData);


                        if (viewModelPlayInfoData != null) {
                            // read viewModel.getPlayInfoData().get()
                            viewModelPlayInfoDataGet = viewModelPlayInfoData.getValue();
                        }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressObservable()
                        viewModelProgressObservable = viewModel.getProgressObservable();
                    }
                    updateRegistration(7, viewModelProgressObservable);


                        if (viewModelProgressObservable != null) {
                            // read viewModel.getProgressObservable().get()
                            viewModelProgressObservableGet = viewModelProgressObservable.get();
                        }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bufferPercent
                        viewModelBufferPercent = viewModel.bufferPercent;
                    }
                    updateRegistration(8, viewModelBufferPercent);


                        if (viewModelBufferPercent != null) {
                            // read viewModel.bufferPercent.get()
                            viewModelBufferPercentGet = viewModelBufferPercent.get();
                        }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlayState()
                        viewModelPlayState = viewModel.getPlayState();
                    }
                    updateRegistration(9, viewModelPlayState);


                        if (viewModelPlayState != null) {
                            // read viewModel.getPlayState().get()
                            viewModelPlayStateGet = viewModelPlayState.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

                // Both values are null when there is no view model, and they are then passed to
                // the includes as null.
                this.toolbarLayout.setItem(viewModelLoadingHelper);

                this.loadingLayout.setViewModel(viewModelHudController);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                // With no view model or a null observable, the adapters receive the defaults: 0
                // for the ints, 0.0F for progress, and null for the title, the listener and the
                // play info.
                PlayerBindingAdapters.setAspectRatio(this.playerView, viewModelAspectRatioModeGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                PlayerBindingAdapters.setPlayerListener(this.playerView, viewModelPlayInfoDataGet);
        }
        // The adapter calls run in this fixed order within one pass. After a full refresh all
        // seven run, so controlPlayer receives the play state before playUrl receives the title
        // value.
        if ((dirtyFlags & 0xe00L) != 0) {

                PlayerBindingAdapters.controlPlayer(this.playerView, viewModelPlayStateGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                PlayerBindingAdapters.playUrl(this.playerView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                PlayerBindingAdapters.setPositionListener(this.playerView, viewModelPositionListenerGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                PlayerBindingAdapters.seekToProgress(this.playerView, viewModelProgressObservableGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                // bufferPercent is what reaches setPlayerMode here, under its own bit 0x100.
                PlayerBindingAdapters.setPlayerMode(this.playerView, viewModelBufferPercentGet);
        }
        // The includes are executed only after loadingHelper and hudController were passed into
        // them above, so their own passes see the new values.
        executeBindingsOn(staticAdLayout);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Returns the root RelativeLayout, the same view the binding was built on.
     */
    public RelativeLayout getPlayerLayout() {
        return rootLayout;
    }

    public static PlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this exact layout string; any other tag, including null,
        // throws before the includes are mapped.
        if (!"layout/player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayerBinding(bindingComponent, view);
    }
}
