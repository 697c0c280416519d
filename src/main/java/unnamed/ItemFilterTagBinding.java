/*
 * Binds one filter-tag row, showing a TagItemViewModel's title in a text view and colouring that
 * text by its selected state. setFilterTag stores the model, while the title and selected
 * observables are registered in executeBindings under local ids 0 and 1. Each source sets its own
 * dirty bit, so a title change rewrites only the text and a selection change only the color. A
 * click on the root layout reaches onItemClick, which calls select on the current tag.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ItemFilterTagBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final SparseIntArray sViewsWithIds = null;

    public final TextView nameText;
    private final RelativeLayout rootLayout;

    private TagItemViewModel mFilterTag;
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a title change, 0x2 a selected change, 0x4 a new tag from setFilterTag and 0x8
     * a full rebind.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;

    public ItemFilterTagBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots back local ids 0, the title, and 1, the selected flag.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 0x8 is in every view mask, so a full rebind
            // refreshes the text, the color and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void setFilterTag(TagItemViewModel FilterTag) {
        // The tag itself is not registered here; its title and selected fields are registered when
        // executeBindings reads them.
        this.mFilterTag = FilterTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public TagItemViewModel getFilterTag() {
        return mFilterTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title field registered in executeBindings, and local id 1 is
                // the selected flag.
                return onChangeTagName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTagSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagName(ObservableField<String> TagName, int fieldId) {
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
    private boolean onChangeTagSelected(ObservableBoolean TagSelected, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int TagNameColor = 0;
        java.lang.String TagNameTitle = null;
        ObservableField<java.lang.String> TagName = null;
        boolean tagSelected = false;
        TagItemViewModel filterTag = mFilterTag;

        // 0xf is the OR of all four bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined. For example, a title change alone sets 0x1: it
            // passes this test, but 0x1 & 0xe is 0, so the color is not recomputed.
            if((dirtyFlags & 0xdL) != 0) {

                    if (filterTag != null) {
                        // read filterTag.title
                        TagName = filterTag.title;
                    }
                // Slot 0 is pointed at the current tag's title field each time this path runs,
                // including after setFilterTag.
                updateRegistration(0, TagName);

                    if (TagName != null) {
                        // read filterTag.title.get()
                        TagNameTitle = TagName.get();
                    }
            }
            if((dirtyFlags & 0xeL) != 0) {

                    // read filterTag.selected
                    ObservableBoolean TagSelected = (filterTag != null) ? filterTag.selected : null;
                // Slot 1 is likewise pointed at the current tag's selected field. A null tag
                // passes null, and the text then shows the unselected color.
                updateRegistration(1, TagSelected);

                    if (TagSelected != null) {
                        // read filterTag.selected.get()
                        tagSelected = TagSelected.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(tagSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read filterTag.selected.get() ? @color/theme_color : @color/home_top_tab_text_color
                    TagNameColor = ((tagSelected) ? (getColorFromResource(nameText, R.color.theme_color)) : (getColorFromResource(nameText, R.color.home_top_tab_text_color)));
            }
        }
        // setFilterTag sets only 0x4, so the listener is attached only by a full rebind and stays
        // in place across tag swaps.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, TagNameTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.nameText.setTextColor(TagNameColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // filterTag != null
        boolean filterTagJavaLangObjectNull = false;
        // filterTag
        TagItemViewModel filterTag = mFilterTag;


        // Clicks before a tag is set are ignored.
        filterTagJavaLangObjectNull = (filterTag) != (null);
        if (filterTagJavaLangObjectNull) {


            filterTag.select();
        }
    }
    public static ItemFilterTagBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws.
        if (!"layout/item_filter_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFilterTagBinding(bindingComponent, view);
    }

}
