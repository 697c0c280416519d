/*
 * Binds a popup with play-type controls and a RecyclerView to a PlaylistActionsViewModel through
 * two click listeners that forward taps to it. No model value is read into the views.
 * executeBindings only attaches the listeners, and only when bit 0x2 from invalidateAll is set.
 * setMusicList stores the model and sets bit 0x1, which leads to a pass that changes nothing
 * visible. Taps read the stored model when they happen.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PopupwindowMusicListBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids map to array indices 3 to 5 so that views with no expression can still be
        // found. Indices 0 to 2 are the root and the two clickable layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.play_type_img, 3);
        sViewsWithIds.put(com.seltara.crhtv.R.id.play_type_text, 4);
        sViewsWithIds.put(com.seltara.crhtv.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout playLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView playTypeImage;
    @NonNull
    public final android.widget.LinearLayout shuffleLayout;
    @NonNull
    public final android.widget.TextView playTypeText;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    private PlaylistActionsViewModel mMusicList;
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public PopupwindowMusicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are used. setMusicList does not register the model and onFieldChange
        // always returns false, so changes inside the model never mark this binding dirty.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.playLayout = (android.widget.LinearLayout) bindings[2];
        this.playLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playTypeImage = (android.widget.ImageView) bindings[3];
        this.shuffleLayout = (android.widget.LinearLayout) bindings[1];
        this.shuffleLayout.setTag(null);
        this.playTypeText = (android.widget.TextView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    public void setMusicList(@Nullable PlaylistActionsViewModel MusicList) {
        this.mMusicList = MusicList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaylistActionsViewModel musicList = mMusicList;

        // Example: playLayout gets mCallback9, so a tap reaches onItemClick with id 2 and calls
        // clearPlaylist. shuffleLayout gets mCallback10, giving id 1, which calls switchPlayType.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playLayout.setOnClickListener(mCallback9);
            this.shuffleLayout.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // musicList
                PlaylistActionsViewModel musicList1 = mMusicList;
                // musicList != null
                boolean musicListJavaLangObjectNull1 = (musicList1) != (null);
                if (musicListJavaLangObjectNull1) {
                    musicList1.switchPlayType();
                }
                break;
            }
            case 2: {
                // musicList
                PlaylistActionsViewModel musicList2 = mMusicList;
                // musicList != null
                boolean musicListJavaLangObjectNull2 = (musicList2) != (null);
                if (musicListJavaLangObjectNull2) {
                    musicList2.clearPlaylist();
                }
                break;
            }
        }
    }
    @NonNull
    public static PopupwindowMusicListBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws a RuntimeException that shows
        // the tag found.
        if (!"layout/popupwindow_music_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowMusicListBinding(bindingComponent, view);
    }
}
