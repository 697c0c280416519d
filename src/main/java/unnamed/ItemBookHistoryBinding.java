/*
 * Binds one book-history row to a BookHistoryItemViewModel: three text views, a check box whose
 * checked state and visibility follow two ObservableBooleans, and a click layout that forwards
 * clicks to the model. Five observables are registered as ids 0 to 4, and each change sets one
 * dirty bit that executeBindings() matches against per-view masks. The check box is two-way.
 * checkedListener pushes user toggles into the model's selected value, and that change returns
 * through onFieldChange() as bit 0x1 and rewrites the check box. One OnClickListenerImpl is
 * created lazily and pointed at each new model.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemBookHistoryBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public final TextView titleText;
    public final TextView timeText;
    public final TextView subtitleText;
    public final CheckBox checkBox;
    private final LinearLayout rootLayout;
    private final LinearLayout clickLayout;
    
    private BookHistoryItemViewModel viewModel;
    /**
     * Created on the first pass that sees a non-null model, then reused; setValue() swaps the
     * model it forwards to.
     */
    private OnClickListenerImpl onClickListenerImpl;
    
    /**
     * Bits: 0x1 selected, 0x2 title, 0x4 author, 0x8 progress, 0x10 selectMode, 0x20 view model
     * replaced, 0x40 full refresh. They are guarded by this object's lock. The constructor's
     * invalidateAll() replaces the -1 start value with 0x40.
     */
    private long dirtyFlags = -1;
    
    public ItemBookHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 5 matches the observable ids 0 to 4 registered in executeBindings().
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used in executeBindings() (0x61 to 0x70, and 0x40 on its own), so the
                // check-change listener is only attached on a full refresh.
                dirtyFlags = 0x40L;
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
    
    public void setViewModel(BookHistoryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 lies inside every per-value mask (0x61 to 0x70, and 0x60), so the next pass
            // rereads all five observables and the click listener from the new model. It is
            // outside the lone 0x40 mask, so the check-change listener is left as attached.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public BookHistoryItemViewModel getViewModel() {
        return viewModel;
    }
    
    /**
     * Local field ids 0 to 4 must match the ids paired with each observable in executeBindings().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAuthor((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSelectMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the row dirty, and other property ids return false. The four handlers
     * below follow the same rule, each with its own bit.
     */
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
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
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
    private boolean onChangeAuthor(ObservableField<String> Author, int fieldId) {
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
    private boolean onChangeProgress(ObservableField<String> Progress, int fieldId) {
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
    private boolean onChangeSelectMode(ObservableBoolean SelectMode, int fieldId) {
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
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while the views
            // are written sets a new bit for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelProgress = null;
        java.lang.String viewModelTitleText2 = null;
        ObservableField<String> viewModelAuthor = null;
        ObservableBoolean viewModelSelectMode = null;
        int viewModelSelectModeViewVISIBLEViewGONE = 0;
        boolean viewModelSelectedCB = false;
        BookHistoryItemViewModel viewModel = this.viewModel;
        boolean viewModelSelectModeGet = false;
        ObservableBoolean viewModelSelected = null;
        java.lang.String viewModelAuthorText2 = null;
        java.lang.String viewModelProgressText2 = null;
    
        // 0x7f is all seven input bits; every view write below uses a mask within it.
        if ((dirtyFlags & 0x7fL) != 0) {
    
    
            // Example: a toggle that changes selected sets 0x1. 0x1 & 0x61 is non-zero and every
            // other mask misses it, so only the check box's checked state is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    updateRegistration(0, viewModelSelected);
    
                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedCB = viewModelSelected.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.titleText;
                    }
                    updateRegistration(1, viewModelTitle);
    
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleText2 = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.authorText;
                    }
                    updateRegistration(2, viewModelAuthor);
    
                    if (viewModelAuthor != null) {
                        // read viewModel.author.get()
                        viewModelAuthorText2 = viewModelAuthor.get();
                    }
            }
            // With a null model, the listener stays null and clickLayout's click listener is
            // cleared below.
            if ((dirtyFlags & 0x60L) != 0) {
    
    
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((onClickListenerImpl == null) ? (onClickListenerImpl = new OnClickListenerImpl()) : onClickListenerImpl).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progressText;
                    }
                    updateRegistration(3, viewModelProgress);
    
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressText2 = viewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::selectMode
                        viewModelSelectMode = viewModel.getSelectMode();
                    }
                    updateRegistration(4, viewModelSelectMode);
    
                    if (viewModelSelectMode != null) {
                        // read viewModel.selectMode.get()
                        viewModelSelectModeGet = viewModelSelectMode.get();
                    }
                    // read viewModel.selectMode.get() ? View.VISIBLE : View.GONE
                    viewModelSelectModeViewVISIBLEViewGONE = viewModelSelectModeGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelSelectModeGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
    
            // The author value is written into timeText and the title value into titleText. Each
            // text is refreshed only when its own bit or a view-model or full refresh bit is set.
            TextViewBindings.setTextIfChanged(this.timeText, viewModelAuthorText2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
    
            TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleText2);
        }
        if ((dirtyFlags & 0x68L) != 0) {
    
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelProgressText2);
        }
        if ((dirtyFlags & 0x61L) != 0) {
    
            // A null model or null selected observable writes false to the check box.
            CompoundButtonHelper.setCheckedSilently(this.checkBox, viewModelSelectedCB);
        }
        if ((dirtyFlags & 0x70l) != 0) {
    
            this.checkBox.setVisibility(viewModelSelectModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40l) != 0) {
    
            // checkedListener looks up this.viewModel each time it fires, so it needs no
            // reattaching when setViewModel() swaps the model.
            CompoundButtonHelper.setCheckedListenerWithCallback(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x60l) != 0) {
    
            this.clickLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    public static ItemBookHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't custom
        if(!"layout/item_book_history_0".equals(view.getTag())) {
            // Any root whose tag is not this layout's tag string, null included, throws before a
            // binding is built.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookHistoryBinding(bindingComponent, view);
    }
    
    // writes the check box state back into viewModel.selected
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The box is read at the moment of the change and stored through the current model's
            // selected value. With no model or no observable, the toggle is dropped.
            boolean viewModelSelectedIsChecked = checkBox.isChecked();
            BookHistoryItemViewModel viewModel = ItemBookHistoryBinding.this.viewModel;
            if (viewModel != null) {
                // read viewModel::selected
                ObservableBoolean viewModelSelected = viewModel.getSelected();
                if (viewModelSelected != null) {
                    // ObservableBoolean.set() notifies only when the value differs, and that
                    // notification comes back as bit 0x1, which rewrites the box through
                    // setCheckedSilently().
                    viewModelSelected.set(viewModelSelectedIsChecked);
                }
            }
        }
    };

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BookHistoryItemViewModel value;

        public OnClickListenerImpl setValue(BookHistoryItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the model from the most recent setValue(), so after a model swap clicks
            // reach the new model.
            value.onClick(view);
        }
    }
}
