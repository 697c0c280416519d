/*
 * Binds one item view to a ChildFragmentMineViewModel: a SimpleDraweeView sized from coverId and
 * loaded from coverUrl, title and subtitle text, a selection check box, and a click handler on the
 * root layout. Six observables are registered as ids 0 to 5, and each change sets one dirty bit.
 * executeBindings() recomputes only the values whose masks include a set bit, and it recomputes
 * all of them when the model is replaced (0x40) or everything is invalidated (0x80). The check box
 * is two-way: checkedListener writes user toggles into the model's checked value, and that change
 * comes back as bit 0x2.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.InverseBindingListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class ItemChildFragmentMineBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_layout fills slot 5; it is exposed as a field, but nothing is bound to it.
        sViewsWithIds.put(R.id.image_layout, 5);
    }
    
    public final SimpleDraweeView coverImage;
    public final android.widget.FrameLayout imageLayout;
    public final android.widget.LinearLayout rootLayout;
    public final CheckBox checkBox;
    public final TextView titleText;
    public final TextView subtitleText;
    
    private ChildFragmentMineViewModel viewModel;
    /**
     * Created on the first pass with a non-null model, then reused and repointed by setValue().
     */
    private OnClickListenerImpl onClickListenerImpl;
    
    /**
     * Bits: 0x1 coverId, 0x2 checked, 0x4 subtitle, 0x8 coverUrl, 0x10 title, 0x20 selectMode,
     * 0x40 view model replaced, 0x80 full refresh. They are guarded by this object's lock, and the
     * constructor replaces the -1 start value with 0x80.
     */
    private long dirtyFlags = -1;
    
    public ItemChildFragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // 6 matches the observable ids 0 to 5 registered in executeBindings().
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.imageLayout = (android.widget.FrameLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings() (0xc1 to 0xe0, and 0x80 on its own). It alone
                // attaches the check-change listener.
                dirtyFlags = 0x80L;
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
    
    public void setViewModel(ChildFragmentMineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 lies in every per-value mask (0xc0 to 0xe0), so all six observables and the
            // click listener are reread from the new model. It is outside the lone 0x80 mask, so
            // the check-change listener is left as attached.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ChildFragmentMineViewModel getViewModel() {
        return viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids must match the updateRegistration(n, ...) calls in executeBindings(): 0 coverId, 1 checked, 2 subtitle, 3
        // coverUrl, 4 title, 5 selectMode.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCoverUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onChangeSelectMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the item dirty, and other property ids return false. The five handlers
     * below follow the same rule, each with its own bit.
     */
    private boolean onChangeCoverId(ObservableField<Integer> CoverId, int fieldId) {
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
    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeCoverUrl(ObservableField<String> CoverUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeSelectMode(ObservableBoolean SelectMode, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock lets a change that arrives during the writes set
            // a new bit for a later pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelTitleTitle = null;
        ObservableBoolean viewModelSelectMode = null;
        int titleVISIBLETitleINVISIBLE = 0;
        int viewModelSelectModeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCoverUrlGetCoverUrlGet = null;
        java.lang.String viewModelSubtitleSubtitle = null;
        ObservableField<java.lang.String> viewModelCoverUrl = null;
        boolean viewModelCheckedGet = false;
        ObservableField<java.lang.CharSequence> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        int viewModelCoverIdGetResolveViewModelCoverIdGet = 0;
        java.lang.Integer viewModelCoverIdGet = null;
        boolean isTitle = false;
        ObservableBoolean viewModelChecked = null;
        ObservableField<java.lang.Integer> viewModelCoverId = null;
        boolean viewModelSelectModeGet = false;
        boolean viewModelCheckedCB = false;
        ChildFragmentMineViewModel viewModel = this.viewModel;
    
        // 0xff is all eight input bits; every view write below uses a mask within it.
        if ((dirtyFlags & 0xffL) != 0) {
    
    
            if ((dirtyFlags & 0xc1L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::coverId
                        viewModelCoverId = viewModel.getCoverId();
                    }
                    updateRegistration(0, viewModelCoverId);
    
    
                    // A null model or observable leaves viewModelCoverIdGet null, so the size call
                    // then gets 0. A coverId holding 3 passes 3.
                    if (viewModelCoverId != null) {
                        // read viewModel.coverId.get()
                        viewModelCoverIdGet = viewModelCoverId.get();
                    }
                    // unbox viewModel.coverId.get(), null becomes 0
                    viewModelCoverIdGetResolveViewModelCoverIdGet = DynamicUtil.safeUnbox(viewModelCoverIdGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::checked
                        viewModelChecked = viewModel.isChecked();
                    }
                    updateRegistration(1, viewModelChecked);
    
                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGet = viewModelChecked.get();
                    }
                    // read viewModel.checked.get()
                    viewModelCheckedCB = viewModelCheckedGet;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelSubtitle);
    
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleSubtitle = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::coverUrl
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }
                    updateRegistration(3, viewModelCoverUrl);
    
                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGetCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(4, viewModelTitle);
    
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleTitle = viewModelTitle.get();
                    }
    
                    // read !TextUtils.isEmpty(viewModel.title.get())
                    isTitle = !TextUtils.isEmpty(viewModelTitleTitle);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(isTitle) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read !TextUtils.isEmpty(viewModel.title.get()) ? View.VISIBLE : View.INVISIBLE
                    titleVISIBLETitleINVISIBLE = isTitle ? View.VISIBLE : View.INVISIBLE;
            }
            // This block has no observable bit of its own; the listener changes only with the
            // model (0x40) or a full refresh (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {
    
    
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((onClickListenerImpl == null) ? (onClickListenerImpl = new OnClickListenerImpl()) : onClickListenerImpl).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::selectMode
                        viewModelSelectMode = viewModel.isSelectMode();
                    }
                    updateRegistration(5, viewModelSelectMode);
    
                    if (viewModelSelectMode != null) {
                        // read viewModel.selectMode.get()
                        viewModelSelectModeGet = viewModelSelectMode.get();
                    }
                    // read viewModel.selectMode.get() ? View.VISIBLE : View.GONE
                    viewModelSelectModeViewVISIBLEViewGONE = viewModelSelectModeGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelSelectModeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
    
            // On a pass where both are dirty, such as a full refresh, the size call runs before
            // the URL is set.
            FrescoBindingAdapter.setImageSizeForColumns(this.coverImage, viewModelCoverIdGetResolveViewModelCoverIdGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
    
            FrescoBindingAdapter.setImageUrl(this.coverImage, viewModelCoverUrlGetCoverUrlGet);
        }
        if ((dirtyFlags & 0xc0l) != 0) {
    
            // A null model gives a null listener, which clears the root's click listener.
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
    
            // The value is false when the model or its checked observable is null.
            CompoundButtonHelper.setCheckedSilently(this.checkBox, viewModelCheckedCB);
        }
        if ((dirtyFlags & 0xe0l) != 0) {
    
            this.checkBox.setVisibility(viewModelSelectModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80l) != 0) {
    
            // checkedListener reads this.viewModel each time it fires, so a later setViewModel()
            // needs no reattaching.
            CompoundButtonHelper.setCheckedListenerWithCallback(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
    
            // The text is written even when empty, and the visibility set next then hides it with
            // INVISIBLE; both come from the same title read.
            TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleTitle);
            this.titleText.setVisibility(titleVISIBLETitleINVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
    
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelSubtitleSubtitle);
        }
    }
    public static ItemChildFragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't custom
        if(!"layout/item_child_fragment_mine_0".equals(view.getTag())) {
            // Any root whose tag is not this layout's tag string, null included, throws before a
            // binding is built.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildFragmentMineBinding(bindingComponent, view);
    }
    
    // writes the check box state back into viewModel.checked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The box is read at the moment of the change. With no model or no checked observable,
            // the toggle is dropped.
            boolean viewModelCheckedIsChecked = checkBox.isChecked();
            ChildFragmentMineViewModel viewModel = ItemChildFragmentMineBinding.this.viewModel;
            if (viewModel != null) {
                // read viewModel::checked
                ObservableBoolean viewModelChecked = viewModel.isChecked();
                if (viewModelChecked != null) {
                    // ObservableBoolean.set() notifies only when the value differs, and that
                    // notification returns as bit 0x2 and rewrites the box silently.
                    viewModelChecked.set(viewModelCheckedIsChecked);
                }
            }
        }
    };

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChildFragmentMineViewModel value;

        public OnClickListenerImpl setValue(ChildFragmentMineViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the model from the latest setValue(), so after a model swap clicks reach
            // the new model.
            value.onClick(view);
        }
    }
}
