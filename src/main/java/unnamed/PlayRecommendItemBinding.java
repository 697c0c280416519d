/*
 * Binds one recommendation card: a thumbnail image URL, a title, a subtitle, a VIP icon chosen
 * from an integer, and a click handler on the root layout. Four observable values from the
 * LikeActionHandler are watched under local ids 0 to 3; each change ORs its own bit into
 * mDirtyFlags, while setViewModel adds 0x10 and invalidateAll sets 0x20. executeBindings masks its
 * snapshot per value, so only the parts whose bits are set are re-read, re-registered and pushed
 * to the views, and a new handler or a full refresh redoes all of them. The nested
 * ItemClickListener forwards clicks on the card to the handler's onLikeClick.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class PlayRecommendItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to slots 5 to 8 of the mapped array; slots 0 to 4 hold the root and the
     * four bound views assigned in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.ad_logo, 6);
        sViewsWithIds.put(R.id.baidu_ad_logo, 7);
        sViewsWithIds.put(R.id.ad_corner_mark, 8);
    }
    // views
    public final TextView adCornerMark;
    public final ImageView adLogo;
    public final SimpleDraweeView baiduAdLogo;
    public final RelativeLayout cardView;
    public final ImageView vipFlagView;
    public final SimpleDraweeView thumbnail;
    public final TextView titleText;
    public final RelativeLayout clickableLayout;
    public final TextView subtitleText;
    // variables
    private LikeActionHandler viewModel;
    private ItemClickListener itemClickListener;

    /**
     * Dirty bits: 0x1 count value, 0x2 image, 0x4 title, 0x8 subtitle, 0x10 view model, 0x20 full
     * refresh. Bits above 0x20 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PlayRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observed field ids, one per case in onFieldChange; 9 is the size of
        // the mapped array.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adCornerMark = (TextView) bindings[8];
        this.adLogo = (ImageView) bindings[6];
        this.baiduAdLogo = (SimpleDraweeView) bindings[7];
        this.cardView = (RelativeLayout) bindings[5];
        // Only views that receive bound values have their tags cleared here; the card, the two
        // logos and the corner mark are exposed as fields, and executeBindings never touches them.
        this.vipFlagView = (ImageView) bindings[2];
        this.vipFlagView.setTag(null);
        this.thumbnail = (SimpleDraweeView) bindings[1];
        this.thumbnail.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[0];
        this.clickableLayout.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 falls inside every per-value mask (0x31, 0x32, 0x34, 0x38, 0x30), so the next
            // pass re-reads and re-applies everything.
            mDirtyFlags = 0x20L;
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
     * 0x10 is also in every per-value mask, so a new handler re-reads all four values and rebuilds
     * the click listener on the next pass.
     */
    public void setViewModel(LikeActionHandler viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public LikeActionHandler getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 count, 1 image, 2
        // title, 3 subtitle; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableValue<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((MutableValue<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableValue<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((MutableValue<CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the four change handlers reacts only to fieldId 0, sets the single bit for its value
     * and returns true only in that case.
     */
    private boolean onChangeViewModelCount(MutableValue<Integer> viewModelCount, int fieldId) {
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


    private boolean onChangeViewModelImage(MutableValue<String> viewModelImage, int fieldId) {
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


    private boolean onChangeViewModelTitle(MutableValue<String> viewModelTitle, int fieldId) {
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


    private boolean onChangeViewModelSubtitle(MutableValue<CharSequence> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any change that arrives during this pass in
        // mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelSubtitleGet = null;
        ItemClickListener viewModelOnLikeClickAndroidViewView = null;
        int viewModelCountIcon = 0;
        boolean viewModelCountIconIsVipFlag = false;
        boolean viewModelCountIconIsNone = false;
        boolean viewModelCountIconIsVipFree = false;
        Drawable vipFlagViewDrawable = null;
        Drawable vipFreeDrawable = null;
        int vipFlagViewVisibility = 0;
        MutableValue<String> viewModelImage = null;
        MutableValue<Integer> viewModelCount = null;
        MutableValue<String> viewModelTitle = null;
        MutableValue<CharSequence> viewModelSubtitle = null;
        String viewModelImageGet = null;
        LikeActionHandler viewModel = this.viewModel;
        String viewModelTitleGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 is the count bit plus the view-model and full-refresh bits. For example, a
            // title-only change (0x4) skips this block, and the apply step further down uses the
            // same mask, so the icon and its visibility stay as they are.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getVipType();
                }
                // Registered even when null, so id 0 always tracks the count value of the current
                // handler.
                updateRegistration(0, viewModelCount);

                // read DynamicUtil.safeUnbox(viewModel.count.get())
                viewModelCountIcon = DynamicUtil.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
                viewModelCountIconIsVipFlag = viewModelCountIcon == 1;
                viewModelCountIconIsNone = viewModelCountIcon == 0;
                // Bit 0x100 is set only when the icon is not 1. It exists only in this local copy
                // and is what opens the icon-2 block below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCountIconIsVipFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCountIconIsNone) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // no icon: the flag view is hidden
                vipFlagViewVisibility = viewModelCountIconIsNone?View.GONE:View.VISIBLE;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImageUrl();
                }
                updateRegistration(1, viewModelImage);
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != (0)) {
                if (viewModel != null) {
                    // read viewModel::onLikeClick
                    viewModelOnLikeClickAndroidViewView = (((itemClickListener == null) ? (itemClickListener = new ItemClickListener()) : itemClickListener).bindModel(viewModel));
                }
            }
        }

        // Runs only when this pass re-read the count and found something other than 1. For
        // example, icon 2 sets 0x100, makes viewModelCountIconIsVipFree true and loads vip_free_s;
        // otherwise vipFreeDrawable stays null.
        if ((dirtyFlags & 0x100L) != 0) {

                // read DynamicUtil.safeUnbox(viewModel.count.get()) == 2
                viewModelCountIconIsVipFree = viewModelCountIcon == 2;
            if((dirtyFlags & 0x100L) != 0) {
                if(viewModelCountIconIsVipFree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if(viewModelCountIconIsVipFree) {
                        vipFreeDrawable = getDrawableFromResource(this.vipFlagView, R.drawable.vip_free_s);
                }
                else {
                        vipFreeDrawable = null;
                }
        }
        // icon 1 shows vip_flag_s, icon 2 shows vip_free_s, anything else shows nothing
        if ((dirtyFlags & 0x31L) != 0) {
            // Trace: icon 0 ends with a null drawable and GONE; icon 3 takes neither resource, so
            // the view is VISIBLE with a null drawable.
            if(viewModelCountIconIsVipFlag) {
                    vipFlagViewDrawable = getDrawableFromResource(this.vipFlagView, R.drawable.vip_flag_s);
            }
            else {
                    vipFlagViewDrawable = vipFreeDrawable;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

                // Drawable and visibility are applied together under the same mask they were
                // computed under, so they always come from the same count value.
                ImageViews.setDrawable(this.vipFlagView, vipFlagViewDrawable);

                this.vipFlagView.setVisibility(vipFlagViewVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // With a null handler or a null title value, null is passed on.
                TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                TextViewBindings.setTextIfChanged(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Runs only for a new handler or a full refresh (0x30), never for changes to the
                // four observed values.
                this.clickableLayout.setOnClickListener(viewModelOnLikeClickAndroidViewView);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // The URL is null when the handler or its image value is null, and it is passed to
                // FrescoBindingAdapter as is.
                FrescoBindingAdapter.setImageUrl(this.thumbnail, viewModelImageGet);
        }
    }
    public static PlayRecommendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this exact layout string; any other tag, including null,
        // throws.
        if (!"layout/play_recommend_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayRecommendItemBinding(bindingComponent, view);
    }
    /**
     * Holds one handler at a time, which onClick calls on. bindModel returns null for a null
     * handler, so its result can go straight to setOnClickListener and clear the listener.
     */
    public static class ItemClickListener implements View.OnClickListener{
        private LikeActionHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onLikeClick(view); 
        }
        
        public ItemClickListener bindModel(LikeActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
