/*
 * Binds a BookItemViewModel to a list row with a cover image and two TextViews, updating only the
 * views whose fields changed. The dirty bits are: 0x1 the whole model, 0x2 field 24, 0x4 field 25,
 * 0x8 field 21 and 0x10 a full invalidate. executeBindings masks the snapshot for each view. As a
 * result, field 24 reaches only the cover, field 25 only the title and field 21 only the subtitle.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RelatedBookItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the inner item container is found by id. The root, cover and both texts take
        // indices 0 to 3.
        sViewsWithIds.put(com.seltara.crhtv.R.id.ll_item, 4);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    private BookItemViewModel mBookItem;

    public RelatedBookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in all three view masks (0x13, 0x15 and 0x19), so a full invalidate
                // rereads and sets every view.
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

    public void setBookItem(@Nullable BookItemViewModel BookItem) {
        // Registered under local id 0, the only id onFieldChange dispatches.
        updateRegistration(0, BookItem);
        this.mBookItem = BookItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookItem((BookItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which is also in all three masks, so it refreshes every view just as
     * setBookItem does. Unlisted ids return false and set no bit.
     */
    private boolean onChangeBookItem(BookItemViewModel BookItem, int fieldId) {
        switch (fieldId) {
            case 24: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookItemCoverUrl = null;
        BookItemViewModel bookItem = mBookItem;
        java.lang.String bookItemTitle = null;
        java.lang.String bookItemSubtitle = null;

        // 0x1f is the union of all five bits. A snapshot of 0 skips the reads and every setter
        // below.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a change to field 25 sets 0x4. Since 0x4 & 0x13 and 0x4 & 0x19 are 0 while
            // 0x4 & 0x15 is not, only getTitle is called and only titleText is set.
            if ((dirtyFlags & 0x13L) != 0) {
                // A null model leaves the string null, and that null is still passed to the setter
                // below.
                if (bookItem != null) {
                    // read bookItem.coverUrl
                    bookItemCoverUrl = bookItem.getCoverUrl();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (bookItem != null) {
                    // read bookItem.title
                    bookItemTitle = bookItem.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (bookItem != null) {
                    // read bookItem.subtitle
                    bookItemSubtitle = bookItem.getSubtitle();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.setImageUrl(this.coverImage, bookItemCoverUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, bookItemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, bookItemSubtitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static RelatedBookItemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        if (!"layout/related_book_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RelatedBookItemBinding(bindingComponent, view);
    }
}
