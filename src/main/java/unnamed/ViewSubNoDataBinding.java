/*
 * Binds a layout with a container, an image and a text view to a BookHistoryHeader view model and
 * a separate Boolean visibility flag. Setters and observable-field callbacks each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views whose mask shows a change. Bit 0x1 marks the text field, 0x2 the
 * icon field, 0x4 the visible flag, 0x8 the view model and 0x10 a full invalidation.
 */
package unnamed;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewSubNoDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView label;
    private Boolean visible;
    private BookHistoryHeader viewModel;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from construction;
     * invalidateAll in the constructor then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewSubNoDataBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local field slots, 0 for text and 1 for icon, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // The casts below rely on the layout placing a LinearLayout, an ImageView and a TextView
        // at binding indexes 0, 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs because 0x10 is part of every mask that executeBindings
            // tests, so this bit alone refreshes every view.
            mDirtyFlags = 0x10L;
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
            // Bit 0x4 appears only in mask 0x14, so a new flag refreshes the container's
            // visibility and leaves the icon and label untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(BookHistoryHeader viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1b, 0x19 and 0x1a, so a new view model re-reads and
            // re-registers both of its fields but leaves visibility alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot here is the one passed to updateRegistration in executeBindings: slot 0 is the
        // text field and slot 1 is the icon field. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the dirty bit and returns true. Any other id leaves the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
                        mDirtyFlags |= 0x2L;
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
            // Copying and clearing in one locked step means a change flagged while the views are
            // being written stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        int visibilityVisibleGone = 0;
        ObservableField<String> viewModelText = null;
        BookHistoryHeader viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;
        ObservableField<Drawable> viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;

        if ((dirtyFlags & 0x14L) != 0) {


                // read DynamicUtil.safeUnbox(visible)
                boolean isVisibleForVisibleGone = DynamicUtil.safeUnbox(visible);
                // The bits 0x40 and 0x20 only record the branch taken in the local copy. No later
                // mask includes them.
                if((dirtyFlags & 0x14L) != 0) {
                    if(isVisibleForVisibleGone) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read DynamicUtil.safeUnbox(visible) ? View.VISIBLE : View.GONE
                    visibilityVisibleGone = isVisibleForVisibleGone ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1bL) != 0) {


            // For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the
            // text is re-read. A lone icon change gives 0x2 & 0x19 = 0, so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    // This ties slot 0 to the current text field so that its later changes reach
                    // onChangeViewModelText. It runs even when the view model or the field is
                    // null.
                    updateRegistration(0, viewModelText);


                    // With no view model or no field, viewModelTextGet stays null and the label is
                    // set from null.
                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(1, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.container.setVisibility(visibilityVisibleGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing view model or icon field passes a null drawable on to the icon.
            ImageViews.setDrawable(this.icon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindings.setTextIfChanged(this.label, viewModelTextGet);
        }
    }
    /**
     * A view with a different tag, or none, fails with a RuntimeException that carries the tag
     * actually found.
     */
    public static ViewSubNoDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name to make sure the view belongs to this layout.
        if (!"layout/view_sub_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSubNoDataBinding(bindingComponent, view);
    }
}
