/*
 * Binds a store item cell: it maps four views from the layout, watches four observable values of
 * an ItemViewModel, and writes a title, subtitle, image URL, visibility and click listener onto
 * those views. Each change is recorded as a bit in mDirtyFlags: 0x1 title, 0x2 feed item, 0x4
 * subtitle, 0x8 image URL, 0x10 new view model and 0x20 full invalidation. executeBindings then
 * applies all recorded changes together. setItem, or a change to any watched observable, sets a
 * bit and requests a rebind. onFieldChange routes each observable change by the slot number it was
 * given in updateRegistration.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnofen.customview.RatioSimpleDraweeView;

public class StoreGroupTwoItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    public final RatioSimpleDraweeView image;
    private final LinearLayout container;
    private final TextView name;
    private final TextView price;
    private ItemViewModel item;
    private OnClickListenerImpl clickListener;
    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    
    public StoreGroupTwoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the four observable slots, 0 to 3, that onFieldChange handles.
        super(bindingComponent, root, 4);
        // Indexes 0 to 3 hold the container, image, name and price views; each has its tag cleared
        // after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (RatioSimpleDraweeView)bindings[1];
        this.image.setTag((Object)null);
        this.container =  (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.name = (TextView)bindings[2];
        this.name.setTag((Object)null);
        this.price =  (TextView)bindings[3];
        this.price.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so a full invalidation
            // refreshes every view and listener.
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            return this.mDirtyFlags != 0;
        }
    }
    
    public void setItem(ItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x10 makes executeBindings re-read every getter of the new model and reattach
            // the click listener.
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 title, 1 feed
        // item, 2 subtitle, 3 image URL. An unknown slot reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeItemName((MutableValue) object, fieldId);
            }
            case 1: {
                return this.onChangeItemAd((MutableValue) object, fieldId);
            }
            case 2: {
                return this.onChangeItemPrice((MutableValue) object, fieldId);
            }
            case 3: {
                return this.onChangeItemImage((MutableValue) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeItemName(MutableValue<String> MutableStr, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the value dirty; any other id is ignored and returns false.
            // The three handlers below follow the same rule.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeItemAd(MutableValue<FeedItem> ads, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeItemPrice(MutableValue<String> MutableStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeItemImage(MutableValue<String> MutableStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that lands
            // during this pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MutableValue<String> mutableValue = null;
        boolean visibility = false;
        ItemViewModel item = this.item;
        int visibilityValue = 0;
        int subtitleVisibility = 0;
        OnClickListenerImpl onClickListener = null;
        String title = null;
        int feedItem = 0;
        MutableValue<FeedItem> feedItems = null;
        String imageUrl = null;
        MutableValue<String> result = null;
        FeedItem value = null;
        MutableValue<CharSequence> price = null;
        CharSequence subtitle = null;
        boolean result2 = false;
        boolean empty2 = false;
        if ((dirtyFlags & 0x3F) != 0x0) {
            if ((dirtyFlags & 0x31) != 0x0) {
                // With a null item every observable and value stays null, so the title counts as
                // empty.
                if (item != null) {
                    mutableValue = item.getTitle();
                }
                // Registering slot 0 with the current observable routes later title changes to
                // onChangeItemName.
                this.updateRegistration(0, mutableValue);
                if (mutableValue != null) {
                    title = mutableValue.getValue();
                }
                result2 = TextUtils.isEmpty(title);
                if ((dirtyFlags & 0x31) != 0x0) {
                    if (result2) {
                        dirtyFlags |= 512;

                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // An empty or null title hides the name view with GONE (8); e.g. title "" gives 8,
                // while "Tea" gives 0 (VISIBLE).
                if (result2) {
                    visibilityValue = 8;
                } else {
                    visibilityValue = 0;
                }
            }
            if ((dirtyFlags & 0x32) != 0x0) {

                if (item != null) {
                    feedItems = item.getFeedItem();
                }
                this.updateRegistration(1, feedItems);
                if (feedItems != null) {
                    value = (FeedItem)feedItems.getValue();
                }
                // A missing feed item makes the whole container INVISIBLE (4), which keeps its
                // space, unlike the GONE used for the two text views.
                empty2 = (value == null);
                if ((dirtyFlags & 0x32) != 0x0) {
                    if (empty2) {
                        dirtyFlags |= 128;
                    }
                    else {
                        dirtyFlags |= 64;
                    }
                }
                if (empty2) {
                    feedItem = 4;
                }
                else {
                    feedItem = 0;
                }
            }
            if ((dirtyFlags & 0x34) != 0x0) {
                if (item != null) {
                    price = item.getSubtitle();
                }
                this.updateRegistration(2, price);
                if (price != null) {
                    subtitle = price.getValue();
                }
                // Same empty check as the title: an empty or null subtitle hides the price view
                // with GONE.
                visibility = TextUtils.isEmpty(subtitle);
                if ((dirtyFlags & 0x34) != 0x0) {
                    if (visibility) {
                        dirtyFlags |= 0x800;
                    }
                    else {
                        dirtyFlags |= 0x400;
                    }
                }
                if (visibility) {
                    subtitleVisibility = 8;
                }
                else {
                    subtitleVisibility = 0;
                }
            }
            if ((dirtyFlags & 0x38) != 0x0) {
                if (item != null) {
                    result = item.getImageUrl();
                }
                this.updateRegistration(3, result);
                if (result != null) {
                    imageUrl = result.getValue();
                }
            }
            // The listener object is created once and reused. With a null item, onClickListener
            // stays null and the container's click handler is cleared.
            if ((dirtyFlags & 0x30) != 0x0 && item != null) {
                if (this.clickListener == null) {
                    onClickListener = (this.clickListener = new OnClickListenerImpl());
                }
                else {
                    onClickListener = this.clickListener;
                }
                onClickListener = onClickListener.setViewModel(item);
            }
        }
        // The image is reloaded only when its URL or the model changed, so a title or price update
        // does not restart the image request.
        if ((dirtyFlags & 0x38) != 0x0) {
            FrescoBindingAdapter.setImageUrl(this.image, imageUrl);

        }
        if ((dirtyFlags & 0x30) != 0x0) {
            this.container.setOnClickListener((View.OnClickListener)onClickListener);
        }
        if ((dirtyFlags & 0x32) != 0x0) {
            this.container.setVisibility(feedItem);
        }
        if ((dirtyFlags & 0x31) != 0x0) {
            TextViewBindings.setTextIfChanged(this.name, title);
            this.name.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x34) != 0x0) {
            TextViewBindings.setTextIfChanged(this.price, subtitle);
            this.price.setVisibility(subtitleVisibility);
        }
    }
    
    public static StoreGroupTwoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/store_group_two_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreGroupTwoItemBinding(bindingComponent, view);
    }
    
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private ItemViewModel viewModel;
        
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and so clear the handler.
         */
        public OnClickListenerImpl setViewModel(ItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(View view) {
            // Forwards the click to the model stored by the last setViewModel call.
            this.viewModel.onItemClick(view);
        }
    }
}
