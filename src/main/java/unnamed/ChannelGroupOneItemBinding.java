/*
 * Binds one item row's title, image and subtitle views to an ItemViewModel and keeps them in step
 * with its observable fields. setData stores the model and sets dirty bit 0x8. Each registered
 * MutableValue that changes sets its own bit through onFieldChange, and invalidateAll sets 0x10;
 * every one of these paths requests a rebind. executeBindings then takes and clears mDirtyFlags
 * under the lock, re-reads and re-registers only the fields whose bits are set, and pushes those
 * values into the views. The static bind checks the root view's tag before building the binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class ChannelGroupOneItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final com.facebook.drawee.view.SimpleDraweeView mImage;
    public final TextView mSubtitle;
    // views
    private final android.widget.RelativeLayout mRoot;
    private final TextView mTitle;
    // variables
    private ItemViewModel mData;

    /**
     * The 3 passed to super matches the local field ids 0–2 that onFieldChange handles.
     * mapBindings fills 4 slots: root at 0, then image, title and subtitle at 1–3.
     */
    public ChannelGroupOneItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRoot = ((android.widget.RelativeLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mTitle = ((TextView) bindings[2]);
        this.mTitle.setTag(null);
        this.mImage = ((com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
        this.mImage.setTag(null);
        this.mSubtitle = ((TextView) bindings[3]);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidate bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. A full invalidation replaces any partial bits,
            // which loses nothing because 0x10 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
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
    /**
     * Bit 0x8 is in all three field masks, so every field is re-read from the new model and the
     * old observable registrations are replaced.
     */
    public void setData(ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ItemViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the title,
        // 1 the value from getImageUrl and 2 the value from getSubtitle. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((MutableValue<String>) object, fieldId);
            case 1 :
                return onChangeDataSubtitle((MutableValue<String>) object, fieldId);
            case 2 :
                return onChangeDataDescription((MutableValue<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(MutableValue<String> Data_title, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the dirty bits
        // alone.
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
    private boolean onChangeDataSubtitle(MutableValue<String> Data_subtitle, int fieldId) {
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
    private boolean onChangeDataDescription(MutableValue<CharSequence> Data_description, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a change that arrives
            // during the rebind sets a fresh bit and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataTitleGet = null;
        java.lang.CharSequence DataDescription = null;
        java.lang.String DataSubtitleGet = null;
        ItemViewModel Data = mData;
        MutableValue<java.lang.String> DataTitle = null;
        MutableValue<java.lang.CharSequence> DataDescriptionField = null;
        MutableValue<java.lang.String> DataSubtitle = null;

        // 0x1f covers all five bits, and each inner mask joins one field bit with 0x8 and 0x10.
        // For example, a title change sets 0x1: 0x1 & 0x19 is non-zero, but 0x1 & 0x1a is zero, so
        // the image is not reloaded.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (Data != null) {
                    DataTitle = Data.getTitle();
                }
                // Registration runs even when Data or its field is null, so a slot that held an
                // older observable drops it and stops reporting to onFieldChange.
                updateRegistration(0, DataTitle);
                if (DataTitle != null) {
                    DataTitleGet = DataTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (Data != null) {
                    // The MutableValue from getImageUrl is kept in DataSubtitle, and its string is
                    // what mImage loads below.
                    DataSubtitle = Data.getImageUrl();
                }
                updateRegistration(1, DataSubtitle);
                if (DataSubtitle != null) {
                    DataSubtitleGet = DataSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Data != null) {
                    // The value from getSubtitle is a CharSequence and goes to mSubtitle.
                    DataDescriptionField = Data.getSubtitle();
                }
                updateRegistration(2, DataDescriptionField);
                if (DataDescriptionField != null) {
                    DataDescription = DataDescriptionField.get();
                }
            }
        }
        // With no model all three values stay null, so the views get null text and a null image
        // URL.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindings.setTextIfChanged(this.mTitle, DataTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            FrescoBindingAdapter.setImageUrl(this.mImage, DataSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindings.setTextIfChanged(this.mSubtitle, DataDescription);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChannelGroupOneItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // ends in a RuntimeException that names the tag.
        if ("layout/channel_group_one_item_0".equals(root.getTag())) {
            return new ChannelGroupOneItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());    }
}
