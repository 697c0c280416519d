/*
 * Binds one order list item layout to an ItemOrderViewModel: thirteen observable fields of the
 * model are watched, turned into text, colours, a visibility and image URLs, and written to the
 * row's views. A change is recorded as a bit in mDirtyFlags: one bit per watched field, 0x2000
 * when the model object is replaced, and 0x4000 for a full refresh. executeBindings later takes
 * and clears those bits, re-reads only the affected fields and updates only their views. Clicks on
 * three views come back through onItemClick with ids 1 to 3 and are forwarded to the model.
 */
package unnamed;

import com.seltara.crhtv.R;

public class ItemOrderBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag. Here item_order_property goes to slot 11, which becomes rlItemRoot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_order_property, 11);
    }
    // views
    public final android.widget.TextView tvPropertyName;
    public final android.widget.TextView tvPropertyValue;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvPriceAmount;
    public final android.widget.TextView tvPriceUnit;
    public final android.widget.RelativeLayout rlItemRoot;
    public final android.widget.TextView tvStatus;
    private final android.widget.LinearLayout llContainer;
    /**
     * The three image views are filled from URL strings (item.image1, image2 and image3) through
     * FrescoBindingAdapter.setImageUrl.
     */
    private final com.facebook.drawee.view.SimpleDraweeView imgFirst;
    private final com.facebook.drawee.view.SimpleDraweeView imgSecond;
    private final com.facebook.drawee.view.SimpleDraweeView imgThird;
    public final android.widget.TextView tvOrderNumber;
    // variables
    private unnamed.ItemOrderViewModel mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(unnamed.DataBindingComponent bindingComponent, android.view.View root) {
        // 13 is the number of local field slots (0 to 12) that onFieldChange handles. mapBindings
        // fills 12 array slots (0 to 11) from the layout's binding tags and from sViewsWithIds.
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.tvPropertyName = (android.widget.TextView) bindings[9];
        // Each tagged view has its binding tag cleared once it has been captured. rlItemRoot is
        // reached only through sViewsWithIds, so its tag is left alone.
        this.tvPropertyName.setTag(null);
        this.tvPropertyValue = (android.widget.TextView) bindings[10];
        this.tvPropertyValue.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[7];
        this.tvCount.setTag(null);
        this.tvPriceAmount = (android.widget.TextView) bindings[6];
        this.tvPriceAmount.setTag(null);
        this.tvPriceUnit = (android.widget.TextView) bindings[5];
        this.tvPriceUnit.setTag(null);
        this.rlItemRoot = (android.widget.RelativeLayout) bindings[11];
        this.tvStatus = (android.widget.TextView) bindings[8];
        this.tvStatus.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.imgFirst = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.imgFirst.setTag(null);
        this.imgSecond = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.imgSecond.setTag(null);
        this.imgThird = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.imgThird.setTag(null);
        this.tvOrderNumber = (android.widget.TextView) bindings[1];
        this.tvOrderNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.PositionClickListener(this, 1);
        mCallback2 = new unnamed.PositionClickListener(this, 2);
        mCallback3 = new unnamed.PositionClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4000 is set, yet every mask tested in executeBindings contains 0x4000, so
                // a single bit reruns every field branch and also attaches the click listeners.
                // The assignment replaces any pending bits, which that full pass covers anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(unnamed.ItemOrderViewModel Item) {
        // The model object itself is not registered as an observable; only its fields are, inside
        // executeBindings. Bit 0x2000 is in every field mask, so the next pass re-reads each field
        // from the new model and moves each registration onto it. notifyPropertyChanged(28) tells
        // this binding's own observers under id 28, and requestRebind schedules the pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public unnamed.ItemOrderViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Each handler
        // sets the bit of its slot, whatever field is registered there. Example: item.statusColor
        // is registered in slot 3, so a change reaches onChangeItemCount, which sets 0x8, and the
        // next pass runs the 0x6008 branch to recolour both property views. An unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrderNo((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeItemCount((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItemSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeItemPrice((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeItemPriceUnit((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeItemStatus((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeItemName((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeItemExtra((android.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeItemNumber((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(android.databinding.ObservableBoolean ItemSelected, int fieldId) {
        // Only fieldId 0, which an observable reports when its value as a whole changes, marks the
        // slot dirty. Any other id returns false, so no rebind is requested. The same rule holds
        // for each handler below.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeOrderNo(android.databinding.ObservableField<String> OrderNo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemCount(android.databinding.ObservableInt ItemCount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemLabel(android.databinding.ObservableField<String> ItemLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(android.databinding.ObservableField<String> ItemSubtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemPrice(android.databinding.ObservableField<String> ItemPrice, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemPriceUnit(android.databinding.ObservableField<String> ItemPriceUnit, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(android.databinding.ObservableField<String> ItemStatus, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemName(android.databinding.ObservableField<String> ItemName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemExtra(android.databinding.ObservableField<String> ItemExtra, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemNumber(android.databinding.ObservableField<String> ItemNumber, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A field change that arrives while this
        // pass runs therefore sets fresh bits and triggers a later pass, instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean itemSelected = null;
        int viewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemStatusBackgroundDrawable = null;
        int itemStatusColorInt = 0;
        java.lang.String itemImage3Get = null;
        unnamed.ItemOrderViewModel item = mItem;
        java.lang.String itemSecondaryTextGet = null;
        java.lang.String itemQuantityString = null;
        java.lang.String itemCountTextGet = null;
        java.lang.String itemOrderNumberMarkString = null;
        java.lang.String itemOrderNumber = null;
        java.lang.String itemPrimaryTextGet = null;
        java.lang.String itemImage2Get = null;
        java.lang.String itemStatusTextGet = null;
        java.lang.String itemImage1Get = null;
        android.databinding.ObservableField<java.lang.String> itemImage3 = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> itemStatusBackground = null;
        android.databinding.ObservableInt itemStatusColor = null;
        android.databinding.ObservableField<java.lang.String> itemImage2 = null;
        android.databinding.ObservableField<java.lang.String> itemSecondaryText = null;
        android.databinding.ObservableField<java.lang.String> itemStatus = null;
        android.databinding.ObservableField<java.lang.String> itemOrderNo = null;
        android.databinding.ObservableField<java.lang.String> itemImage1 = null;
        android.databinding.ObservableField<java.lang.String> itemPrice = null;
        android.databinding.ObservableField<java.lang.String> itemQuantity = null;
        android.databinding.ObservableField<java.lang.String> itemCountText = null;
        android.databinding.ObservableField<java.lang.String> itemPrimaryText = null;

        // 0x7fff covers bits 0x1 through 0x4000, so nothing is read when no bit is set. Each block
        // below reads its field from the model, re-registers it under its slot, and keeps the
        // value in a local for the write phase. Passing null because the model is null drops the
        // previous registration in that slot.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Example: if showPrimary holds true, tvPropertyName becomes VISIBLE; if it holds
            // false, or if the model or field is null, it becomes GONE.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (item != null) {
                    // read item.showPrimary
                    itemSelected = item.showPrimary;
                }
                updateRegistration(0, itemSelected);
                boolean itemSelectedBooleanGet = false;
                if (itemSelected != null) {
                    // read item.showPrimary.get()
                    itemSelectedBooleanGet = itemSelected.get();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (itemSelectedBooleanGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read item.showPrimary.get() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((itemSelectedBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1 holds item.image3, so its change bit is 0x2, and the result goes to imgThird.
            if ((dirtyFlags & 0x6002L) != 0) {
                if (item != null) {
                    // read item.image3
                    itemImage3 = item.image3;
                }
                updateRegistration(1, itemImage3);
                if (itemImage3 != null) {
                    // read item.image3.get()
                    itemImage3Get = itemImage3.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (item != null) {
                    // read item.statusBackground
                    itemStatusBackground = item.statusBackground;
                }
                updateRegistration(2, itemStatusBackground);
                if (itemStatusBackground != null) {
                    // read item.statusBackground.get()
                    itemStatusBackgroundDrawable = itemStatusBackground.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                if (item != null) {
                    // read item.statusColor
                    itemStatusColor = item.statusColor;
                }
                updateRegistration(3, itemStatusColor);
                if (itemStatusColor != null) {
                    // read item.statusColor.get()
                    itemStatusColorInt = itemStatusColor.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                if (item != null) {
                    // read item.image2
                    itemImage2 = item.image2;
                }
                updateRegistration(4, itemImage2);
                if (itemImage2 != null) {
                    // read item.image2.get()
                    itemImage2Get = itemImage2.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (item != null) {
                    // read item.secondaryText
                    itemSecondaryText = item.secondaryText;
                }
                updateRegistration(5, itemSecondaryText);
                if (itemSecondaryText != null) {
                    // read item.secondaryText.get()
                    itemSecondaryTextGet = itemSecondaryText.get();
                }
            }
            // item.statusText is registered in slot 6 (bit 0x40), and its value goes to tvStatus.
            if ((dirtyFlags & 0x6040L) != 0) {
                if (item != null) {
                    // read item.statusText
                    itemStatus = item.statusText;
                }
                updateRegistration(6, itemStatus);
                if (itemStatus != null) {
                    // read item.statusText.get()
                    itemStatusTextGet = itemStatus.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (item != null) {
                    // read item.orderId
                    itemOrderNo = item.orderId;
                }
                updateRegistration(7, itemOrderNo);
                // read "订单编号:" + item.orderId.get()
                itemOrderNumber = "订单编号:";
                // Example: an orderId of "A1" yields the prefix literal followed by "A1". When the
                // model or field is null, Java string concatenation appends the text "null".
                itemOrderNumber = itemOrderNumber + (itemOrderNo != null ? itemOrderNo.get() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (item != null) {
                    // read item.image1
                    itemImage1 = item.image1;
                }
                updateRegistration(8, itemImage1);
                if (itemImage1 != null) {
                    // read item.image1.get()
                    itemImage1Get = itemImage1.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (item != null) {
                    // read item.price
                    itemPrice = item.price;
                }
                updateRegistration(9, itemPrice);
                // read "¥" + item.price.get()
                itemOrderNumberMarkString = "¥";
                // Example: a price of "12.5" becomes "¥12.5". The result is written to
                // tvPriceUnit, not tvPriceAmount.
                itemOrderNumberMarkString = itemOrderNumberMarkString + (itemPrice != null ? itemPrice.get() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                if (item != null) {
                    // read item.quantity
                    itemQuantity = item.quantity;
                }
                updateRegistration(10, itemQuantity);
                // read "共" + item.quantity.get() + "件"
                itemQuantityString = "共" + (itemQuantity != null ? itemQuantity.get() : null);
                itemQuantityString = itemQuantityString + "件";
            }
            // item.createTime is registered in slot 11 (bit 0x800), and its text goes to tvCount.
            if ((dirtyFlags & 0x6800L) != 0) {
                if (item != null) {
                    // read item.createTime
                    itemCountText = item.createTime;
                }
                updateRegistration(11, itemCountText);
                if (itemCountText != null) {
                    // read item.createTime.get()
                    itemCountTextGet = itemCountText.get();
                }
            }
            // item.primaryText uses slot 12, and 0x7000 is its bit 0x1000 combined with the 0x2000
            // and 0x4000 bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                if (item != null) {
                    // read item.primaryText
                    itemPrimaryText = item.primaryText;
                }
                updateRegistration(12, itemPrimaryText);
                if (itemPrimaryText != null) {
                    // read item.primaryText.get()
                    itemPrimaryTextGet = itemPrimaryText.get();
                }
            }
        }
        // Each view write is guarded by the same mask as its read, so a local left at its default
        // because its branch was skipped never reaches a view. Example: a change to statusColor
        // alone (0x8) rewrites the text colours and nothing else.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.tvPropertyName.setTextColor(itemStatusColorInt);
            this.tvPropertyValue.setTextColor(itemStatusColorInt);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // tvPropertyName and tvPropertyValue share one Drawable from statusBackground.
            this.tvPropertyName.setBackground(itemStatusBackgroundDrawable);
            this.tvPropertyValue.setBackground(itemStatusBackgroundDrawable);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvPropertyName, itemSecondaryTextGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.tvPropertyName.setVisibility(viewVISIBLEViewGONE);
        }
        // The listeners never change, so they are set only on a full refresh and not when a field
        // changes or the model is replaced.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.tvPropertyName.setOnClickListener(mCallback3);
            this.tvPropertyValue.setOnClickListener(mCallback2);
            this.llContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvPropertyValue, itemPrimaryTextGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvCount, itemCountTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvPriceAmount, itemQuantityString);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvPriceUnit, itemOrderNumberMarkString);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvStatus, itemStatusTextGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // The URL may be null when the model or the field is null.
            FrescoBindingAdapter.setImageUrl(this.imgFirst, itemImage1Get);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.imgSecond, itemImage2Get);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.imgThird, itemImage3Get);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvOrderNumber, itemOrderNumber);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int j, android.view.View callbackArg_0) {
        // The id comes from the PositionClickListener that received the click.
        final int innerDataBindingSdkIntArg0 = j;
        // localize variables for thread safety
        // item
        unnamed.ItemOrderViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        itemJavaLangObjectNull = (item) != (null);
        // 1 is a click on llContainer and calls onOrderClick, 2 is tvPropertyValue and calls
        // onSecondaryClick, 3 is tvPropertyName and calls onPrimaryClick. Any other id, or a null
        // model, does nothing.
        switch (innerDataBindingSdkIntArg0) {
            case 1:
                // item != null
                if (itemJavaLangObjectNull) {
                    // callback

                    item.onOrderClick();
                }
                break;
            case 2:
                // item != null
                if (itemJavaLangObjectNull) {
                    // callback

                    item.onSecondaryClick();
                }
                break;
            case 3:
                // item != null
                if (itemJavaLangObjectNull) {
                    // callback

                    item.onPrimaryClick();
                }
                break;
        }
    }
    public static ItemOrderBinding bind(android.view.View view, unnamed.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Otherwise a RuntimeException is thrown that
        // includes the tag it actually found.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
