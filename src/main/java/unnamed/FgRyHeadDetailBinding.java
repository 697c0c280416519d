/*
 * Binds a header with a back button and a subtitle to a BackViewModel, showing the model's title
 * text and hiding the subtitle unless its visible flag is true. Two observed slots link the
 * model's fields back here, 0 for title and 1 for visible, and each change sets only its own dirty
 * bit, so the next executeBindings refreshes just the affected property. setModel sets bit 4 and
 * invalidateAll bit 8, and either makes both values be re-read. The click listener is built with
 * this binding as its callback, and onItemClick calls the model's onBackClick when a model is set.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;

public class FgRyHeadDetailBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView backButton;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView subtitle;
    // variables
    private BackViewModel model;
    /**
     * Bits: 1 title changed, 2 visible changed, 4 model replaced, 8 full refresh; -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener;

    public FgRyHeadDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two observed slots, 0 and 1, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots: root 0, subtitle 1, back button 2; none come from an id table, since
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[1];
        this.subtitle.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void setModel(BackViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is the title field,
        // 1 the visible field; any other id causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other id returns false and leaves the
        // flags alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelVisible(ObservableBoolean ModelVisible, int fieldId) {
        // Same rule as the title handler, but for bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> modelTitle = null;
        boolean modelVisible = false;
        ObservableBoolean modelVisibleField = null;
        BackViewModel model = this.model;
        int viewSubtitleVISIBLESubtitleVISIBLEGONE = 0;
        java.lang.String modelTitleGet = null;

        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 1, 4 and 8, so the title is re-read when it changed, when the model was
            // replaced or on a full refresh, but not when only visible changed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read Model.title
                    modelTitle = model.title;
                }
                // Runs even when the model or title is null, so slot 0 always follows the current
                // model's title field.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read Model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // 0xe is bits 2, 4 and 8. Example: a visible change alone leaves flags 2; 2 & 0xd is 0
            // so the title is skipped, and 2 & 0xe is 2 so visibility is recomputed. A null model
            // or field leaves modelVisible false, which yields GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read Model.visible
                    modelVisibleField = model.visible;
                }
                updateRegistration(1, modelVisibleField);

                if (modelVisibleField != null) {
                    // read Model.visible.get()
                    modelVisible = modelVisibleField.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (modelVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read Model.visible ? View.VISIBLE : View.GONE
                viewSubtitleVISIBLESubtitleVISIBLEGONE = ((modelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 8 comes only from invalidateAll, so the listener is attached on the first pass and
        // not again after setModel.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or title passes null as the text.
            TextViewBindings.setTextIfChanged(this.subtitle, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.subtitle.setVisibility(viewSubtitleVISIBLESubtitleVISIBLEGONE);
        }
    }

    @Override
    public final void onItemClick(int sourceIndex, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        BackViewModel model = this.model;


        // The model is read at click time, so a click before setModel or after setModel(null) does
        // nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onBackClick();
        }
    }

    public static FgRyHeadDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or different tag.
        if (!"layout/fg_ry_head_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgRyHeadDetailBinding(bindingComponent, view);
    }
}
