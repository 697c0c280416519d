/*
 * Connects the game detail layout to a GameDetailViewModel: each observable the model exposes is
 * registered in a numbered slot and copied into a text, image or visibility whenever its dirty bit
 * is set. mDirtyFlags is the shared state. Observable callbacks set bits 0x1–0x1000 through
 * onFieldChange, setViewModel sets 0x2000 and invalidateAll sets 0x4000, and executeBindings takes
 * and clears them under the object lock before touching views. A model has to be set through
 * setViewModel for any data to show; without one every bound text gets null and the progress bar
 * and slot-12 include are hidden. titleText gets a PositionClickListener built with this binding
 * as its callback, and onItemClick forwards to the model.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;
import com.selnofen.customview.ExpandableTextView;

/**
 * Implementing the callback lets the listener built in the constructor be handed this binding.
 */
public class GameDetailActivityBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Thirty slots, the same count given to mapBindings; the include table is indexed by the slot
     * of the view that holds the includes.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(30);

    static {
        // Both includes sit inside root slot 0: view_title's binding lands in slot 11 and
        // view_null_data's in slot 12, which the constructor casts to includedNullData and
        // includedTitle respectively.
        INCLUDES.setIncludes(0, new String[]{"view_title", "view_null_data"}, new int[]{11, 12}, new int[]{R.layout.view_title, R.layout.view_null_data});
    }

    private static final SparseIntArray VIEW_ID_MAP =
            new SparseIntArray();

    static {
        // Views found by id take slots 13–29, after the bound views in slots 1–10 and the two
        // include slots; executeBindings writes to none of them.
        VIEW_ID_MAP.put(R.id.head, 13);
        VIEW_ID_MAP.put(R.id.divider_above_app, 14);
        VIEW_ID_MAP.put(R.id.rl_content, 15);
        VIEW_ID_MAP.put(R.id.rl1, 16);
        VIEW_ID_MAP.put(R.id.iv_vertical_line, 17);
        VIEW_ID_MAP.put(R.id.expandable_text, 18);
        VIEW_ID_MAP.put(R.id.expand_collapse, 19);
        VIEW_ID_MAP.put(R.id.rl_game_pic, 20);
        VIEW_ID_MAP.put(R.id.rl2, 21);
        VIEW_ID_MAP.put(R.id.iv_vertical_line2, 22);
        VIEW_ID_MAP.put(R.id.recyclerview_horizontal, 23);
        VIEW_ID_MAP.put(R.id.rl3, 24);
        VIEW_ID_MAP.put(R.id.iv_vertical_line3, 25);
        VIEW_ID_MAP.put(R.id.title1, 26);
        VIEW_ID_MAP.put(R.id.title2, 27);
        VIEW_ID_MAP.put(R.id.title3, 28);
        VIEW_ID_MAP.put(R.id.title4, 29);
    }

    /**
     * Bit layout: 0x1 through 0x1000 belong to local field ids 0–12 in order (0x1 << id, e.g. id
     * 12 gives 0x1000), 0x2000 to setViewModel and 0x4000 to invalidateAll; the constructor's
     * invalidateAll() replaces the initial -1.
     */
    private long mDirtyFlags = -1;
    public final View dividerAboveApp;
    public final TextView titleText;
    public final ImageButton expandCollapseButton;
    public final ExpandableTextView expandableText;
    public final TextView expandableTextHint;
    public final RelativeLayout headLayout;
    public final SimpleDraweeView gamePic;
    public final ImageView verticalLine1;
    public final ImageView verticalLine2;
    public final ImageView verticalLine3;
    /**
     * Binding of the include in slot 12 (R.layout.view_null_data); executeBindings sets its root
     * visibility from getFailed() and hands it getRetryClick() as its model.
     */
    public final ViewNullDataBinding includedTitle;
    private final LinearLayout containerLayout;
    private final TextView label1;
    private final TextView label2;
    private final TextView label3;
    private final TextView label4;
    public final ProgressBar progressBar;
    public final RecyclerView horizontalRecycler;
    public final RelativeLayout line1Layout;
    public final RelativeLayout line2Layout;
    public final RelativeLayout line3Layout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout gamePicLayout;
    public final TextView subtitleText;
    public final TextView nameText;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;
    /**
     * Binding of the include in slot 11 (R.layout.view_title); it receives getDownloadHelper() as
     * its model.
     */
    public final ViewTitleBinding includedNullData;
    // variables
    private GameDetailViewModel mViewModel;
    // listeners
    private final View.OnClickListener mAndroidViewViewOnClickListenerImpl;

    public GameDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 is the number of local observable slots, ids 0–12, shared by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_ID_MAP);
        this.dividerAboveApp = (View) bindings[14];
        this.titleText = (TextView) bindings[4];
        // Each view that executeBindings writes to has its tag cleared here, while views only
        // looked up by id (slots 13–29) keep theirs.
        this.titleText.setTag(null);
        this.expandCollapseButton = (ImageButton) bindings[19];
        this.expandableText = (ExpandableTextView) bindings[5];
        this.expandableText.setTag(null);
        this.expandableTextHint = (TextView) bindings[18];
        this.headLayout = (RelativeLayout) bindings[13];
        this.gamePic = (SimpleDraweeView) bindings[1];
        this.gamePic.setTag(null);
        this.verticalLine1 = (ImageView) bindings[17];
        this.verticalLine2 = (ImageView) bindings[22];
        this.verticalLine3 = (ImageView) bindings[25];
        this.includedTitle = (ViewNullDataBinding) bindings[12];
        // Ties the include to this binding as a child; hasPendingBindings and executeBindings also
        // consult it directly.
        setContainedBinding(this.includedTitle);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.label1 = (TextView) bindings[6];
        this.label1.setTag(null);
        this.label2 = (TextView) bindings[7];
        this.label2.setTag(null);
        this.label3 = (TextView) bindings[8];
        this.label3.setTag(null);
        this.label4 = (TextView) bindings[9];
        this.label4.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.horizontalRecycler = (RecyclerView) bindings[23];
        this.line1Layout = (RelativeLayout) bindings[16];
        this.line2Layout = (RelativeLayout) bindings[21];
        this.line3Layout = (RelativeLayout) bindings[24];
        this.contentLayout = (RelativeLayout) bindings[15];
        this.gamePicLayout = (RelativeLayout) bindings[20];
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleOne = (TextView) bindings[26];
        this.titleTwo = (TextView) bindings[27];
        this.titleThree = (TextView) bindings[28];
        this.titleFour = (TextView) bindings[29];
        this.includedNullData = (ViewTitleBinding) bindings[11];
        setContainedBinding(this.includedNullData);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListenerImpl = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any earlier partial bits are replaced; 0x4000 alone still
            // makes executeBindings() refresh everything, since every mask below includes it.
            mDirtyFlags = 0x4000L;
        }
        // The includes are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings re-render them in full.
        includedNullData.invalidateAll();
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only an include has work, since this binding runs the includes at the
        // end of its own pass.
        if (includedNullData.hasPendingBindings()) {
            return true;
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(GameDetailViewModel ViewModel) {
        // Stored outside the lock; executeBindings copies it once into a local, so a pass uses one
        // model throughout, and the 0x2000 bit set next makes a later pass pick up the new one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2000 is part of every value mask in executeBindings but not of the click-listener
            // mask, so a new model refreshes every observed value and both include models without
            // re-attaching the listener.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case N
        // covers whatever observable was registered at N; for example slot 2 holds getTitle(), so
        // its handler's bit 0x4 drives nameText whatever the handler is called.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFavorite((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIncludedTitle((ViewNullDataBinding) object, fieldId);
            case 6 :
                return onChangeViewModelRating((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTag((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeIncludedNullData((ViewTitleBinding) object, fieldId);
            case 10 :
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelAuthor((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler ORs in one bit and never clears others, so several changes piling up before a
     * pass are all applied by it.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the all-properties id an ObservableField reports, counts; any other
            // id returns false and sets nothing.
            case 0: {
                synchronized (this) {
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
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFavorite(ObservableBoolean ViewModelFavorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 lies outside every mask in executeBindings, so setting it makes hasPendingBindings
     * true but writes no view of this binding; the pass it triggers still runs the includes.
     */
    private boolean onChangeIncludedTitle(ViewNullDataBinding IncludedTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRating(ObservableField<String> ViewModelRating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTag(ObservableField<String> ViewModelTag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 is likewise outside every mask in executeBindings.
     */
    private boolean onChangeIncludedNullData(ViewTitleBinding IncludedNullData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(ObservableField<String> ViewModelAuthor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // the pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        String viewModelNameValue = null;
        String viewModelLabel3Value = null;
        String viewModelLabel2Value = null;
        String viewModelLabel1Value = null;
        String viewModelTitleValue = null;
        GameDetailViewModel viewModel = mViewModel;
        int nullDataVisibility;
        String viewModelDescriptionValue;
        String viewModelImageUrlValue;
        ViewClickListener viewModelCartItem;
        String viewModelLabel4Value;
        TitleBarViewModel viewModelGoodsSpecs;
        int progressVisibility;
        String viewModelSubtitleValue;

        // Each block reads its value only when its dirty bit or the view model bit is set
        if ((dirtyFlags & 0x7ddfL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // Slot 0 / bit 0x1: getButtonText() becomes the text of titleText.
                    viewModelTitle = viewModel.getButtonText();
                }
                // Called even with a null model: registering null for a slot drops the listener on
                // the previous observable there, so an old model's changes stop marking this
                // binding dirty.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> viewModelLabel2 = null;
                if (viewModel != null) {
                    // Slot 1 / bit 0x2: getVersion() goes to label2.
                    viewModelLabel2 = viewModel.getVersion();
                }
                updateRegistration(1, viewModelLabel2);
                if (viewModelLabel2 != null) {
                    viewModelLabel2Value = viewModelLabel2.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // Slot 2 / bit 0x4: getTitle() goes to nameText.
                    viewModelName = viewModel.getTitle();
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> viewModelLabel1 = null;
                if (viewModel != null) {
                    // Slot 3 / bit 0x8: getUpdateTime() goes to label1.
                    viewModelLabel1 = viewModel.getUpdateTime();
                }
                updateRegistration(3, viewModelLabel1);
                if (viewModelLabel1 != null) {
                    viewModelLabel1Value = viewModelLabel1.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableBoolean viewModelNullDataVisible = null;
                if (viewModel != null) {
                    // Slot 4 / bit 0x10: getFailed() decides the visibility of includedTitle's
                    // root.
                    viewModelNullDataVisible = viewModel.getFailed();
                }
                updateRegistration(4, viewModelNullDataVisible);
                boolean nullDataVisible = false;
                if (viewModelNullDataVisible != null) {
                    nullDataVisible = viewModelNullDataVisible.get();
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (nullDataVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // true gives VISIBLE, while false or a missing observable gives GONE, so that
                // include's root shows only while getFailed() holds true.
                nullDataVisibility = nullDataVisible ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only: the apply step tests the same 0x6010 mask, so this 0 (the
                // value of VISIBLE) is never written to a view.
                nullDataVisibility = 0;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> viewModelLabel3 = null;
                if (viewModel != null) {
                    // Slot 6 / bit 0x40: getSize() goes to label3.
                    viewModelLabel3 = viewModel.getSize();
                }
                updateRegistration(6, viewModelLabel3);
                if (viewModelLabel3 != null) {
                    viewModelLabel3Value = viewModelLabel3.get();
                }
            }
            // The retry click and the title bar model are plain getters with no observer, so they
            // refresh only on a new view model or the first bind.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                viewModelCartItem = viewModel.getRetryClick();
                viewModelGoodsSpecs = viewModel.getDownloadHelper();
            } else {
                // These nulls reach the includes only when the model is missing; if neither 0x2000
                // nor 0x4000 is set, the 0x6000 apply step is skipped and the includes keep their
                // models.
                viewModelGoodsSpecs = null;
                viewModelCartItem = null;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // Slot 7 / bit 0x80: getTags() goes to subtitleText.
                    viewModelSubtitle = viewModel.getTags();
                }
                updateRegistration(7, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleValue = null;
                }
            } else {
                viewModelSubtitleValue = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> viewModelLabel4 = null;
                if (viewModel != null) {
                    // Slot 8 / bit 0x100: getLanguage() goes to label4.
                    viewModelLabel4 = viewModel.getLanguage();
                }
                updateRegistration(8, viewModelLabel4);
                if (viewModelLabel4 != null) {
                    viewModelLabel4Value = viewModelLabel4.get();
                } else {
                    viewModelLabel4Value = null;
                }
            } else {
                viewModelLabel4Value = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableBoolean viewModelProgressVisible = null;
                if (viewModel != null) {
                    // Slot 10 / bit 0x400: getLoading() decides progressBar visibility, VISIBLE
                    // while true and GONE otherwise.
                    viewModelProgressVisible = viewModel.getLoading();
                }
                updateRegistration(10, viewModelProgressVisible);
                boolean progressVisible = false;
                if (viewModelProgressVisible != null) {
                    progressVisible = viewModelProgressVisible.get();
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (progressVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    // Slot 11 / bit 0x800: getDescription() goes to expandableText.
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(11, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionValue = viewModelDescription.get();
                } else {
                    viewModelDescriptionValue = null;
                }
            } else {
                viewModelDescriptionValue = null;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // Slot 12 / bit 0x1000: getThumb() is the image URL for gamePic; 0x7000 is
                    // this bit plus both whole-refresh bits.
                    viewModelImageUrl = viewModel.getThumb();
                }
                updateRegistration(12, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlValue = viewModelImageUrl.get();
                } else {
                    viewModelImageUrlValue = null;
                }
            } else {
                viewModelImageUrlValue = null;
            }
        } else {
            // Reached only when no bit of 0x7ddf is set (just 0x20, 0x200 or nothing); every apply
            // check below is a subset of 0x7ddf and fails, so these nulls reach no view.
            viewModelImageUrlValue = null;
            nullDataVisibility = 0;
            viewModelDescriptionValue = null;
            viewModelTitleValue = null;
            viewModelSubtitleValue = null;
            progressVisibility = 0;
            viewModelGoodsSpecs = null;
            viewModelLabel1Value = null;
            viewModelLabel2Value = null;
            viewModelCartItem = null;
            viewModelLabel3Value = null;
            viewModelNameValue = null;
            viewModelLabel4Value = null;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The same listener serves every model, because onItemClick reads mViewModel when the
            // click happens rather than when the listener is attached.
            this.titleText.setOnClickListener(mAndroidViewViewOnClickListenerImpl);
        }
        // Each apply step tests exactly the mask its value was read under, so a view is written
        // only in passes where its value was recomputed.
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            BindingAdapters.setExpandableText(this.expandableText, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.gamePic, viewModelImageUrlValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.includedTitle.getRoot().setVisibility(nullDataVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Models are handed to the includes before executeBindingsOn below, so the includes
            // bind the new models in this same pass.
            this.includedTitle.setViewModel(viewModelCartItem);
            this.includedNullData.setViewModel(viewModelGoodsSpecs);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindings.setTextIfChanged(this.label1, viewModelLabel1Value);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindings.setTextIfChanged(this.label2, viewModelLabel2Value);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindings.setTextIfChanged(this.label3, viewModelLabel3Value);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindings.setTextIfChanged(this.label4, viewModelLabel4Value);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, viewModelNameValue);
        }
        // Runs the includes' own pending work after this binding has updated them,
        // includedNullData first and then includedTitle.
        executeBindingsOn(includedNullData);
        executeBindingsOn(includedTitle);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Read at click time, so the current model handles the click; before setViewModel, or
        // after it is set to null, the click does nothing, and sourceId and the view are ignored.
        GameDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    public static GameDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string, otherwise a RuntimeException reports the
        // tag that was found.
        if (!"layout/activity_game_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailActivityBinding(bindingComponent, view);
    }
}
