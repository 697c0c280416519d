/*
 * Binds a title-bar layout of several containers, icons, two text views and a divider to a
 * TitleBarViewModel and a separate Boolean visible flag. Setters and the twelve observable-field
 * callbacks each OR one bit into mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits and re-reads only the view model fields whose own bit, the view model bit
 * 0x2000 or the full-refresh bit 0x4000 is set. Each slot passed to updateRegistration is the
 * localFieldId that later routes that field's changes back through onFieldChange to its bit. Two
 * nested listener classes forward clicks on the back and search containers to the current view
 * model.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class ViewTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag land at the indexes given here:
     * btn_more at 11 and img_more at 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_more, 11);
        sViewsWithIds.put(R.id.img_more, 12);
    }
    public final android.widget.RelativeLayout backContainer;
    public final android.widget.ImageView backIcon;
    /**
     * btnMore and imgMore are only looked up. Nothing in this class clears their tags, binds data
     * to them or attaches listeners.
     */
    public final android.widget.RelativeLayout btnMore;
    public final android.widget.ImageView imgMore;
    public final android.widget.RelativeLayout moreContainer;
    public final android.widget.ImageView moreIcon;
    private final android.widget.RelativeLayout rootView;
    private final android.view.View dividerView;
    private final android.widget.ImageView logoView;
    public final android.widget.RelativeLayout searchContainer;
    public final android.widget.RelativeLayout titleContainer;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * This flag is kept apart from the view model, and only titleContainer's visibility depends on
     * it.
     */
    private Boolean visible;
    private TitleBarViewModel viewModel;
    /**
     * Both listener objects are created on first use and reused afterwards. Each pass with a view
     * model overwrites the view model they forward to.
     */
    private ViewTitleBinding.PrimaryClickListener backClickListener;
    private ViewTitleBinding.SecondaryClickListener moreClickListener;
    private long mDirtyFlags = -1L;

    public ViewTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the number of observable slots, 0 to 11, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 12);
        // There are 13 binding indexes: 0 to 10 are tagged views whose tags are cleared below, and
        // 11 and 12 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.backContainer = (android.widget.RelativeLayout) bindings[4];
        this.backContainer.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[2];
        this.backIcon.setTag(null);
        this.btnMore = (android.widget.RelativeLayout) bindings[11];
        this.imgMore = (android.widget.ImageView) bindings[12];
        this.moreContainer = (android.widget.RelativeLayout) bindings[6];
        this.moreContainer.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[5];
        this.moreIcon.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.dividerView = (android.view.View) bindings[10];
        this.dividerView.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[7];
        this.logoView.setTag(null);
        this.searchContainer = (android.widget.RelativeLayout) bindings[1];
        this.searchContainer.setTag(null);
        this.titleContainer = (android.widget.RelativeLayout) bindings[8];
        this.titleContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 is in every mask that executeBindings tests, so on its own it re-registers
            // every field and rewrites every view.
            mDirtyFlags = 0x4000L;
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

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // Bit 0x1000 appears only in mask 0x5000 and is left out of 0x6fff. Changing just this
            // flag therefore updates titleContainer's visibility and skips every view model read.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(TitleBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2000 is in every view model mask (0x6000 through 0x6800). A new view model
            // therefore re-reads all twelve fields and rebuilds the listeners, but leaves the
            // visible flag's result alone.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the fields read in executeBindings: 0 title, 1 playButtonVisible, 2
        // playerVisible, 3 subtitle, 4 background, 5 actionIcon, 6 navIcon, 7 playIcon, 8
        // textColor, 9 titleVisible, 10 searchVisible and 11 titleColor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibleFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEnabledFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBackIcon((ObservableField<Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelMoreIcon((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelLogo((ObservableField<Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelSubtitleColor((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelMoreVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSearchVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelTextColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Each handler sets the bit 1 << slot (here 0x1 for slot 0) only when fieldId is 0.
            // For any other id it returns false without touching the flags.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFlag(ObservableBoolean ViewModelVisibleFlag, int fieldId) {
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
    private boolean onChangeViewModelEnabledFlag(ObservableBoolean ViewModelEnabledFlag, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelBackIcon(ObservableField<Drawable> ViewModelBackIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMoreIcon(ObservableField<Drawable> ViewModelMoreIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLogo(ObservableField<Drawable> ViewModelLogo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x40 drives three views at once: moreContainer's visibility, the
                        // logo drawable and titleText's left drawable.
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleColor(ObservableInt ViewModelSubtitleColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMoreVisible(ObservableBoolean ViewModelMoreVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisible(ObservableBoolean ViewModelSearchVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(ObservableField<Integer> ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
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
            // Taking and clearing the flags together under the lock keeps any change flagged
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. Each view write below uses the same mask as the
        // read that fills its value, so a skipped read never leads to a write of the default.
        int viewModelPlayerVisibleViewVisibleViewGone = 0;
        java.lang.String viewModelTitleGet = null;
        Boolean visible = this.visible;
        int viewModelPlayButtonVisibleViewVisibleViewGone = 0;
        TitleBarViewModel viewModel = this.viewModel;
        int visibleFlagVisibleGone = 0;
        ObservableField<String> viewModelTitle = null;
        ObservableBoolean viewModelPlayButtonVisible = null;
        boolean viewModelPlayButtonVisibleGet = false;
        ObservableBoolean viewModelPlayerVisible = null;
        boolean viewModelPlayerVisibleGet = false;
        ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        ViewTitleBinding.PrimaryClickListener viewModelBackClickListener = null;
        ViewTitleBinding.SecondaryClickListener viewModelMoreClickListener = null;
        ObservableField<Drawable> viewModelBackground = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        ObservableField<Drawable> viewModelActionIcon = null;
        android.graphics.drawable.Drawable viewModelActionIconGet = null;
        ObservableField<Drawable> viewModelNavIcon = null;
        android.graphics.drawable.Drawable viewModelNavIconGet = null;
        int viewModelNavIconGetNotNullViewVisibleViewGone = 0;
        boolean viewModelNavIconGetNotNull = false;
        ObservableField<Drawable> viewModelPlayIcon = null;
        android.graphics.drawable.Drawable viewModelPlayIconGet = null;
        ObservableInt viewModelTextColor = null;
        int viewModelTextColorGet = 0;
        ObservableBoolean viewModelTitleVisible = null;
        boolean viewModelTitleVisibleGet = false;
        int viewModelTitleVisibleViewVisibleViewGone = 0;
        ObservableBoolean viewModelSearchVisible = null;
        boolean viewModelSearchVisibleGet = false;
        int viewModelSearchVisibleViewVisibleViewInvisible = 0;
        ObservableField<Integer> viewModelTitleColor = null;
        java.lang.Integer viewModelTitleColorGet = null;
        int viewModelTitleColorGetConvertIntContext = 0;

        if ((dirtyFlags & 0x5000L) != 0) {


            // read DynamicUtil.safeUnbox(visible)
            boolean isVisibleForVisibleGone = DynamicUtil.safeUnbox(visible);
            // The bits OR'd here and in the matching blocks below (0x8000 up to 0x4000000) only
            // mark the branch taken in the local copy. No later test reads them.
            if((dirtyFlags & 0x5000L) != 0) {
                if(isVisibleForVisibleGone) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read DynamicUtil.safeUnbox(visible) ? View.VISIBLE : View.GONE
                visibleFlagVisibleGone = isVisibleForVisibleGone ? View.VISIBLE : View.GONE;
        }
        // Mask 0x6fff covers every field bit from 0x1 to 0x800 plus 0x2000 and 0x4000, leaving out
        // only 0x1000. For example, dirtyFlags 0x1000 from setVisible gives 0x1000 & 0x6fff = 0,
        // so no view model field is read.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // For example, after the title field changes, dirtyFlags is 0x1, and 0x1 & 0x6001 is
            // nonzero. Only this block and the subtitleText write then run.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering slot 0 here sends later title changes to onChangeViewModelTitle.
                    // The call runs even when the view model or the field is null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButtonVisible
                        viewModelPlayButtonVisible = viewModel.playButtonVisible;
                    }
                    updateRegistration(1, viewModelPlayButtonVisible);


                    if (viewModelPlayButtonVisible != null) {
                        // read viewModel.playButtonVisible.get()
                        viewModelPlayButtonVisibleGet = viewModelPlayButtonVisible.get();
                    }


                    if((dirtyFlags & 0x6002L) != 0) {
                        // A false value, a missing field or a missing view model all leave the
                        // value false. That makes the whole root view GONE at the 0x6002 write.
                        if(viewModelPlayButtonVisibleGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                        // read viewModel.playButtonVisible.get() ? View.VISIBLE : View.GONE
                        viewModelPlayButtonVisibleViewVisibleViewGone = viewModelPlayButtonVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerVisible
                        viewModelPlayerVisible = viewModel.playerVisible;
                    }
                    updateRegistration(2, viewModelPlayerVisible);


                    if (viewModelPlayerVisible != null) {
                        // read viewModel.playerVisible.get()
                        viewModelPlayerVisibleGet = viewModelPlayerVisible.get();
                    }


                    if((dirtyFlags & 0x6004L) != 0) {
                        // As with playButtonVisible, a false, missing field or missing view model
                        // makes backContainer GONE.
                        if(viewModelPlayerVisibleGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read viewModel.playerVisible.get() ? View.VISIBLE : View.GONE
                        viewModelPlayerVisibleViewVisibleViewGone = viewModelPlayerVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Unlike the other blocks, this one also needs a non-null view model. Without one, all
            // three listener locals stay null and the four containers have their listeners set to
            // null.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {


                    // read viewModel::onClick
                    viewModelClickListener = viewModel.getClickListener();


                    // The same listener instance is kept across passes. setViewModel only repoints
                    // it and returns it.
                    if (backClickListener == null) {
                        backClickListener = new ViewTitleBinding.PrimaryClickListener();
                    }
                    viewModelBackClickListener = backClickListener.setViewModel(viewModel);


                    if (moreClickListener == null) {
                        moreClickListener = new ViewTitleBinding.SecondaryClickListener();
                    }
                    viewModelMoreClickListener = moreClickListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.background;
                    }
                    updateRegistration(4, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionIcon
                        viewModelActionIcon = viewModel.actionIcon;
                    }
                    updateRegistration(5, viewModelActionIcon);


                    if (viewModelActionIcon != null) {
                        // read viewModel.actionIcon.get()
                        viewModelActionIconGet = viewModelActionIcon.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navIcon
                        viewModelNavIcon = viewModel.navIcon;
                    }
                    updateRegistration(6, viewModelNavIcon);


                    if (viewModelNavIcon != null) {
                        // read viewModel.navIcon.get()
                        viewModelNavIconGet = viewModelNavIcon.get();
                    }
                    // read viewModel.navIcon.get() != null
                    viewModelNavIconGetNotNull = viewModelNavIconGet != null;
                    if((dirtyFlags & 0x6040L) != 0) {
                        if(viewModelNavIconGetNotNull) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read viewModel.navIcon.get() != null ? View.VISIBLE : View.GONE
                        viewModelNavIconGetNotNullViewVisibleViewGone = viewModelNavIconGetNotNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playIcon
                        viewModelPlayIcon = viewModel.playIcon;
                    }
                    updateRegistration(7, viewModelPlayIcon);


                    if (viewModelPlayIcon != null) {
                        // read viewModel.playIcon.get()
                        viewModelPlayIconGet = viewModelPlayIcon.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(8, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelTitleVisible = viewModel.titleVisible;
                    }
                    updateRegistration(9, viewModelTitleVisible);


                    if (viewModelTitleVisible != null) {
                        // read viewModel.titleVisible.get()
                        viewModelTitleVisibleGet = viewModelTitleVisible.get();
                    }
                    if((dirtyFlags & 0x6200L) != 0) {
                        if(viewModelTitleVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.titleVisible.get() ? View.VISIBLE : View.GONE
                    viewModelTitleVisibleViewVisibleViewGone = viewModelTitleVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchVisible
                        viewModelSearchVisible = viewModel.searchVisible;
                    }
                    updateRegistration(10, viewModelSearchVisible);


                    if (viewModelSearchVisible != null) {
                        // read viewModel.searchVisible.get()
                        viewModelSearchVisibleGet = viewModelSearchVisible.get();
                    }
                    if((dirtyFlags & 0x6400L) != 0) {
                        if(viewModelSearchVisibleGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // read viewModel.searchVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelSearchVisibleViewVisibleViewInvisible = viewModelSearchVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.getTitleColor();
                    }
                    updateRegistration(11, viewModelTitleColor);


                    if (viewModelTitleColor != null) {
                        // read viewModel.titleColor.get()
                        viewModelTitleColorGet = viewModelTitleColor.get();
                    }


                    // read DynamicUtil.safeUnbox(viewModel.titleColor.get())
                    viewModelTitleColorGetConvertIntContext = DynamicUtil.safeUnbox(viewModelTitleColorGet);
            }
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // moreContainer and titleContainer share the view model's own click listener.
            // backContainer forwards to onPlayerClick and searchContainer to onBackClick through
            // the nested listeners.
            this.moreContainer.setOnClickListener(viewModelClickListener);
            this.searchContainer.setOnClickListener(viewModelMoreClickListener);
            this.backContainer.setOnClickListener(viewModelBackClickListener);
            this.titleContainer.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.moreContainer.setVisibility(viewModelNavIconGetNotNullViewVisibleViewGone);
            ImageViews.setDrawable(this.logoView, viewModelNavIconGet);
            // The same navIcon drawable, possibly null, is shown in logoView and as titleText's
            // left drawable.
            TextViewBindings.setDrawableLeft(this.titleText, viewModelNavIconGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.searchContainer.setVisibility(viewModelTitleVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.backContainer.setVisibility(viewModelPlayerVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            // titleContainer is the only view bound to the separate visible flag.
            this.titleContainer.setVisibility(visibleFlagVisibleGone);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            ImageViews.setDrawable(this.backIcon, viewModelActionIconGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            ImageViews.setDrawable(this.moreIcon, viewModelPlayIconGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.rootView.setBackground(viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.rootView.setVisibility(viewModelPlayButtonVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.dividerView.setVisibility(viewModelSearchVisibleViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // titleText receives the subtitle string, while the title string goes to subtitleText
            // at the 0x6001 write.
            TextViewBindings.setTextIfChanged(this.titleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.titleText.setTextColor(viewModelTitleColorGetConvertIntContext);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.subtitleText.setTextColor(viewModelTextColorGet);
        }
    }
    /**
     * A view with a different tag, or none, fails with a RuntimeException naming the tag found.
     */
    public static ViewTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name to make sure the view belongs to this layout.
        if (!"layout/view_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitleBinding(bindingComponent, view);
    }

    /**
     * Holds the last view model given to setViewModel and forwards clicks to its onPlayerClick.
     * executeBindings attaches it to backContainer.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private TitleBarViewModel viewModel;
        public ViewTitleBinding.PrimaryClickListener setViewModel(TitleBarViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // There is no null check here. executeBindings only attaches this instance after
            // giving it a non-null view model.
            viewModel.onPlayerClick(view);
        }
    }
    /**
     * Follows the same pattern as PrimaryClickListener but forwards clicks to the view model's
     * onBackClick. executeBindings attaches it to searchContainer.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private TitleBarViewModel viewModel;
        public ViewTitleBinding.SecondaryClickListener setViewModel(TitleBarViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onBackClick(view);
        }
    }
}
