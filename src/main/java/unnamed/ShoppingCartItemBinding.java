/*
 * Binds one shopping-cart row to a CartItemViewModel. Title, price text and image URL fill the
 * name, price and image views, and the quantity observable drives the count text and whether the
 * count and decrement button show. Bits in dirtyFlags are 0x1 for quantity changed, 0x2 for item
 * set or item notified, and 0x4 for full refresh. Each writer sets its bit and requests a rebind,
 * and executeBindings clears the bits under the lock and applies only the matching blocks. The
 * increment and decrement buttons use two fixed listeners built in the constructor with ids 1 and
 * 2, which onItemClick maps to increaseQuantity and decreaseQuantity on the current item.
 */
package unnamed;

import android.databinding.ObservableInt;
import android.view.View;

public class ShoppingCartItemBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No IDs need mapping here; every bound view is found by its binding tag.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.ImageView incrementButton;
    public final android.widget.ImageView decrementButton;
    public final com.facebook.drawee.view.SimpleDraweeView image;
    private final android.widget.RelativeLayout container;
    private final android.widget.TextView name;
    private final android.widget.TextView price;
    public final android.widget.TextView count;
    // variables
    private CartItemViewModel item;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;

    // pending-change bits, one per observed value
    private long dirtyFlags = -1L;

    public ShoppingCartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares two observable slots: 0 for the item's quantity and 1 for the item itself.
        super(bindingComponent, root, 2);
        // There are seven views, at indices 0 to 6 of the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.incrementButton = (android.widget.ImageView) bindings[4];
        this.incrementButton.setTag(null);
        this.decrementButton = (android.widget.ImageView) bindings[6];
        this.decrementButton.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.price = (android.widget.TextView) bindings[3];
        this.price.setTag(null);
        this.count = (android.widget.TextView) bindings[5];
        this.count.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 2);
        mCallback8 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x4, 0x6 and 0x7 masks, so a full refresh rewrites every view
                // and attaches the button listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the item registered in setItem, so the item's own change notifications reach
        // onChangeItem.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItem((CartItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x2, which refreshes title, price, image and quantity together;
     * notifications with any other property id return false and change nothing.
     */
    private boolean onChangeItem(CartItemViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are snapshot and reset inside the lock, so changes made during the pass set new bits
     * for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String textCountTextLabelGet = null;
        java.lang.String javaLangStringValueOfCountGet = null;
        CartItemViewModel item = this.item;
        java.lang.String itemTitleString = null;
        ObservableInt count = null;
        java.lang.String itemPriceText = null;
        int countGetInt0ViewVISIBLEViewINVISIBLE = 0;
        int countGet = 0;
        boolean countGetInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Title, price and image depend only on the item object, so a quantity-only change
            // (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitleString = item.getTitle();
                        // read item.priceText
                        itemPriceText = item.getPriceText();
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                    }


                    // read ("\u00a5") + (item.priceText)
                    textCountTextLabelGet = ("\u00a5") + (itemPriceText);
            }
                // There is no inner mask here, so any of the three bits re-reads quantity. Setting
                // a new item therefore also moves slot 0 onto that item's quantity.
                if (item != null) {
                    // read item.quantity
                    count = item.quantity;
                }
                updateRegistration(0, count);


                // read item.quantity.get()
                if (count != null) {
                    // With no item or no quantity, countGet stays 0, which gives the text "0" and
                    // hides the count and the decrement button.
                    countGet = count.get();
                }


                // read String.valueOf(item.quantity.get())
                javaLangStringValueOfCountGet = String.valueOf(countGet);


                // read item.quantity.get() > 0
                countGetInt0 = (countGet) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(countGetInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                countGetInt0ViewVISIBLEViewINVISIBLE = countGetInt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // These listeners never change, so they are attached only on a full refresh, which the
            // constructor triggers.
            this.incrementButton.setOnClickListener(mCallback8);
            this.decrementButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.decrementButton.setVisibility(countGetInt0ViewVISIBLEViewINVISIBLE);
            this.count.setVisibility(countGetInt0ViewVISIBLEViewINVISIBLE);
            // Writes only when the string differs from what count already shows.
            TextViewBindings.setTextIfChanged(this.count, javaLangStringValueOfCountGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            FrescoBindingAdapter.setImageUrl(this.image, itemImageUrl);
            TextViewBindings.setTextIfChanged(this.name, itemTitleString);
            TextViewBindings.setTextIfChanged(this.price, textCountTextLabelGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int adapterPosition, android.view.View view) {
        // Reads item once into a local so a concurrent setItem cannot change it between the null
        // check and the call. A null item, or an id other than 1 or 2, does nothing.
        switch(adapterPosition) {
            case 1: {
                // localize variables for thread safety
                CartItemViewModel itemMItemJavaLangObjectNull = null;
                boolean itemMItemJavaLangObjectNull1 = false;
                // item
                itemMItemJavaLangObjectNull = item;
                // item != null
                itemMItemJavaLangObjectNull1 = false;
                // item != null ? item.increaseQuantity() : null
                itemMItemJavaLangObjectNull1 = itemMItemJavaLangObjectNull != null;



                if ((itemMItemJavaLangObjectNull1) == (true)) {

                        itemMItemJavaLangObjectNull.increaseQuantity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CartItemViewModel itemMItemJavaLangObjectNull = null;
                boolean itemMItemJavaLangObjectNull1 = false;
                // item
                itemMItemJavaLangObjectNull = item;
                // item != null
                itemMItemJavaLangObjectNull1 = false;
                // item != null ? item.decreaseQuantity() : null
                itemMItemJavaLangObjectNull1 = itemMItemJavaLangObjectNull != null;



                if ((itemMItemJavaLangObjectNull1) == (true)) {

                        itemMItemJavaLangObjectNull.decreaseQuantity();
                }
                break;
            }
        }
    }
    public CartItemViewModel getItem() {
        return item;
    }
    /**
     * Registers the new item in slot 1 before storing it, so its change notifications arrive as
     * onFieldChange(1, ...). Bit 0x2 then refreshes every item-derived view.
     */
    public void setItem(CartItemViewModel Item) {
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public static ShoppingCartItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartItemBinding(bindingComponent, view);
    }
}
