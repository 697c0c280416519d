/*
 * Binds a navigation card to a CardViewModel. It shows a title, loads an image with placeholder
 * and error resources, sets a column width from a grid count, and opens the model's link on a root
 * click. Five observables are registered in slots 0–4, and each change sets one dirty bit from 0x1
 * to 0x10; setData sets 0x20 and invalidateAll sets 0x40. executeBindings clears the flags under
 * the lock, re-reads only the groups whose masks match, and pushes title, image and width
 * separately. A change in one group therefore leaves the other views untouched. Clicks reach
 * onItemClick through a PositionClickListener built once in the constructor.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.TextView;

/**
 * Implements ItemClickCallback so the click listener built in the constructor can call back into
 * this binding.
 */
public class ChannelNavItemBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback{
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final com.facebook.drawee.view.SimpleDraweeView mImage;
    public final TextView mTitle;
    // views
    private final android.widget.LinearLayout mRoot;
    // variables
    private CardViewModel mData;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ChannelNavItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 matches local field ids 0–4 in onFieldChange. mapBindings fills 3 slots: root at
        // 0, image at 1 and title at 2.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mImage = ((com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
        this.mImage.setTag(null);
        this.mRoot = ((android.widget.LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mTitle = ((TextView) bindings[2]);
        this.mTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask, so the first pass after construction sets all views and the
            // click listener.
            mDirtyFlags = 0x40L;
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
    public void setData(CardViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 lies in all three field masks (0x61, 0x76 and 0x68), so a new model re-reads
            // the title, the image inputs and the grid count.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public CardViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id's handler sets the bit for that slot: 0→0x1, 1→0x2, 2→0x4, 3→0x8 and 4→0x10.
        // Slots 1, 2 and 4 hold the loading, URL and error observables registered in
        // executeBindings, and their bits all fall in the 0x76 image mask. Slot 3 holds the grid
        // count, which falls under 0x68.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataImageUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataTint((ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataSelected((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(ObservableField<String> Data_title, int fieldId) {
        // Only fieldId 0 marks a change; other ids return false.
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
    private boolean onChangeDataVisibility(ObservableInt Data_visibility, int fieldId) {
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
    private boolean onChangeDataImageUrl(ObservableField<String> Data_imageUrl, int fieldId) {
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
    private boolean onChangeDataTint(ObservableInt Data_tint, int fieldId) {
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
    private boolean onChangeDataSelected(ObservableInt Data_selected, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> DataTitle = null;
        CardViewModel Data = mData;
        android.databinding.ObservableInt DataImageErrorRes = null;
        java.lang.String DataTitleTitleGet = null;
        int DataImageLoadingResGet;
        int DataGridCountGet;
        int DataImageErrorResGet;
        java.lang.String DataTitleGet;

        // 0x7f covers all seven bits. The masks are 0x61 for the title bit plus model and
        // invalidate, 0x76 for the three image bits plus both, and 0x68 for the grid bit plus
        // both. For example, an error-resource change alone sets 0x10, which hits 0x76 but neither
        // 0x61 nor 0x68, so only the image is reloaded.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (Data != null) {
                    DataTitle = Data.getTitle();
                }
                updateRegistration(0, DataTitle);
                if (DataTitle != null) {
                    DataTitleTitleGet = DataTitle.get();
                }
            }
            if ((dirtyFlags & 0x76L) != 0) {
                android.databinding.ObservableInt DataImageLoadingRes;
                ObservableField<java.lang.String> DataImageUrl;
                if (Data != null) {
                    DataImageLoadingRes = Data.getImageLoadingRes();
                    DataImageUrl = Data.getImageUrl();
                    // DataImageErrorRes is fetched only when Data is non-null. Otherwise it keeps
                    // its null initial value, so all three slots are registered with null.
                    DataImageErrorRes = Data.getImageErrorRes();
                } else {
                    DataImageUrl = null;
                    DataImageLoadingRes = null;
                }
                // All three image observables are re-registered together, because any of their
                // bits re-runs this whole block.
                updateRegistration(1, DataImageLoadingRes);
                updateRegistration(2, DataImageUrl);
                updateRegistration(4, DataImageErrorRes);
                if (DataImageLoadingRes != null) {
                    DataImageLoadingResGet = DataImageLoadingRes.get();
                } else {
                    // Null resources become 0 and are passed to the loader as the placeholder and
                    // error values.
                    DataImageLoadingResGet = 0;
                }
                if (DataImageUrl != null) {
                    // The URL string is kept in DataTitleGet, and it is the value mImage loads
                    // below.
                    DataTitleGet = DataImageUrl.get();
                } else {
                    DataTitleGet = null;
                }
                if (DataImageErrorRes != null) {
                    DataImageErrorResGet = DataImageErrorRes.get();
                } else {
                    DataImageErrorResGet = 0;
                }
            } else {
                DataImageErrorResGet = 0;
                DataTitleGet = null;
                DataImageLoadingResGet = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                android.databinding.ObservableInt DataGridCount;
                if (Data != null) {
                    DataGridCount = Data.getGridCount();
                } else {
                    DataGridCount = null;
                }
                // A null grid count becomes 0 and is still passed to setColumnWidth.
                updateRegistration(3, DataGridCount);
                if (DataGridCount != null) {
                    DataGridCountGet = DataGridCount.get();
                } else {
                    DataGridCountGet = 0;
                }
            } else {
                DataGridCountGet = 0;
            }
        } else {
            DataImageErrorResGet = 0;
            DataTitleGet = null;
            DataTitleTitleGet = null;
            DataGridCountGet = 0;
            DataImageLoadingResGet = 0;
        }
        if ((dirtyFlags & 0x76L) != 0) {
            // All three image inputs go into one call, so changing only the loading resource also
            // passes the URL again.
            FrescoBindingAdapter.setImageUrlWithPlaceholder(this.mImage, DataTitleGet, DataImageLoadingResGet, DataImageErrorResGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The column width of the root layout follows the grid count.
            BindingAdapters.setColumnWidth(this.mRoot, DataGridCountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindings.setTextIfChanged(this.mTitle, DataTitleTitleGet);
        }
    }

    /**
     * Ignores both the position and the view. It only calls openLink on the model held when the
     * click arrives, and does nothing when no model is set.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        CardViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.openLink();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChannelNavItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag ends in a
        // RuntimeException that names the tag.
        if ("layout/channel_nav_item_0".equals(root.getTag())) {
            return new ChannelNavItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());    }
}
