/*
 * Binds an ad panel to a PlayerLoadingAd item. Six observable fields of the item decide the
 * container's visibility, which of the player view and poster image is shown, what the player
 * plays and its state, the image loaded into the poster, and the title text. Each field owns one
 * slot and one dirty bit. setItem and field changes set bits, and executeBindings reads and clears
 * the mask under the lock. It then re-reads and re-registers only the affected fields and applies
 * them. The player view and poster image get opposite visibilities from the same adVisible value.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnofen.ad.view.AdPlayerView;

public class StaticAdBinding extends ViewDataBinding {
    /**
     * There are no includes and no id map; all four views carry tags and arrive in slots 0 to 3.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    public final AdPlayerView adPlayerView;
    private final RelativeLayout container;
    private final SimpleDraweeView posterImage;
    private final TextView titleText;
    /**
     * Only the observable members of this object are watched, so replacing the object itself takes
     * a setItem call.
     */
    private PlayerLoadingAd item;
    // one bit per observed field, 0x40 for the item, 0x80 for a full rebind
    private long dirtyFlags = -1;

    public StaticAdBinding(DataBindingComponent bindingComponent, View root) {
        // There are six observable slots, ids 0 to 5, one for each watched item field.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.adPlayerView = (AdPlayerView) bindings[2];
        this.adPlayerView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.posterImage = (SimpleDraweeView) bindings[1];
        this.posterImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every apply mask, so the first pass pushes all six values. With no item
            // it uses defaults: container GONE, player VISIBLE, poster GONE, state 0 and null
            // strings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(PlayerLoadingAd Item) {
        this.item = Item;
        synchronized (this) {
            // 0x40 belongs to all six masks, so a new item refreshes every view and re-registers
            // all six fields on the new object.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the order registered in executeBindings: 0 is item.loading, 1
        // cachedAdPath, 2 adName, 3 countdownText, 4 adVisible and 5 adState. Each handler sets
        // bit 1 shifted left by its slot number.
        switch (localFieldId) {
            case 0:
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCaption(ObservableField<String> Caption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is copied and cleared under one lock, so changes that land mid-pass leave
            // bits for the next pass.
            this.dirtyFlags = 0;
        }
        ObservableBoolean itemItemVisible = null;
        boolean itemItemVisibleGet = false;
        int itemItemVisibleVISIBLEViewGONE = 0;
        ObservableField<String> itemCachedAdPath = null;
        String itemAdCanonicalPath = null;
        ObservableField<String> itemAdName = null;
        String itemAdNameGet = null;
        ObservableField<String> itemCountdownText = null;
        String itemCountdownTextGet = null;
        ObservableBoolean adVisibleGet = null;
        boolean adVisible = false;
        int adVisibleUIPosterImageVISIBLEUIPosterImageGONE = 0;
        int adVisibleUIAdPlayerViewGONEUIAdPlayerViewVISIBLE = 0;
        ObservableInt itemAdState = null;
        int itemAdStateGet = 0;
        PlayerLoadingAd item = this.item;

        // 0xff covers the six field bits, the item bit and the full-rebind bit, so any of them
        // enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: toggling item.loading sets 0x1. 0x1 & 0xc1 is non-zero, while 0xc2, 0xc4,
            // 0xc8, 0xd0 and 0xe0 all mask to 0, so only the container's visibility is recomputed
            // and applied.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (item != null) {
                    // read item.loading
                    itemItemVisible = item.loading;
                }
                // Slot 0 watches item.loading, whose value decides the container's visibility.
                updateRegistration(0, itemItemVisible);


                if (itemItemVisible != null) {
                    // read item.itemVisible.get()
                    itemItemVisibleGet = itemItemVisible.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (itemItemVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read item.itemVisible ? View.VISIBLE : View.GONE
                itemItemVisibleVISIBLEViewGONE = ((itemItemVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (item != null) {
                    // read item.cachedAdPath
                    itemCachedAdPath = item.cachedAdPath;
                }
                // Changes to the cached path come back through slot 1, handled by onChangeTitle,
                // and re-run playAdUrl.
                updateRegistration(1, itemCachedAdPath);


                if (itemCachedAdPath != null) {
                    // read item.cachedAdPath.get()
                    itemAdCanonicalPath = itemCachedAdPath.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (item != null) {
                    // read item.adName
                    itemAdName = item.adName;
                }
                // Slot 2 watches adName, whose value is what the poster image loads through
                // ViewUtils.loadImage.
                updateRegistration(2, itemAdName);


                if (itemAdName != null) {
                    // read item.adName.get()
                    itemAdNameGet = itemAdName.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (item != null) {
                    // read item.countdownText
                    itemCountdownText = item.countdownText;
                }
                // Slot 3 watches countdownText, whose value is placed in titleText.
                updateRegistration(3, itemCountdownText);


                if (itemCountdownText != null) {
                    // read item.countdownText.get()
                    itemCountdownTextGet = itemCountdownText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (item != null) {
                    // read item.adVisible
                    adVisibleGet = item.adVisible;
                }
                updateRegistration(4, adVisibleGet);


                if (adVisibleGet != null) {
                    // read item.adVisible.get()
                    adVisible = adVisibleGet.get();
                }
                // With adVisible true the player view gets GONE and the poster VISIBLE. With
                // false, or with a null item or field, the player is VISIBLE and the poster GONE.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (adVisible) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // read item.adVisible ? View.VISIBLE : View.GONE
                adVisibleUIPosterImageVISIBLEUIPosterImageGONE = ((adVisible) ? (View.VISIBLE) : (View.GONE));


                // read item.adVisible ? View.GONE : View.VISIBLE
                adVisibleUIAdPlayerViewGONEUIAdPlayerViewVISIBLE = ((adVisible) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (item != null) {
                    // read item.adState
                    itemAdState = item.adState;
                }
                // Slot 5 watches adState, whose int goes to controlAdPlayer; a null item or field
                // gives 0.
                updateRegistration(5, itemAdState);


                if (itemAdState != null) {
                    // read item.adState.get()
                    itemAdStateGet = itemAdState.get();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // This receives null when there is no item or no cached path.
            PlayerBindingAdapters.playAdUrl(this.adPlayerView, itemAdCanonicalPath);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            PlayerBindingAdapters.controlAdPlayer(this.adPlayerView, itemAdStateGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Both visibilities come from one adVisible read and are applied together, which keeps
            // them opposite.
            this.adPlayerView.setVisibility(adVisibleUIAdPlayerViewGONEUIAdPlayerViewVISIBLE);
            this.posterImage.setVisibility(adVisibleUIPosterImageVISIBLEUIPosterImageGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.container.setVisibility(itemItemVisibleVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewUtils.loadImage(this.posterImage, itemAdNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // This receives null when the item or its countdown text is absent.
            TextViewBindings.setTextIfChanged(this.titleText, itemCountdownTextGet);
        }
    }

    public static StaticAdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; anything else throws before any
        // view is bound.
        if (!"layout/layout_static_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StaticAdBinding(bindingComponent, view);
    }
}
