/*
 * Keeps the views of one channel list cell in step with a ChannelItemViewModel, a cover aspect
 * ratio and an integer view type. Setters and observable-field callbacks only record what changed
 * as bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads only the affected values, and writes only the views whose masks
 * match. View type 2 changes several things: the cover URL comes from the badge field instead of
 * the code field, tvDesc shows the subtitle instead of the title, tvSubtitle is hidden and tvDesc
 * gets the score colour. The nested ClickListener forwards container clicks to the current item.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.selnofen.customview.RatioSimpleDraweeView;

/**
 * Each observable slot id 0-12 maps to dirty bit 1 << id. Bit 0x10000 marks a full invalidation.
 * Bits from 0x20000 upward exist only inside executeBindings, where they record which side of a
 * test was taken so later steps know what to read.
 */
public class ChannelChildItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts card_view at bindings index 9, the slot the constructor reads for cardView.
        sViewsWithIds.put(R.id.card_view, 9);
    }

    /**
     * Cover aspect ratio. It goes through DynamicUtil.safeUnbox before it reaches ivCover.
     */
    private Float ratio;
    public final RelativeLayout cardView;
    public final LinearLayout container;
    public final ImageView ivBadge;
    public final RatioSimpleDraweeView ivCover;
    public final ImageView ivVip;
    /**
     * Created on the first pass that has a non-null item, then reused, so one listener object is
     * re-pointed at each new item.
     */
    private ChannelChildItemBinding.ClickListener clickListener;
    private ChannelItemViewModel item;
    private int viewType;
    // bits 0x1-0x1000: observable fields of item, 0x2000: ratio, 0x4000: item, 0x8000: viewType
    private long dirtyFlags = -1;
    public final TextView tvDesc;
    public final TextView tvLabel;
    public final TextView tvName;
    public final TextView tvSubtitle;
    public final TextView tvTag;

    public ChannelChildItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the number of observable slots, matching localFieldId 0-12 in onFieldChange.
        super(bindingComponent, root, 13);
        // Collects the layout's views into a 10-slot array, indexed 0-9 as read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds);
        this.tvLabel = (TextView) bindings[5];
        // Each bound view's tag is cleared once it is mapped; cardView is the one view whose tag
        // is left as it is.
        this.tvLabel.setTag(null);
        this.cardView = (RelativeLayout) bindings[9];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ivBadge = (ImageView) bindings[4];
        this.ivBadge.setTag(null);
        this.ivVip = (ImageView) bindings[2];
        this.ivVip.setTag(null);
        this.ivCover = (RatioSimpleDraweeView) bindings[1];
        this.ivCover.setTag(null);
        this.tvName = (TextView) bindings[7];
        this.tvName.setTag(null);
        this.tvSubtitle = (TextView) bindings[8];
        this.tvSubtitle.setTag(null);
        this.tvTag = (TextView) bindings[6];
        this.tvTag.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Only schedules the first full bind; no view is written in the constructor itself.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending item or field bits are dropped. Nothing is
            // skipped, though, because 0x10000 alone matches every top-level mask.
            dirtyFlags = 0x10000;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call or field change.
            return dirtyFlags != 0;
        }
    }

    public void setRatio(Float Ratio) {
        // The value is stored before its bit is set, so a pass that sees 0x2000 also sees the new
        // ratio. The view itself changes only in a later executeBindings.
        this.ratio = Ratio;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setItem(ChannelItemViewModel Item) {
        // 0x4000 is in every item mask, so a new item makes each branch of the next pass re-read
        // its value. The field slots read on that pass are re-registered against the new item's
        // fields.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewType(int ViewType) {
        // 0x8000 appears only in masks 0x1c5a8 and 0x18000. A type change therefore re-evaluates
        // the cover source, the tvDesc text, the tvSubtitle visibility and the text colour, but
        // not the fields read in the first block.
        this.viewType = ViewType;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemInfo((ObservableField<AdNativeItem>) object, fieldId);
            case 1 :
                return onChangeItemStatus((ObservableField<FeedItem>) object, fieldId);
            case 2 :
                return onChangeItemRank((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeItemCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemTitle((ObservableField<CharSequence>) object, fieldId);
            case 6 :
                return onChangeItemEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemBadge((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeItemSubtitle((ObservableField<CharSequence>) object, fieldId);
            case 9 :
                return onChangeItemCover((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeItemDesc((ObservableField<CharSequence>) object, fieldId);
            case 11 :
                return onChangeItemTag((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeItemIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other id leaves the flags alone and returns false.
     * Slot 0 is registered on item.getAd() and feeds reportAdShown.
     */
    private boolean onChangeItemInfo(ObservableField<AdNativeItem> ItemInfo, int fieldId) {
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
     * Slot 1 is registered on item.getFeedItem(); its bit drives the container's visibility.
     */
    private boolean onChangeItemStatus(ObservableField<FeedItem> ItemStatus, int fieldId) {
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
     * Slot 2 is registered on item.getVipType(); its bit drives ivVip's drawable and visibility.
     */
    private boolean onChangeItemRank(ObservableField<Integer> ItemRank, int fieldId) {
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
    /**
     * Slot 3 is registered on item.getCode(), which is read only when viewType is not 2.
     */
    private boolean onChangeItemCode(ObservableField<String> ItemCode, int fieldId) {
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
    /**
     * Slot 4 is registered on item.getIsAd(); its bit drives tvLabel's visibility.
     */
    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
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
     * Slot 5 is registered on item.getTitle() for tvDesc when viewType is not 2.
     */
    private boolean onChangeItemTitle(ObservableField<CharSequence> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 is registered on item.getShowDivider(); its bit drives ivBadge's visibility.
     */
    private boolean onChangeItemEnabled(ObservableBoolean ItemEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 is registered on item.getBadge(), which becomes the cover URL for view type 2.
     */
    private boolean onChangeItemBadge(ObservableField<String> ItemBadge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 is registered on item.getSubtitle() for tvDesc when viewType is 2.
     */
    private boolean onChangeItemSubtitle(ObservableField<CharSequence> ItemSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 is registered on item.getTag(); its bit drives the tvTag text.
     */
    private boolean onChangeItemCover(ObservableField<String> ItemCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 is registered on item.getSubtitle(); its bit drives the tvSubtitle text and
     * visibility.
     */
    private boolean onChangeItemDesc(ObservableField<CharSequence> ItemDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 is registered on item.getTitle(); its bit drives the tvName text and visibility.
     */
    private boolean onChangeItemTag(ObservableField<String> ItemTag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 is registered on item.getIcon(); its bit drives ivBadge's image.
     */
    private boolean onChangeItemIcon(ObservableField<Drawable> ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // the pass sets fresh bits for another pass instead of being lost in this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<AdNativeItem> adField = null;
        AdNativeItem ad = null;
        ChannelChildItemBinding.ClickListener listener = null;
        int nameVisibility = 0;
        Float ratio = this.ratio;
        int containerVisibility = 0;
        String tag = null;
        boolean isViewType2 = false;
        ChannelItemViewModel item = this.item;
        Drawable icon = null;
        float ratioValue = 0.0F;
        CharSequence title = null;
        int viewType = this.viewType;
        int vipVisibility = 0;
        int textColor = 0;
        int labelVisibility = 0;
        String name = null;
        ObservableField<CharSequence> descField = null;
        // 0x12000 means an invalidation or a ratio change; only then is the ratio unboxed.
        if ((0x12000L & dirtyFlags) != 0L) {
            ratioValue = DynamicUtil.safeUnbox(ratio);
        }
        boolean isVipFlag;
        int badgeVisibility;
        int vipType;
        CharSequence desc;
        // 0x15e57 covers invalidation, item and icon changes, plus field bits 0x1, 0x2, 0x4, 0x10,
        // 0x40, 0x200, 0x400 and 0x800, which are the values read for every view type. Each inner
        // mask is 0x14000 plus one field bit, so a vip-type field change (0x4) re-reads only that
        // field.
        if ((0x15e57L & dirtyFlags) != 0L) {
            if ((0x14001L & dirtyFlags) != 0L) {
                if (item != null) {
                    adField = item.getAd();
                }
                // The registration happens even when the field is null, which drops the listener
                // left on the previous item's field for slot 0.
                updateRegistration(0, adField);
                if (adField != null) {
                    ad = adField.get();
                }
            }
            // With a null item, listener stays null and the container's click handler is cleared
            // at the write below.
            if ((0x14000L & dirtyFlags) != 0L && item != null) {
                ChannelChildItemBinding.ClickListener value;
                if (clickListener == null) {
                    value = new ChannelChildItemBinding.ClickListener();
                    clickListener = value;
                } else {
                    value = clickListener;
                }
                // item is non-null here, so setItem returns the shared listener itself.
                listener = value.setItem(item);
            }
            if ((0x14002L & dirtyFlags) != 0L) {
                ObservableField<FeedItem> feedItemField;
                if (item != null) {
                    feedItemField = item.getFeedItem();
                } else {
                    feedItemField = null;
                }
                updateRegistration(1, feedItemField);
                // The container is hidden when the feed item field is absent or holds null.
                boolean feedItemMissing = (feedItemField != null ? feedItemField.get() : null) == null;
                if ((0x14002L & dirtyFlags) != 0L) {
                    if (feedItemMissing) {
                        // Markers like this one are set only in the local copy of the flags; the
                        // field was already cleared, so they never outlive the pass.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                containerVisibility = feedItemMissing ? View.GONE : View.VISIBLE;
            }
            if ((0x14004L & dirtyFlags) != 0L) {
                ObservableField<Integer> vipTypeField;
                if (item != null) {
                    vipTypeField = item.getVipType();
                } else {
                    vipTypeField = null;
                }
                updateRegistration(2, vipTypeField);
                // vipType 0 hides ivVip and 1 picks vip_flag_s. 2 picks vip_free_s through marker
                // 0x20000000000. Any other value, null included after unboxing, leaves ivVip
                // visible with no drawable.
                vipType = DynamicUtil.safeUnbox(vipTypeField != null ? vipTypeField.get() : null);
                boolean noVip = vipType == 0;
                isVipFlag = vipType == 1;
                if ((0x14004L & dirtyFlags) != 0L) {
                    if (noVip) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((0x14004L & dirtyFlags) != 0L) {
                    if (isVipFlag) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        // This not-a-flag marker is what later allows the free-vip drawable
                        // lookup.
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                vipVisibility = noVip ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are used only under masks that imply the branch above ran, so
                // they are never written to a view.
                vipType = 0;
                isVipFlag = false;
                vipVisibility = 0;
            }
            if ((0x14010L & dirtyFlags) != 0L) {
                ObservableBoolean isAdField;
                if (item != null) {
                    isAdField = item.getIsAd();
                } else {
                    isAdField = null;
                }
                updateRegistration(4, isAdField);
                boolean isAd;
                if (isAdField != null) {
                    isAd = isAdField.get();
                } else {
                    isAd = false;
                }
                if ((0x14010L & dirtyFlags) != 0L) {
                    if (isAd) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // tvLabel shows only when the is-ad field holds true; a null field counts as
                // false.
                labelVisibility = isAd ? View.VISIBLE : View.GONE;
            } else {
                labelVisibility = 0;
            }
            if ((0x14040L & dirtyFlags) != 0L) {
                ObservableBoolean showDividerField;
                if (item != null) {
                    showDividerField = item.getShowDivider();
                } else {
                    showDividerField = null;
                }
                updateRegistration(6, showDividerField);
                boolean showDivider;
                if (showDividerField != null) {
                    showDivider = showDividerField.get();
                } else {
                    showDivider = false;
                }
                if ((0x14040L & dirtyFlags) != 0L) {
                    if (showDivider) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // The show-divider value sets ivBadge's visibility: true shows it, while false or
                // a null field hides it.
                badgeVisibility = showDivider ? View.VISIBLE : View.GONE;
            } else {
                badgeVisibility = 0;
            }
            if ((0x14200L & dirtyFlags) != 0L) {
                ObservableField<String> tagField;
                if (item != null) {
                    tagField = item.getTag();
                } else {
                    tagField = null;
                }
                updateRegistration(9, tagField);
                if (tagField != null) {
                    tag = tagField.get();
                } else {
                    tag = null;
                }
            } else {
                tag = null;
            }
            if ((0x14400L & dirtyFlags) != 0L) {
                if (item != null) {
                    descField = item.getSubtitle();
                } else {
                    descField = null;
                }
                // desc is also reused below when tvSubtitle's visibility is computed.
                updateRegistration(10, descField);
                if (descField != null) {
                    desc = descField.get();
                } else {
                    desc = null;
                }
            } else {
                desc = null;
            }
            if ((0x14800L & dirtyFlags) != 0L) {
                ObservableField<String> nameField;
                if (item != null) {
                    nameField = item.getTitle();
                } else {
                    nameField = null;
                }
                updateRegistration(11, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
                boolean empty = TextUtils.isEmpty(name);
                if ((0x14800L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // An empty or null title hides tvName.
                nameVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                nameVisibility = 0;
            }
            if ((0x15000L & dirtyFlags) != 0L) {
                ObservableField<Drawable> iconField;
                if (item != null) {
                    iconField = item.getIcon();
                } else {
                    iconField = null;
                }
                updateRegistration(12, iconField);
                if (iconField != null) {
                    icon = iconField.get();
                }
            }
        } else {
            // The writes that use name, desc and badgeVisibility need masks that imply the first
            // block ran. desc is re-read below when tvSubtitle's visibility needs it.
            descField = null;
            desc = null;
            name = null;
            vipType = 0;
            badgeVisibility = 0;
            isVipFlag = false;
        }
        // 0x1c5a8 covers invalidation, viewType, item, and the fields read for only one view type:
        // code 0x8, title 0x20, badge 0x80, subtitle 0x100 and desc 0x400.
        if ((0x1c5a8L & dirtyFlags) != 0L) {
            isViewType2 = viewType == 2;
            // Example: viewType 2 with the badge field changed (0x80) matches 0x1c088 and sets
            // marker 0x4000000, so the badge is read below instead of the code.
            if ((0x1c088L & dirtyFlags) != 0L) {
                if (isViewType2) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Type 2 marks the subtitle reads (0x40000000 and 0x400000000000); any other type
            // marks the title reads (0x20000000 and 0x200000000000).
            if ((0x1c120L & dirtyFlags) != 0L) {
                if (isViewType2) {
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x200000000000L;
                }
            }
            // Type 2 hides tvSubtitle outright. Any other type sets marker 0x8000000000, which
            // makes the subtitle text be re-read to decide its visibility.
            if ((0x1c400L & dirtyFlags) != 0L) {
                if (isViewType2) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((0x18000L & dirtyFlags) != 0L) {
                boolean useScoreColor = DynamicUtil.safeUnbox(Integer.valueOf(viewType)) == 2;
                if ((0x18000L & dirtyFlags) != 0L) {
                    if (useScoreColor) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // tvDesc gets the score colour for type 2 and white otherwise, each resolved from
                // resources through tvDesc.
                textColor = useScoreColor ? getColorFromResource(tvDesc, R.color.score) : getColorFromResource(tvDesc, R.color.white);
            }
        }
        int titleVisibility;
        CharSequence subtitle;
        int subtitleVisibility;
        String code;
        int descVisibility;
        String badge;
        // This block runs only when a view-type marker set above is present. Code, title, badge
        // and subtitle are therefore each read and registered only for the type that shows them.
        if ((0x608066000000L & dirtyFlags) != 0L) {
            if ((0x2000000L & dirtyFlags) != 0L) {
                ObservableField<String> codeField;
                if (item != null) {
                    codeField = item.getCode();
                } else {
                    codeField = null;
                }
                updateRegistration(3, codeField);
                if (codeField != null) {
                    code = codeField.get();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
            if ((0x200020000000L & dirtyFlags) != 0L) {
                ObservableField<String> titleField;
                if (item != null) {
                    titleField = item.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
                // Both title markers are always set together, so visibility is computed whenever
                // the title is read.
                if ((0x20000000L & dirtyFlags) != 0L) {
                    boolean empty = TextUtils.isEmpty(title);
                    if ((0x20000000L & dirtyFlags) != 0L) {
                        if (empty) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    titleVisibility = empty ? View.GONE : View.VISIBLE;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
                title = null;
            }
            if ((0x4000000L & dirtyFlags) != 0L) {
                ObservableField<String> badgeField;
                if (item != null) {
                    badgeField = item.getBadge();
                } else {
                    badgeField = null;
                }
                updateRegistration(7, badgeField);
                if (badgeField != null) {
                    badge = badgeField.get();
                } else {
                    badge = null;
                }
            } else {
                badge = null;
            }
            if ((0x400040000000L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> subtitleField;
                if (item != null) {
                    subtitleField = item.getSubtitle();
                } else {
                    subtitleField = null;
                }
                updateRegistration(8, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
                if ((0x40000000L & dirtyFlags) != 0L) {
                    boolean empty = TextUtils.isEmpty(subtitle);
                    if ((0x40000000L & dirtyFlags) != 0L) {
                        if (empty) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    subtitleVisibility = empty ? View.GONE : View.VISIBLE;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            // Reached only when viewType is not 2. descField may still hold the field fetched in
            // the first block and is re-fetched when item is non-null.
            if ((0x8000000000L & dirtyFlags) != 0L) {
                if (item != null) {
                    descField = item.getSubtitle();
                }
                updateRegistration(10, descField);
                if (descField != null) {
                    desc = descField.get();
                }
                // An empty or null subtitle hides tvSubtitle.
                boolean empty = TextUtils.isEmpty(desc);
                if ((0x8000000000L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                descVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                descVisibility = 0;
            }
        } else {
            subtitle = null;
            subtitleVisibility = 0;
            badge = null;
            titleVisibility = 0;
            title = null;
            descVisibility = 0;
            code = null;
        }
        Drawable vipFreeDrawable;
        // Reached only when vipType was re-read and is not 1. vipType 2 yields vip_free_s; any
        // other value yields null.
        if ((0x20000000000L & dirtyFlags) != 0L) {
            boolean isFreeVip = vipType == 2;
            if ((0x20000000000L & dirtyFlags) != 0L) {
                if (isFreeVip) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            vipFreeDrawable = isFreeVip ? getDrawableFromResource(ivVip, R.drawable.vip_free_s) : null;
        } else {
            vipFreeDrawable = null;
        }
        // Example: viewType 0 takes the code value as the URL, while viewType 2 takes the badge
        // value.
        String coverUrl = (0x1c088L & dirtyFlags) != 0L ? (isViewType2 ? badge : code) : null;
        CharSequence descText;
        int descTextVisibility;
        if ((0x1c120L & dirtyFlags) != 0L) {
            // tvDesc shows the subtitle text and visibility for type 2, and the title text and
            // visibility otherwise.
            descText = isViewType2 ? subtitle : title;
            descTextVisibility = isViewType2 ? subtitleVisibility : titleVisibility;
        } else {
            descText = null;
            descTextVisibility = 0;
        }
        // tvSubtitle is GONE for type 2; otherwise its visibility depends on whether the subtitle
        // text is empty.
        int subtitleTextVisibility = (0x1c400L & dirtyFlags) != 0L ? (isViewType2 ? View.GONE : descVisibility) : 0;
        // vip_flag_s wins for vipType 1; otherwise the drawable computed above is used, or null.
        Drawable vipDrawable = (0x14004L & dirtyFlags) != 0L ? (isVipFlag ? getDrawableFromResource(ivVip, R.drawable.vip_flag_s) : vipFreeDrawable) : null;
        // Each view write below is guarded by the mask that computed its value, so every view gets
        // a value computed in this pass.
        if ((0x14010L & dirtyFlags) != 0L) {
            this.tvLabel.setVisibility(labelVisibility);
        }
        if ((0x14000L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(listener);
        }
        if ((0x14001L & dirtyFlags) != 0L) {
            // Runs on invalidation, an item change or an ad-field change, passing the field's
            // current value, which may be null.
            BindingAdapters.reportAdShown(this.container, ad);
        }
        if ((0x14002L & dirtyFlags) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((0x15000L & dirtyFlags) != 0L) {
            this.ivBadge.setImageDrawable(icon);
        }
        if ((0x14040L & dirtyFlags) != 0L) {
            this.ivBadge.setVisibility(badgeVisibility);
        }
        if ((0x14004L & dirtyFlags) != 0L) {
            this.ivVip.setImageDrawable(vipDrawable);
            this.ivVip.setVisibility(vipVisibility);
        }
        if ((0x1c088L & dirtyFlags) != 0L) {
            // A null URL is handed to the Fresco adapter as it is.
            FrescoBindingAdapter.setImageUrl(this.ivCover, coverUrl);
        }
        if ((0x12000L & dirtyFlags) != 0L) {
            this.ivCover.setRatio(ratioValue);
        }
        if ((0x14800L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvName, name);
            this.tvName.setVisibility(nameVisibility);
        }
        if ((0x14400L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvSubtitle, desc);
        }
        if ((0x1c400L & dirtyFlags) != 0L) {
            this.tvSubtitle.setVisibility(subtitleTextVisibility);
        }
        if ((0x14200L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvTag, tag);
        }
        if ((0x1c120L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvDesc, descText);
            this.tvDesc.setVisibility(descTextVisibility);
        }
        if ((0x18000L & dirtyFlags) != 0L) {
            this.tvDesc.setTextColor(textColor);
        }
    }

    public static ChannelChildItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted. Any other tag, null included,
        // throws before any binding is created.
        if (!"layout/channel_child_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChannelChildItemBinding(bindingComponent, root);
    }

    /**
     * Holds one item at a time; the binding keeps a single instance and re-points it whenever the
     * item changes.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private ChannelItemViewModel item;

        public ChannelChildItemBinding.ClickListener setItem(ChannelItemViewModel item) {
            this.item = item;
            // Returning null for a null item lets the caller clear the click handler with the same
            // call.
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current item.
            this.item.onItemClick(arg0);
        }
    }
}
