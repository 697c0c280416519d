/*
 * Binds a MusicDetailViewModel to a popup of four TextViews and a divider. It keeps label text and
 * visibility in step with the model and sends taps back to it. Setting the model, or a change
 * reported for field 0 of the registered model, sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears those bits, then refreshes texts and visibility when
 * either bit is set. It attaches the four click listeners only on bit 0x2. Each listener carries a
 * numeric id that onItemClick maps to one model action.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PopupwindowMusicDetailBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView artistText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View divider;
    @NonNull
    public final android.widget.TextView playText;
    @NonNull
    public final android.widget.TextView addText;
    private MusicDetailViewModel mMusicDetail;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x2.
     * Bit 0x1 means the model or its field 0 changed. Bit 0x2 means a full rebind, which also
     * reattaches the listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public PopupwindowMusicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root LinearLayout and indices 1 to 5 are the child views. There are no
        // ids or includes, so every view comes from this array by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.artistText = (android.widget.TextView) bindings[5];
        this.artistText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.playText = (android.widget.TextView) bindings[1];
        this.playText.setTag(null);
        this.addText = (android.widget.TextView) bindings[2];
        this.addText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 4);
        mCallback11 = new PositionClickListener(this, 2);
        mCallback14 = new PositionClickListener(this, 1);
        mCallback12 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings tests the texts against mask 0x3, which 0x2 alone satisfies.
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

    public void setMusicDetail(@Nullable MusicDetailViewModel MusicDetail) {
        // Registers the model under local id 0, which is the only id onFieldChange sends to
        // onChangeMusicDetail.
        updateRegistration(0, MusicDetail);
        this.mMusicDetail = MusicDetail;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass refreshes texts and visibility but does not
            // touch the listeners already attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusicDetail((MusicDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled; it marks bit 0x1 so every label is reread. Any other field id
     * returns false and sets no bit.
     */
    private boolean onChangeMusicDetail(MusicDetailViewModel MusicDetail, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change arriving while the views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicDetailArtistLabel = null;
        java.lang.String musicDetailSongLabel = null;
        java.lang.String musicDetailSourceLabel = null;
        java.lang.String musicDetailAlbumLabel = null;
        MusicDetailViewModel musicDetail = mMusicDetail;
        int musicDetailHasMusicListViewGONEViewVISIBLE = 0;
        boolean musicDetailHasMusicList = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four labels stay null and hasMusicList stays false. The
                // texts then receive null, and the artist text and divider become GONE.
                if (musicDetail != null) {
                    // read musicDetail.artistLabel
                    musicDetailArtistLabel = musicDetail.getArtistLabel();
                    // read musicDetail.songLabel
                    musicDetailSongLabel = musicDetail.getSongLabel();
                    // read musicDetail.sourceLabel
                    musicDetailSourceLabel = musicDetail.getSourceLabel();
                    // read musicDetail.albumLabel
                    musicDetailAlbumLabel = musicDetail.getAlbumLabel();
                    // read musicDetail.hasMusicList
                    musicDetailHasMusicList = musicDetail.hasMusicList();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(musicDetailHasMusicList) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read !musicDetail.hasMusicList() ? View.GONE : View.VISIBLE
                musicDetailHasMusicListViewGONEViewVISIBLE = ((boolean) musicDetailHasMusicList) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // By the code, titleText shows the album label, artistText the source label, playText the
        // song label and addText the artist label. Example: hasMusicList() true gives View.VISIBLE
        // for artistText and the divider, and false gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, musicDetailAlbumLabel);
            TextViewBindings.setTextIfChanged(this.artistText, musicDetailSourceLabel);
            this.artistText.setVisibility(musicDetailHasMusicListViewGONEViewVISIBLE);
            this.divider.setVisibility(musicDetailHasMusicListViewGONEViewVISIBLE);
            TextViewBindings.setTextIfChanged(this.playText, musicDetailSongLabel);
            TextViewBindings.setTextIfChanged(this.addText, musicDetailArtistLabel);
        }
        // Listeners are attached only on a full rebind, so setMusicDetail never replaces them.
        // Tracing a tap: playText holds id 1 and calls onDownloadClick, and addText holds id 2 and
        // calls onShareClick. titleText holds id 3 and calls onCollectClick, and artistText holds
        // id 4 and calls openMusicList.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback12);
            this.artistText.setOnClickListener(mCallback13);
            this.playText.setOnClickListener(mCallback14);
            this.addText.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // musicDetail
                MusicDetailViewModel musicDetail1 = mMusicDetail;
                // musicDetail != null
                boolean musicDetailJavaLangObjectNull1 = (musicDetail1) != (null);
                if (musicDetailJavaLangObjectNull1) {
                    musicDetail1.onShareClick();
                }
                break;
            }
            case 3: {
                // musicDetail
                MusicDetailViewModel musicDetail2 = mMusicDetail;
                // musicDetail != null
                boolean musicDetailJavaLangObjectNull2 = (musicDetail2) != (null);
                if (musicDetailJavaLangObjectNull2) {
                    musicDetail2.onCollectClick();
                }
                break;
            }
            case 4: {
                // musicDetail
                MusicDetailViewModel musicDetail3 = mMusicDetail;
                // musicDetail != null
                boolean musicDetailJavaLangObjectNull3 = (musicDetail3) != (null);
                if (musicDetailJavaLangObjectNull3) {
                    musicDetail3.openMusicList();
                }
                break;
            }
            case 1: {
                // musicDetail
                MusicDetailViewModel musicDetail4 = mMusicDetail;
                // musicDetail != null
                boolean musicDetailJavaLangObjectNull4 = (musicDetail4) != (null);
                if (musicDetailJavaLangObjectNull4) {
                    musicDetail4.onDownloadClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static PopupwindowMusicDetailBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, null included, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/popupwindow_music_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowMusicDetailBinding(bindingComponent, view);
    }
}
