/*
 * Maps the views of a book-detail layout into public fields. It has no variables or observed
 * values, so its binding pass only clears the dirty flags. The constructor maps six slots and
 * schedules a single pass through invalidateAll.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.selnofen.customview.ExpandableTextView;

public class ActivityBookDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableTextView expandTextView;
    public final RecyclerView relatedBooksList;
    public final TextView startReadView;
    public final ImageButton expandCollapseButton;
    public final TextView expandableText;
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_read, 1);
        sViewsWithIds.put(R.id.expand_text_view, 2);
        sViewsWithIds.put(R.id.expandable_text, 3);
        sViewsWithIds.put(R.id.expand_collapse, 4);
        sViewsWithIds.put(R.id.rv_related_books, 5);
    }

    public ActivityBookDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable ids, which is why onFieldChange returns false for everything.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slots 1 to 5 come from the id map above, and no layouts are
        // included.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are left untouched.
        this.rootLayout.setTag(null);
        this.expandCollapseButton = (android.widget.ImageButton) bindings[4];
        this.expandTextView = (ExpandableTextView) bindings[2];
        this.expandableText = (android.widget.TextView) bindings[3];
        this.relatedBooksList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.startReadView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags is all a pass does here, which makes hasPendingBindings
        // return false again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBookDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout, so the slot casts in the constructor
        // match the view tree.
        if (!"layout/activity_book_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookDetailBinding(bindingComponent, view);
    }
}
