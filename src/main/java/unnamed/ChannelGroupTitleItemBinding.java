/*
 * Binds a group title row to a TitleData: the title text, the subtitle, whether the divider shows,
 * and a click listener on the clickable layout that calls back into the model. Three observables
 * are registered in slots 0–2 (title, the ObservableInt from getShowDivider, and subtitle), and a
 * change in any of them sets its own dirty bit. setData sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears the flags under the lock. For each group whose mask matches, it
 * re-reads the value, derives a visibility from it where needed, and applies the result to the
 * views. One ClickHandler instance is created lazily and rebound to each new model.
 */
package unnamed;

import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ChannelGroupTitleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression are found through this map. The
        // iv_vertical_line view goes to slot 6 and lyt_title to slot 5, and the constructor casts
        // these to mIcon and mTitleContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.iv_vertical_line, 6);
        sViewsWithIds.put(com.seltara.crhtv.R.id.lyt_title, 5);
    }
    public final android.widget.ImageView mIcon;
    public final View mDivider;
    public final android.widget.LinearLayout mClickableLayout;
    public final TextView mSubtitle;
    public final TextView mTitle;
    public final android.widget.RelativeLayout mTitleContainer;
    // views
    private final android.widget.LinearLayout mRoot;
    // variables
    private TitleData mData;
    /**
     * Created on first need and then reused across models; bind swaps which model it forwards
     * clicks to.
     */
    private ClickHandler mClickHandler;

    public ChannelGroupTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Seven slots: root at 0, the bound views at 1–4, and the two id-only views at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mIcon = ((android.widget.ImageView) bindings[6]);
        this.mTitleContainer = ((android.widget.RelativeLayout) bindings[5]);
        this.mRoot = ((android.widget.LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mDivider = ((View) bindings[1]);
        this.mDivider.setTag(null);
        this.mSubtitle = ((TextView) bindings[2]);
        this.mSubtitle.setTag(null);
        this.mClickableLayout = ((android.widget.LinearLayout) bindings[3]);
        this.mClickableLayout.setTag(null);
        this.mTitle = ((TextView) bindings[4]);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
     * Bit 0x8 is part of every mask. A new model therefore re-reads all fields, replaces all
     * registrations and rebinds the click handler.
     */
    public void setData(TitleData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public TitleData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids come from updateRegistration in executeBindings: 0 is the title, 1 the
        // ObservableInt from getShowDivider and 2 the subtitle.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((MutableValue<String>) object, fieldId);
            case 1 :
                return onChangeDataVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataSubtitle((MutableValue<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(MutableValue<String> Data_title, int fieldId) {
        // Only fieldId 0 marks the field dirty; other ids return false.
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
    private boolean onChangeDataSubtitle(MutableValue<String> Data_subtitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableValue<java.lang.String> DataTitle = null;
        ClickHandler mDataClick = null;
        java.lang.String DataTitleGet = null;
        TitleData Data = mData;
        int DataVisibilityVisibleGone;
        java.lang.String DataSubtitleGet;
        int DataTitleTextVisibleGone;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (Data != null) {
                    DataTitle = Data.getTitle();
                }
                // Registering a null value drops any observable the slot held for an older model.
                updateRegistration(0, DataTitle);
                if (DataTitle != null) {
                    DataTitleGet = DataTitle.get();
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing model or
                // missing title also hides the clickable layout.
                boolean DataTitleEmpty = TextUtils.isEmpty(DataTitleGet);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (DataTitleEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // an empty title hides the title row
                DataTitleTextVisibleGone = (DataTitleEmpty) ? View.GONE : View.VISIBLE;
            } else {
                DataTitleTextVisibleGone = 0;
            }
            // The listener is rebuilt only for a new model or a full invalidation. With a null
            // model mDataClick stays null, and the listener set below is cleared.
            if ((dirtyFlags & 0x18L) != 0 && Data != null) {
                if (mClickHandler == null) {
                    mClickHandler = new ClickHandler();
                }
                // bind returns the same handler, now pointing at Data.
                mDataClick = mClickHandler.bind(Data);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt DataVisibility = null;
                if (Data != null) {
                    DataVisibility = Data.getShowDivider();
                }
                updateRegistration(1, DataVisibility);
                // A null observable counts as 0. A value of 0 hides the divider and any other
                // value shows it: get() returning 1 gives VISIBLE, and 0 gives GONE.
                boolean DataVisibilityZero = (DataVisibility != null ? DataVisibility.get() : 0) == 0;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (DataVisibilityZero) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                DataVisibilityVisibleGone = (DataVisibilityZero) ? View.GONE : View.VISIBLE;
            } else {
                DataVisibilityVisibleGone = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableValue<java.lang.String> DataSubtitle = null;
                if (Data != null) {
                    DataSubtitle = Data.getSubtitle();
                }
                updateRegistration(2, DataSubtitle);
                if (DataSubtitle != null) {
                    DataSubtitleGet = DataSubtitle.get();
                } else {
                    DataSubtitleGet = null;
                }
            } else {
                DataSubtitleGet = null;
            }
        } else {
            // When none of the five bits is set, every later mask test also fails, so these
            // defaults never reach the views.
            DataTitleTextVisibleGone = 0;
            DataVisibilityVisibleGone = 0;
            DataSubtitleGet = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The divider's visibility follows showDivider, while the title's emptiness controls
            // the clickable layout.
            this.mDivider.setVisibility(DataVisibilityVisibleGone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindings.setTextIfChanged(this.mSubtitle, DataSubtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mClickableLayout.setVisibility(DataTitleTextVisibleGone);
            // mTitle gets a plain setText rather than the changed-check used for the subtitle, so
            // each title pass sets the text again.
            this.mTitle.setText(DataTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener clears any earlier one once the model is removed.
            this.mClickableLayout.setOnClickListener(mDataClick);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private TitleData value;
        /**
         * Returns null for a null model, so the layout gets no listener at all.
         */
        public ClickHandler bind(TitleData value) {
            this.value = value;
            return (value == null) ? null: this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever model was bound last.
            this.value.onTitleClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChannelGroupTitleItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag ends in a
        // RuntimeException.
        if ("layout/channel_group_title_item_0".equals(root.getTag())) {
            return new ChannelGroupTitleItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());    }
}
