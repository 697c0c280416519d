/*
 * Data-binding class for a search-result tab page that shows a TabItemState's text in a title view
 * and shows or hides that view from the state's visible flag, while exposing a RecyclerView found
 * by id. Dirty bits: 0x1 visible flag changed, 0x2 text changed, 0x4 new model, 0x8 full
 * invalidation. The visibility group is tested with 0xd and the text group with 0xe, so a change
 * to one observed field never re-reads the other. setModel and the field callbacks set bits and
 * request a rebind, and executeBindings takes and clears them.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class SearchResultTabPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    private final RelativeLayout root;
    private TabItemState model;
    private long dirtyFlags = -1;

    public SearchResultTabPageBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: the visible flag and the text.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds);
        // The RecyclerView is found only by id through sViewsWithIds, so unlike the bound views
        // its tag is not cleared.
        this.recyclerView = (RecyclerView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes both 0xd and 0xe, so both views are refreshed.
            dirtyFlags = 0x8L;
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

    public void setModel(TabItemState model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public TabItemState getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 1 match updateRegistration calls for getVisible and getText in
                // executeBindings.
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisible(ObservableBoolean ModelVisible, int fieldId) {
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
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a change during binding sets bits for another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelVisoleBoolean = false;
        ObservableField<java.lang.String> model_text = null;
        java.lang.String model_text1 = null;
        int modelVisibilityTitleTextAndroidViewViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean modelVisibleBoolean = null;

        TabItemState model = this.model;



        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers full invalidation, a new model and a visibility change (0x8 | 0x4 |
                // 0x1).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.visible
                            modelVisibleBoolean = model.getVisible();
                        }
                        // Registering the current flag, or null, replaces the previous model's
                        // registration under id 0.
                        updateRegistration(0, modelVisibleBoolean);


                        // With no model or no flag the boolean stays false, so the title ends up
                        // GONE.
                        if (modelVisibleBoolean != null) {
                            // read model.visible.get()
                            modelVisoleBoolean = modelVisibleBoolean.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(modelVisoleBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read (model.visible.get()) ? (View.VISIBLE) : (View.GONE)
                        modelVisibilityTitleTextAndroidViewViewVISIBLEViewGONE = ((modelVisoleBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xe covers full invalidation, a new model and a text change; example: only a
                // text change (0x2) skips the visibility block, since 0x2 & 0xd is 0.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (model != null) {
                            // read model.text
                            model_text = model.getText();
                        }
                        updateRegistration(1, model_text);


                        if (model_text != null) {
                            // read model.text.get()
                            model_text1 = model_text.get();
                        }
                }
        }
            if ((dirtyFlags & 0xeL) != 0) {
                TextViewBindings.setTextIfChanged(this.titleText, model_text1);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // GONE rather than INVISIBLE, so a hidden title takes no layout space.
                this.titleText.setVisibility(modelVisibilityTitleTextAndroidViewViewVISIBLEViewGONE);
            }
    }
    public static SearchResultTabPageBinding bind(android.view.View root, DataBindingComponent bindingComponent) {
        if (!"layout/search_result_tab_page_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SearchResultTabPageBinding(bindingComponent, root);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Id lv maps to bindings index 2, the slot cast to RecyclerView in the constructor.
        sViewsWithIds.put(R.id.lv, 2);
    }
}
