/*
 * Data-binding class for a hot-search row that shows a HotSearchItemViewModel's rank text with a
 * colored background and its title text, and makes the row clickable. Each of three observed
 * fields has its own dirty bit (0x1 rank text, 0x2 title text, 0x4 rank color), 0x8 marks a new
 * model and 0x10 a full invalidation. executeBindings checks each group against a mask made of its
 * own bit plus 0x18, so a single field change refreshes only that field's view. The private
 * onChange handler names (Name, Subtitle, Count) differ from the getters they serve; the mapping
 * is by local field id.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchItemHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView descriptionText;
    private HotSearchItemViewModel model;
    private long dirtyFlags = -1;

    public SearchItemHotBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: rank text, title text and rank color.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Bindings index 2 is the title view and index 1 the description view, which shows the
        // rank.
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask below, so everything is re-read.
                dirtyFlags = 0x10L;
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

    public void setModel(HotSearchItemViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public HotSearchItemViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0, 1 and 2 match updateRegistration calls for getRankText, getTitleText and
                // getRankColor.
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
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
    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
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
    private boolean onChangeModelCount(ObservableField<Integer> ModelCount, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so changes during this pass set new bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelNameGet = null;
        ObservableField<java.lang.String> model_subtitle = null;
        ObservableField<java.lang.String> modelName = null;
        android.view.View.OnClickListener modelClickListener = null;
        java.lang.String modelSubtitleGet = null;
        java.lang.Integer modelRankColorGet = null;
        ObservableField<java.lang.Integer> modelRankColor = null;
        HotSearchItemViewModel model = this.model;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a rank color change sets only 0x4; 0x4 fails the 0x19, 0x18 and 0x1a tests
            // and passes 0x1c, so only the background is rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        modelName = model.getRankText();
                    }
                    // Registering the current field, or null, replaces the previous model's
                    // registration under the same id.
                    updateRegistration(0, modelName);


                    if (modelName != null) {
                        modelNameGet = modelName.get();
                    }
            }
            // The click listener is not observable, so only a new model or full invalidation reads
            // it again.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (model != null) {
                        modelClickListener = model.getClickListener();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        model_subtitle = model.getTitleText();
                    }
                    updateRegistration(1, model_subtitle);


                    if (model_subtitle != null) {
                        modelSubtitleGet = model_subtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        modelRankColor = model.getRankColor();
                    }
                    updateRegistration(2, modelRankColor);


                    if (modelRankColor != null) {
                        modelRankColorGet = modelRankColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model the listener is null and the row's listener is cleared.
            this.root.setOnClickListener(modelClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The description view shows the model's rank text, not a description.
            TextViewBindings.setTextIfChanged(this.descriptionText, modelNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null model or field gives a null color, which is passed to the factory as is.
            this.descriptionText.setBackground(ColorDrawableFactory.createColorDrawable(modelRankColorGet));
        }
    }
    public static SearchItemHotBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        if (!"layout/search_item_hot_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SearchItemHotBinding(bindingComponent, root);
    }
}
