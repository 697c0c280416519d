/*
 * Binds one episode row, taking a container, a status icon and a title from the root view and
 * driving them from the EpisodeItemViewModel given to setViewModel. Pending work is kept as bits
 * in mDirtyFlags, set by invalidateAll, setViewModel and change notifications from the registered
 * model. executeBindings then reads and clears those bits to decide which views to update. A click
 * on the container reaches onItemClick, which asks the current model to select itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemEpisodeSelectionBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final SparseIntArray sViewsWithIds = null;

    public final TextView titleText;
    public final ImageView statusIcon;
    private final RelativeLayout containerLayout;

    private EpisodeItemViewModel mEpisode;
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 means the model was replaced or reported a change, and bit 0x2 asks for a full
     * rebind. The starting -1 never survives, because the constructor's invalidateAll overwrites
     * it.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;

    public ItemEpisodeSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 of the array is the container, index 1 the status icon and index 2 the title.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        setRootTag(root);
        // This binding is passed with id 1 as the callback target, so a click on the container
        // ends in onItemClick.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
            // because the model-driven views test the mask 0x3, which includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(EpisodeItemViewModel Episode) {
        // The new model is registered under local id 0, the id that onFieldChange routes to
        // onChangeEpisode.
        updateRegistration(0, Episode);
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public EpisodeItemViewModel getViewModel() {
        return mEpisode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEpisode((EpisodeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisode(EpisodeItemViewModel Episode, int fieldId) {
        // Only field id 0 marks the row dirty and reports the change as handled; any other id
        // returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int EpisodePlayingVisibleVISIBLEGONE = 0;
        boolean episodePlaying = false;
        int episodeTextColor = 0;
        java.lang.String episodeName = null;
        EpisodeItemViewModel episode = mEpisode;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the defaults stay: the icon becomes GONE, the title text is null
                // and the text color is 0.
                if (episode != null) {
                    // read episode.playing
                    episodePlaying = episode.isPlaying();
                    // read episode.textColor
                    episodeTextColor = episode.getTextColor();
                    // read episode.name
                    episodeName = episode.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(episodePlaying) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read episode.playing ? View.VISIBLE : View.GONE
                EpisodePlayingVisibleVISIBLEGONE = ((episodePlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind attaches the listener. setViewModel sets only 0x1, so swapping models
        // keeps the listener that is already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.containerLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setTextColor(episodeTextColor);
            TextViewBindings.setTextIfChanged(this.titleText, episodeName);
            this.statusIcon.setVisibility(EpisodePlayingVisibleVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // episode != null
        boolean episodeJavaLangObjectNull = false;
        // episode
        EpisodeItemViewModel episode = mEpisode;


        // Clicks before any model is set, or after it is set to null, do nothing.
        episodeJavaLangObjectNull = (episode) != (null);
        if (episodeJavaLangObjectNull) {


            episode.onSelect();
        }
    }
    public static ItemEpisodeSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws.
        if (!"layout/item_episode_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEpisodeSelectionBinding(bindingComponent, view);
    }

}
