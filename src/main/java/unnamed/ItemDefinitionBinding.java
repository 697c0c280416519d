/*
 * Binds one row to a DefinitionItemViewModel that is itself observable: the title gets the item's
 * name and text color, and clicks on the root layout call the item's onSelect(). setItem()
 * registers the item as observable id 0 and sets bit 0x1, a change notified with fieldId 0 sets
 * the same bit, and invalidateAll() sets 0x2. executeBindings() rereads name and color when either
 * bit is set, and it attaches the click listener only on 0x2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ItemDefinitionBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_url, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    
    public final View divider;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView vipUrlText;
    /**
     * Built once in the constructor with this binding, which implements ItemClickCallback, and the
     * number 1.
     */
    private final android.view.View.OnClickListener clickListener;
    
    private DefinitionItemViewModel item;
    
    /**
     * Bits: 0x1 item set or changed, 0x2 full refresh. They are guarded by this object's lock, and
     * the constructor replaces -1 with 0x2.
     */
    private long dirtyFlags = -1;
    
    public ItemDefinitionBinding(DataBindingComponent bindingComponent, View root) {
        // 1 matches the single observable id 0, which is the item itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.vipUrlText = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void setItem(DefinitionItemViewModel item) {
        // The new item is registered as id 0 before being stored, so its later notifications reach
        // onFieldChange().
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public DefinitionItemViewModel getItem() {
        return item;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DefinitionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DefinitionItemViewModel Item, int fieldId) {
        // Only fieldId 0 marks the row dirty. A notification for any other property id returns
        // false and leaves name and color as they are.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock keeps a change that arrives during the writes
            // pending for a later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String itemName = null;
        DefinitionItemViewModel item = this.item;
        int itemTextColor = 0;
    
        if ((dirtyFlags & 0x3l) != 0) {
    
    
                // With a null item, the color stays 0, which as an ARGB int is fully transparent,
                // and the name stays null.
                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2l) != 0) {
    
            // Attached only on a full refresh. onItemClick() reads this.item when a click arrives,
            // so the listener follows setItem() without reattaching.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3l) != 0) {
    
            // Runs on 0x1 or 0x2, and the color is set before the text.
            this.titleText.setTextColor(itemTextColor);
            TextViewBindings.setTextIfChanged(this.titleText, itemName);
        }
    }
    public static ItemDefinitionBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't custom
        if(!"layout/item_definition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDefinitionBinding(bindingComponent, view);
    }
    
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        DefinitionItemViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
    
    
        // position and view are not used. The item is copied to a local once so the null check and
        // the call see the same object, and a click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
    
    
            item.onSelect();
        }
    }
}
