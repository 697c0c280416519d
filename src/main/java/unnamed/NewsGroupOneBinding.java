/*
 * Binds a news list item of ten views to a NewsDetailViewModel using one long of dirty bits. A bit
 * is set when the view model is replaced (0x800), when everything is invalidated (0x1000), or when
 * one of eleven observed fields reports a change (bits 0x1 to 0x400). executeBindings then reads
 * only the fields whose bits are set and pushes their values into the matching views. Bits are
 * always changed under the instance lock, and each pass re-registers the observable it read in a
 * fixed slot. onFieldChange maps a change in slot n back to bit 1 << n; the flag mapping at the
 * end lists each bit.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.seltara.crhtv.R;

public class NewsGroupOneBinding extends ViewDataBinding {
    
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views, and
     * every bound view comes from the bindings array by index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.selnofen.customview.RatioSimpleDraweeView image4;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView titleView;
    private final android.widget.LinearLayout timeLayout;
    private final com.selnofen.customview.RatioSimpleDraweeView image1;
    private final com.selnofen.customview.RatioSimpleDraweeView image2;
    private final com.selnofen.customview.RatioSimpleDraweeView image3;
    private final android.widget.TextView badgeView;
    private final android.widget.TextView summaryView;
    private final android.widget.TextView dateView;
    // variables
    private  NewsDetailViewModel mViewModel;
    /**
     * Click listener cached across passes: it is created on the first pass that has a non-null
     * view model, and later passes only repoint it with setValue.
     */
    private  OnClickListenerImpl listener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 11 as the count of observed fields, which matches slots 0 to 10 handled in
     * onFieldChange. It asks mapBindings for 10 views, indexes 0 to 9, each cast and untagged
     * below; index 0 is contentLayout and index 9 is image4.
     */
    public NewsGroupOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[2];
        this.timeLayout.setTag(null);
        this.image1 = (com.selnofen.customview.RatioSimpleDraweeView) bindings[3];
        this.image1.setTag(null);
        this.image2 = (com.selnofen.customview.RatioSimpleDraweeView) bindings[4];
        this.image2.setTag(null);
        this.image3 = (com.selnofen.customview.RatioSimpleDraweeView) bindings[5];
        this.image3.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[6];
        this.badgeView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[7];
        this.summaryView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[8];
        this.dateView.setTag(null);
        this.image4 = (com.selnofen.customview.RatioSimpleDraweeView) bindings[9];
        this.image4.setTag(null);
        // invalidateAll comes after every view field is assigned, because the first bind it
        // requests writes to each of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x1000 instead of ORing it in. Every mask tested in executeBindings
     * contains 0x1000, so the next pass rereads all eleven fields and sets every view, including
     * the fixed image ratios that only this bit triggers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including one raised by a field change during a pass; only
        // the snapshot-and-clear at the start of executeBindings makes it false again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view model is stored before 0x800 is raised, and every mask in executeBindings contains
     * 0x800, so the next pass rereads all fields from the new object. With a null view model,
     * every value read is null or false and contentLayout's click listener is cleared.
     */
    public void setViewModel(NewsDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public NewsDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelRead((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelTime((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelBadge((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeViewModelFavorite((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeViewModelImageUrl((ObservableField) object, fieldId);
            }
            case 8: {
                return onChangeViewModelSummary((ObservableField) object, fieldId);
            }
            case 9: {
                return onChangeViewModelDate((ObservableField) object, fieldId);
            }
            case 10: {
                return onChangeViewModelCover((ObservableField) object, fieldId);
            }
        }
        return false;
    }
    /**
     * All eleven handlers share this shape, from 0x1 for slot 0 up to 0x400 for slot 10. They set
     * the bit under the lock, so a concurrent executeBindings sees it either in its own snapshot
     * or in the next one.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelRead(ObservableBoolean ViewModelRead, int fieldId) {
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
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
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
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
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
    private boolean onChangeViewModelBadge(ObservableBoolean ViewModelBadge, int fieldId) {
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
    private boolean onChangeViewModelFavorite(ObservableBoolean ViewModelFavorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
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
    private boolean onChangeViewModelSummary(ObservableField<String> ViewModelSummary, int fieldId) {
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
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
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
    private boolean onChangeViewModelCover(ObservableField<String> ViewModelCover, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null, false or 0, are what a view receives when its field or the view
        // model is missing.
        int viewModelSingleImageVisibleAndroidViewVisibilityGone = 0;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelSummaryValue = null;
        int viewModelPinnedAndroidViewVisibilityVisibleAndroidViewVisibilityGone = 0;
        java.lang.String viewModelSubtitleValue = null;
        java.lang.String viewModelTitleValue = null;
        // The view model is read once into a local, so every block in this pass uses the same
        // object.
        NewsDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelImage1Value = null;
        int viewModelFavoriteTitleColor = 0;
        int viewModelMultiImageVisibleAndroidViewVisibilityGone = 0;
        java.lang.String viewModelImage3Value = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelImage2Value = null;
        java.lang.String viewModelImage4Value = null;

        // 0x1fff covers bits 0 to 12, that is every field bit plus the view model and invalidate
        // bits, so the reads are skipped only when none of these is set.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block's mask is its own field bit plus 0x1800. Example: a title change alone
            // leaves 0x1, and 0x1 & 0x1801 is nonzero, so this read runs and dateView is
            // rewritten; every other block is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title();
                }
                // Registration runs before the null check, so slot 0 is updated to the current
                // field even when that field is null.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.value
                    viewModelSubtitleValue = viewModelSubtitle.get();
                }
            }
            // Slot 2 holds the pinned field: true shows badgeView and false, including a missing
            // field, sets it to GONE.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean viewModelPinned = null;
                if (viewModel != null) {
                    // read viewModel.pinned
                    viewModelPinned = viewModel.pinned();
                }
                updateRegistration(2, viewModelPinned);
                boolean viewModelPinnedGet = false;
                if (viewModelPinned != null) {
                    // read viewModel.pinned.get()
                    viewModelPinnedGet = viewModelPinned.get();
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModelPinnedGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                viewModelPinnedAndroidViewVisibilityVisibleAndroidViewVisibilityGone = viewModelPinnedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> viewModelSummary = null;
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary();
                }
                updateRegistration(3, viewModelSummary);
                if (viewModelSummary != null) {
                    // read viewModel.summary.value
                    viewModelSummaryValue = viewModelSummary.get();
                }
            }
            // Slot 4 holds singleImageVisible, which decides whether image4 is VISIBLE or GONE.
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableBoolean viewModelSingleImageVisible = null;
                if (viewModel != null) {
                    // read viewModel.singleImageVisible
                    viewModelSingleImageVisible = viewModel.singleImageVisible();
                }
                updateRegistration(4, viewModelSingleImageVisible);
                boolean viewModelSingleImageVisibleGet = false;
                if (viewModelSingleImageVisible != null) {
                    // read viewModel.singleImageVisible.get()
                    viewModelSingleImageVisibleGet = viewModelSingleImageVisible.get();
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModelSingleImageVisibleGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                viewModelSingleImageVisibleAndroidViewVisibilityGone = viewModelSingleImageVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Slot 5 holds multiImageVisible, which decides whether timeLayout is VISIBLE or GONE.
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean viewModelMultiImageVisible = null;
                if (viewModel != null) {
                    // read viewModel.multiImageVisible
                    viewModelMultiImageVisible = viewModel.multiImageVisible();
                }
                updateRegistration(5, viewModelMultiImageVisible);
                boolean viewModelMultiImageVisibleGet = false;
                if (viewModelMultiImageVisible != null) {
                    // read viewModel.multiImageVisible.get()
                    viewModelMultiImageVisibleGet = viewModelMultiImageVisible.get();
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModelMultiImageVisibleGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                viewModelMultiImageVisibleAndroidViewVisibilityGone = viewModelMultiImageVisibleGet ? View.VISIBLE : View.GONE;
            }
            // The favorite field picks titleView's text color: true selects the news_item_read
            // color resource, while false or a missing field selects black.
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean viewModelFavorite = null;
                if (viewModel != null) {
                    // read viewModel.favorite
                    viewModelFavorite = viewModel.favorite();
                }
                updateRegistration(6, viewModelFavorite);
                boolean viewModelFavoriteGet = false;
                if (viewModelFavorite != null) {
                    // read viewModel.favorite.get()
                    viewModelFavoriteGet = viewModelFavorite.get();
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModelFavoriteGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // already read items use a lighter title color
                viewModelFavoriteTitleColor = viewModelFavoriteGet ? getColorFromResource(titleView, R.color.news_item_read) : getColorFromResource(titleView, R.color.black);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> viewModelImage1 = null;
                if (viewModel != null) {
                    // read viewModel.image1
                    viewModelImage1 = viewModel.image1();
                }
                updateRegistration(7, viewModelImage1);
                if (viewModelImage1 != null) {
                    // read viewModel.image1.value
                    viewModelImage1Value = viewModelImage1.get();
                }
            }
            // Slot 8 holds image4's URL field, under bit 0x100.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> viewModelImage4 = null;
                if (viewModel != null) {
                    // read viewModel.image4
                    viewModelImage4 = viewModel.image4();
                }
                updateRegistration(8, viewModelImage4);
                if (viewModelImage4 != null) {
                    // read viewModel.image4.value
                    viewModelImage4Value = viewModelImage4.get();
                }
            }
            // The listener is built only for a non-null view model. Otherwise the local stays null
            // and contentLayout's listener is cleared below. The single OnClickListenerImpl is
            // reused and just repointed to the current view model.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((listener == null) ? (listener = new OnClickListenerImpl()) : listener).setValue(viewModel));
            }
            // Slots 9 and 10 hold the URLs for image2 and image3, under bits 0x200 and 0x400.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> viewModelImage2 = null;
                if (viewModel != null) {
                    // read viewModel.image2
                    viewModelImage2 = viewModel.image2();
                }
                updateRegistration(9, viewModelImage2);
                if (viewModelImage2 != null) {
                    // read viewModel.image2.value
                    viewModelImage2Value = viewModelImage2.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> viewModelImage3 = null;
                if (viewModel != null) {
                    // read viewModel.image3
                    viewModelImage3 = viewModel.image3();
                }
                updateRegistration(10, viewModelImage3);
                if (viewModelImage3 != null) {
                    // read viewModel.image3.value
                    viewModelImage3Value = viewModelImage3.get();
                }
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.contentLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // titleView shows the value read from slot 1 (bit 0x2), and dateView further down shows
        // the value from slot 0 (bit 0x1).
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.titleView.setTextColor(viewModelFavoriteTitleColor);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.timeLayout.setVisibility(viewModelMultiImageVisibleAndroidViewVisibilityGone);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.image1, viewModelImage1Value);
        }
        // The four image ratios never change, so they are set only on a full invalidation and not
        // when the view model is replaced.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.image1.setRatio(0.714285714f);
            this.image2.setRatio(0.714285714f);
            this.image3.setRatio(0.714285714f);
            this.image4.setRatio(0.714285714f);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.image2, viewModelImage2Value);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.image3, viewModelImage3Value);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.badgeView.setVisibility(viewModelPinnedAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindings.setTextIfChanged(this.summaryView, viewModelSummaryValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindings.setTextIfChanged(this.dateView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.image4, viewModelImage4Value);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // image4 is the only image whose visibility is bound; image1 to image3 get no
            // visibility change in this pass.
            this.image4.setVisibility(viewModelSingleImageVisibleAndroidViewVisibilityGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NewsDetailViewModel value;
        /**
         * Stores the reference either way, but returns null for a null view model, so the caller
         * then installs no listener; otherwise it returns this same instance.
         */
        public OnClickListenerImpl setValue(NewsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model's onClick. value is non-null whenever this
            // instance was handed out, because setValue returns null otherwise.
            this.value.onClick(arg0);
        }
    }
    /**
     * Builds a binding only for a root tagged with this layout's string. Calling equals on the
     * literal means a null tag throws the RuntimeException below rather than a
     * NullPointerException.
     */
    public static NewsGroupOneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/news_group_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsGroupOneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.pinned
        flag 3 (0x8L): viewModel.summary
        flag 4 (0x10L): viewModel.singleImageVisible
        flag 5 (0x20L): viewModel.multiImageVisible
        flag 6 (0x40L): viewModel.favorite
        flag 7 (0x80L): viewModel.image1
        flag 8 (0x100L): viewModel.image4
        flag 9 (0x200L): viewModel.image2
        flag 10 (0x400L): viewModel.image3
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): viewModel.favorite.get() == false
        flag 14 (0x4000L): viewModel.favorite.get() == true
        flag 15 (0x8000L): viewModel.singleImageVisible.get() == false
        flag 16 (0x10000L): viewModel.singleImageVisible.get() == true
        flag 17 (0x20000L): viewModel.pinned.get() == false
        flag 18 (0x40000L): viewModel.pinned.get() == true
        flag 19 (0x80000L): viewModel.multiImageVisible.get() == false
        flag 20 (0x100000L): viewModel.multiImageVisible.get() == true
    flag mapping end*/
}
