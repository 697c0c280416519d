/*
 * Binds a playlist row layout to a PlaylistItemViewModel. The model's selected flag shows or hides
 * a background image and picks the title colour, its title and subtitle fill two text views, and
 * clicks on the row or the cover call playItem or removeItem. Dirty bits are 0x1 for the selected
 * field, 0x2 when the model is replaced or reports a change, and 0x4 for a full refresh. Unlike a
 * plain variable, the model object is itself registered as an observable.
 */
package unnamed;

import android.view.View;

import com.seltara.crhtv.R;

public class ItemPopwindowPlayingMusicBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // popup_line is mapped to slot 5 and becomes vLine, which has no binding and keeps its
        // tag.
        sViewsWithIds.put(R.id.popup_line, 5);
    }
    // views
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivBackground;
    private final android.widget.LinearLayout llRoot;
    public final android.widget.TextView tvTitle;
    public final View vLine;
    public final android.widget.TextView tvArtist;
    // variables
    private unnamed.PlaylistItemViewModel mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemPopwindowPlayingMusicBinding(unnamed.DataBindingComponent bindingComponent, android.view.View root) {
        // Two local slots are used: 0 for item.selected and 1 for the model itself. mapBindings
        // fills 6 array slots (0 to 5).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (android.widget.ImageView) bindings[4];
        this.ivCover.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vLine = (View) bindings[5];
        this.tvArtist = (android.widget.TextView) bindings[3];
        this.tvArtist.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.PositionClickListener(this, 2);
        mCallback2 = new unnamed.PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks tested in executeBindings (0x7 and 0x6), so this one
                // bit reruns every read and write and attaches the listeners.
                mDirtyFlags = 0x4L;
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

    public void setItem(unnamed.PlaylistItemViewModel Item) {
        // The model is registered in slot 1 before it is stored, so its own change notifications
        // reach onChangeItem. A null model drops that registration.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public unnamed.PlaylistItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((unnamed.PlaylistItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(android.databinding.ObservableBoolean ItemSelected, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItem(unnamed.PlaylistItemViewModel Item, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets 0x2. A notification for one specific
        // property id returns false, so the title and subtitle shown stay as they are.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean itemSelected = null;
        unnamed.PlaylistItemViewModel item = mItem;
        java.lang.String itemTitleString = null;
        int itemTitleColorIntStaticColorGetResourcesgetColor = 0;
        java.lang.String itemTitle = null;

        // The selected block runs for any bit, because the colour and visibility depend on both
        // the selected field and the model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
                updateRegistration(0, itemSelected);
                boolean itemSelectedBooleanGet = false;
                if (itemSelected != null) {
                    // read item.selected.get()
                    itemSelectedBooleanGet = itemSelected.get();
                }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(itemSelectedBooleanGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }// read item.selected.get() ? View.VISIBLE : View.GONE
                    // Example: if selected holds true, ivBackground is VISIBLE and the title uses
                    // play_list_item_song_color_selected. If it holds false, or the model is null,
                    // ivBackground is GONE and the title uses play_list_item_color.
                    viewVISIBLEViewGONE = ((itemSelectedBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.selected.get() ? @color/play_list_item_song_color_selected : @color/play_list_item_color
                    itemTitleColorIntStaticColorGetResourcesgetColor = ((itemSelectedBooleanGet) ? (getColorFromResource(tvTitle, R.color.play_list_item_song_color_selected)) : (getColorFromResource(tvTitle, R.color.play_list_item_color)));

                // The title and subtitle are read through the getters only on 0x2 or 0x4. On a
                // change to selected alone (0x1), these locals stay null, and the 0x6 guard below
                // keeps them off the views.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subtitle
                        itemTitleString = item.getSubtitle();
                }
        }


        if ((dirtyFlags & 0x4L) != 0) {
            this.ivCover.setOnClickListener(mCallback1);
            this.llRoot.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivBackground.setVisibility(viewVISIBLEViewGONE);
            this.tvTitle.setTextColor(itemTitleColorIntStaticColorGetResourcesgetColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvTitle, itemTitle);
            // The subtitle goes to tvArtist.
            TextViewBindings.setTextIfChanged(this.tvArtist, itemTitleString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int j, android.view.View callbackArg_0) {
        final int innerDataBindingSdkIntArg0 = j;
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        unnamed.PlaylistItemViewModel item = mItem;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // 1 is a click on llRoot and calls playItem, 2 is a click on ivCover and calls removeItem.
        // Any other id, or a null model, does nothing.
        switch (innerDataBindingSdkIntArg0) {
            case 1:
                // item != null
                if (itemJavaLangObjectNull) {
                    // callback

                    item.playItem();
                }
                break;
            case 2:
                // item != null
                if (itemJavaLangObjectNull) {
                    // callback

                    item.removeItem();
                }
                break;
        }
    }
    public static ItemPopwindowPlayingMusicBinding bind(android.view.View view, unnamed.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Otherwise a RuntimeException naming the found
        // tag is thrown.
        if (!"layout/item_popwindow_playing_music_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPopwindowPlayingMusicBinding(bindingComponent, view);
    }
}
