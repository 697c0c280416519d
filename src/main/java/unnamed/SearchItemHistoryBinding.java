/*
 * Data-binding class for a search history row that pushes a HistoryViewModel's query text and
 * click listener into a TextView and wires the ImageView to delete the entry. Pending work is a
 * bit mask in dirtyFlags: 0x1 means the observed title field changed, 0x2 means a new model, 0x4
 * means full invalidation. setModel and the field-change callbacks set bits and request a rebind,
 * and executeBindings takes and clears them, then updates only the views those bits cover. An
 * image click reaches onItemClick through a PositionClickListener and calls deleteHistory on the
 * model.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SearchItemHistoryBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView image;
    public final RelativeLayout layoutRoot;
    public final TextView text;
    private HistoryViewModel model;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public SearchItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of observed local fields, here one: the model's title.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // Built once; executeBindings attaches it to the image only on full invalidation, because
        // it never changes.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since 0x4 alone passes every mask test in
                // executeBindings.
                dirtyFlags = 0x4L;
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

    public void setModel(HistoryViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public HistoryViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        android.view.View.OnClickListener modelClickListner = null;
        HistoryViewModel model = this.model;
        ObservableField<java.lang.String> modelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The text's listener is read again only for a new model or full invalidation
                // (0x6), not when only the title changes.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        modelClickListner = model.getClickListener();
                    }
                }

                if (model != null) {
                    modelTitle = model.getQueryText();
                }
                // Registering the current field, or null, replaces any earlier registration, so a
                // previous model's title no longer marks this binding dirty.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.image.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.text.setOnClickListener(modelClickListner);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a title change sets only 0x1; 0x1 & 0x6 is 0, so the listener is left alone
            // and only the text is refreshed.
            TextViewBindings.setTextIfChanged(this.text, modelTitleGet);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        // Reads the model once so a concurrent setModel cannot swap it between the null check and
        // the call.
        HistoryViewModel model = this.model;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.deleteHistory();
        }
    }
    public static SearchItemHistoryBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        // Binding only a root tagged with this layout's marker; any other tag throws with the
        // actual tag in the message.
        if (!"layout/search_item_history_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SearchItemHistoryBinding(bindingComponent, root);
    }
}
