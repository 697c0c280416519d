/*
 * Binds one train-schedule row to a ScheduleItemViewModel by reading five observables. stayText
 * goes into trainNumber, departure into platform, arrival into time and station into the status
 * text, while the visible flag chooses the status text color. Each observable has a slot and a
 * bit: slot 0 stayText 0x1, slot 1 departure 0x2, slot 2 visible 0x4, slot 3 arrival 0x8 and slot
 * 4 station 0x10, plus 0x20 for setItem and 0x40 for full refresh. Change handlers and setItem set
 * bits and request a rebind. executeBindings clears the bits under the lock, re-reads and
 * re-registers each observable whose mask matches, then writes only the affected views.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.seltara.crhtv.R;

public class TrainScheduleItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No extra ID mapping is needed; all five views are found by binding tags.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    private final android.widget.TextView time;
    private final android.widget.TextView status;
    private final android.widget.TextView platform;
    private final android.widget.TextView trainNumber;
    // variables
    private ScheduleItemViewModel item;

    // pending-change bits, one per observed value
    private long dirtyFlags = -1L;

    public TrainScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares five observable slots, 0 to 4, matching onFieldChange.
        super(bindingComponent, root, 5);
        // There are five views: root at index 0 and the four text views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.time = (android.widget.TextView) bindings[1];
        this.time.setTag(null);
        this.status = (android.widget.TextView) bindings[2];
        this.status.setTag(null);
        this.platform = (android.widget.TextView) bindings[3];
        this.platform.setTag(null);
        this.trainNumber = (android.widget.TextView) bindings[4];
        this.trainNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so this bit alone refreshes all
                // views.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x20 is in every field mask, so a new item re-reads and re-registers all five
     * observables; the item object itself is never observed.
     */
    public void setItem(ScheduleItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ScheduleItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, not the handler
        // names: slot 0 is stayText and slot 2 is the visible flag.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTrainNumber((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemPlatform((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemStatusColor((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemTime((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemStatus((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; bit 0x4 re-reads visible and recolors status. The other handlers set
     * 0x1, 0x2, 0x8 and 0x10 in the same way.
     */
    private boolean onChangeItemStatusColor(ObservableBoolean ItemStatusColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTrainNumber(ObservableField<java.lang.String> ItemTrainNumber, int fieldId) {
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
    private boolean onChangeItemPlatform(ObservableField<java.lang.String> ItemPlatform, int fieldId) {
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
    private boolean onChangeItemTime(ObservableField<java.lang.String> ItemTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemStatus(ObservableField<java.lang.String> ItemStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are snapshot and reset inside the lock, so a change during the pass leaves new bits
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemStation = null;
        int itemStatusColorGetViewModelColorGrayViewModelColorTrainTimeItemText = 0;
        java.lang.String itemArrival = null;
        ScheduleItemViewModel item = this.item;
        java.lang.String itemStayText = null;
        ObservableBoolean itemStatusColorGet = null;
        java.lang.String itemDeparture = null;
        ObservableField<java.lang.String> itemStayText1 = null;
        boolean itemStatusColorGet1 = false;
        ObservableField<java.lang.String> itemDeparture1 = null;
        ObservableField<java.lang.String> itemArrival1 = null;
        ObservableField<java.lang.String> itemStation1 = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is stayText plus item plus full refresh. Example: flags of 0x8 (arrival only)
            // skip this block and match only the 0x68 block, so only time is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.stayText
                        itemStayText1 = item.getStayText();
                    }
                    updateRegistration(0, itemStayText1);


                    // read item.stayText.get()
                    if (itemStayText1 != null) {
                        itemStayText = itemStayText1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (item != null) {
                        // read item.departure
                        itemDeparture1 = item.getDeparture();
                    }
                    updateRegistration(1, itemDeparture1);


                    // read item.departure.get()
                    if (itemDeparture1 != null) {
                        itemDeparture = itemDeparture1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (item != null) {
                        // read item.visible
                        itemStatusColorGet = item.getVisible();
                    }
                    // Keeps slot 2 on the current item's visible observable, so its later changes
                    // arrive through onFieldChange(2, ...).
                    updateRegistration(2, itemStatusColorGet);


                    // read item.visible.get()
                    if (itemStatusColorGet != null) {
                        // With no item or no observable, the flag stays false and the
                        // train_time_item_text color is used.
                        itemStatusColorGet1 = itemStatusColorGet.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(itemStatusColorGet1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // True picks gray and false picks train_time_item_text. The color is resolved
                // through the status view and applied below only when 0x64 matches.
                itemStatusColorGetViewModelColorGrayViewModelColorTrainTimeItemText = itemStatusColorGet1
                        ? getColorFromResource(this.status, R.color.gray)
                        : getColorFromResource(this.status, R.color.train_time_item_text);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (item != null) {
                        // read item.arrival
                        itemArrival1 = item.getArrival();
                    }
                    updateRegistration(3, itemArrival1);


                    // read item.arrival.get()
                    if (itemArrival1 != null) {
                        itemArrival = itemArrival1.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (item != null) {
                        // read item.station
                        itemStation1 = item.getStation();
                    }
                    updateRegistration(4, itemStation1);


                    // read item.station.get()
                    if (itemStation1 != null) {
                        itemStation = itemStation1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The time view shows the arrival value.
            TextViewBindings.setTextIfChanged(this.time, itemArrival);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The status view gets the station text, while its color comes from the visible block.
            TextViewBindings.setTextIfChanged(this.status, itemStation);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.status.setTextColor(itemStatusColorGetViewModelColorGrayViewModelColorTrainTimeItemText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindings.setTextIfChanged(this.platform, itemDeparture);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // trainNumber shows the stayText value read from slot 0.
            TextViewBindings.setTextIfChanged(this.trainNumber, itemStayText);
        }
    }

    public static TrainScheduleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_train_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrainScheduleItemBinding(bindingComponent, view);
    }
}
