/*
 * Binds a CarouselViewModel's channel adapter and layout manager onto one RecyclerView,
 * re-applying each only when the view model or that observable field changes. Setting the view
 * model or a field change sets a bit and requests a rebind. executeBindings snapshots and clears
 * the bits under the lock, re-registers the fields it reads and hands their values to
 * BindingAdapters.
 */
package unnamed;

import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ChannelGroupNavItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The bits are 0x1 for the groups field, 0x2 for the layout manager field, 0x4 for the view
     * model and 0x8 for a full invalidation. The -1 lasts only until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    public final RecyclerView rvChannels;
    private final LinearLayout root;
    private CarouselViewModel viewModel;

    public ChannelGroupNavItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for groups, 1 for the layout manager.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds);
        this.rvChannels = (RecyclerView) bindings[1];
        this.rvChannels.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both apply masks, 0xd and 0xe, so a full pass sets both the adapter and
            // the layout manager.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(CarouselViewModel viewModel) {
        // 0x4 is in both masks, so a new view model has both values re-read from it and both slots
        // re-registered on its fields.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public CarouselViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroups((ObservableField<ChannelNavAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutManager((ObservableField<LinearLayoutManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroups(ObservableField<ChannelNavAdapter> ViewModelGroups, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLayoutManager(ObservableField<LinearLayoutManager> ViewModelLayoutManager, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ChannelNavAdapter viewModelGroupsGet = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarouselViewModel viewModel = this.viewModel;
        LinearLayoutManager viewModelLayoutManagerGet;

        // 0xd means invalidation, view model or groups; 0xe means invalidation, view model or
        // layout manager. Example: a layout manager change alone (0x2) skips the adapter.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel != null ? viewModel.getGroups() : null
                ObservableField<ChannelNavAdapter> viewModelGroups;
                if (viewModel != null) {
                    viewModelGroups = viewModel.getGroups();
                } else {
                    viewModelGroups = null;
                }
                // Registering a null field drops the slot's old listener, so the previous view
                // model's groups field stops triggering rebinds.
                updateRegistration(0, viewModelGroups);
                viewModelGroupsGet = (viewModelGroups != null) ? viewModelGroups.get() : null;
            } else {
                viewModelGroupsGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel != null ? viewModel.getLayoutManager() : null
                ObservableField<LinearLayoutManager> viewModelLayoutManager;
                if (viewModel != null) {
                    viewModelLayoutManager = viewModel.getLayoutManager();
                } else {
                    viewModelLayoutManager = null;
                }
                updateRegistration(1, viewModelLayoutManager);
                viewModelLayoutManagerGet = (viewModelLayoutManager != null) ? viewModelLayoutManager.get() : null;
            } else {
                viewModelLayoutManagerGet = null;
            }
        } else {
            viewModelLayoutManagerGet = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null adapter is passed on when the view model or its groups field is absent.
            BindingAdapters.setRecyclerAdapter(this.rvChannels, viewModelGroupsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setLayoutManager(this.rvChannels, viewModelLayoutManagerGet);
        }
    }

    public static ChannelGroupNavItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/channel_group_nav_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChannelGroupNavItemBinding(bindingComponent, root);
    }
}
