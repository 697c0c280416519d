/*
 * Binds an EpisodePresenter's episode list to a header block. The list container hides when there
 * are fewer than two episodes, and a "more" container shows only when there are more than four.
 * Tapping the more container calls showEpisodeMenu on the presenter. The list is observed through
 * slot 0, and a list change, a new presenter or a full rebind each set a bit in mDirtyFlags.
 * executeBindings then recomputes both visibilities from the list size.
 */
package unnamed;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class PlayEpisodeListBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views fill slots 2 to 5. Only the tag-found slots 0 and 1 have their tags cleared
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.juji_more_tv, 4);
        sViewsWithIds.put(R.id.episode_recycler, 5);
    }

    public final RecyclerView recyclerView;
    public final RelativeLayout headLayout;
    public final TextView moreText;
    private final View.OnClickListener moreClickListener;
    private final LinearLayout listContainer;
    public final LinearLayout moreContainer;
    public final TextView titleText;
    // bit 1: episode list, 2: view model, 4: full rebind
    private long mDirtyFlags;
    private EpisodePresenter viewModel;

    public PlayEpisodeListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot: the episode list.
        super(bindingComponent, root, 1);
        // Replaced by 4 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] objects = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) objects[5];
        this.headLayout = (RelativeLayout) objects[2];
        this.moreContainer = (LinearLayout) objects[1];
        this.moreContainer.setTag(null);
        this.moreText = (TextView) objects[4];
        this.listContainer = (LinearLayout) objects[0];
        this.listContainer.setTag(null);
        this.titleText = (TextView) objects[3];
        setRootTag(root);
        // A single listener for the binding's lifetime, attached only on a full-rebind pass.
        this.moreClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. It is part of mask 7 and also, on its own, guards
            // attaching the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setViewModel(EpisodePresenter viewModel) {
        // Bit 2 makes executeBindings read the list from the new presenter and move slot 0's
        // registration onto it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public EpisodePresenter getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEpisodes((ObservableList<ChannelUrl>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEpisodes(ObservableList<ChannelUrl> ViewModelEpisodes, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and change nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int listContainerVIntViewGONEViewVISIBLE = 0;
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a list change during the bind is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<ChannelUrl> viewModelEpisodes = null;
        EpisodePresenter viewModel = this.viewModel;
        int moreContainerVIntViewGONEViewVISIBLE;
        // 7 covers list change, presenter change and full rebind, so any dirty pass recomputes
        // both visibilities.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelEpisodes = viewModel.getEpisodes();
            }
            updateRegistration(0, viewModelEpisodes);
            int viewModelEpisodesSize;
            // A null presenter or list counts as size 0.
            if (viewModelEpisodes != null) {
                viewModelEpisodesSize = viewModelEpisodes.size();
            } else {
                viewModelEpisodesSize = 0;
            }
            // Worked sizes: 0 or 1 hides both containers, 2 to 4 shows the list but not more, and
            // 5 or more shows both.
            boolean fewEpisodes = viewModelEpisodesSize < 2;
            boolean manyEpisodes = viewModelEpisodesSize > 4;
            if ((dirtyFlags & 7) != 0) {
                if (fewEpisodes) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (manyEpisodes) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            moreContainerVIntViewGONEViewVISIBLE = manyEpisodes ? 0 : 8;
            listContainerVIntViewGONEViewVISIBLE = fewEpisodes ? 8 : 0;
        } else {
            // Reached only with no dirty bits, and in that case neither visibility is written.
            moreContainerVIntViewGONEViewVISIBLE = 0;
        }
        if ((4 & dirtyFlags) != 0) {
            this.moreContainer.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.moreContainer.setVisibility(moreContainerVIntViewGONEViewVISIBLE);
            this.listContainer.setVisibility(listContainerVIntViewGONEViewVISIBLE);
        }
    }

    /**
     * Ignores both arguments: any click routed here opens the episode menu, and with no presenter
     * it does nothing.
     */
    @Override
    public final void onItemClick(int viewModelIsClickingMenu41, View callbackArg_0) {
        EpisodePresenter viewModel = this.viewModel;
        boolean viewModelIsClickingMenu41B = viewModel != null;
        if (viewModelIsClickingMenu41B) {
            viewModel.showEpisodeMenu();
        }
    }

    public static PlayEpisodeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the play_episode_list layout marker is accepted; any other tag,
        // including null, throws.
        if ("layout/play_episode_list_0".equals(view.getTag())) {
            return new PlayEpisodeListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
