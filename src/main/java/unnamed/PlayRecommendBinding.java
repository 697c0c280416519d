/*
 * Binds a list holder to a layout with a header, a title and a recycler, and its only bound effect
 * is the root layout's visibility: GONE when the holder's items list is null or empty, VISIBLE
 * otherwise. Setters, invalidateAll and list-change callbacks OR bits into mDirtyFlags and then
 * request a rebind. executeBindings takes and clears those bits under the lock, re-reads
 * viewModel.items, registers it under local id 0 so later list changes come back through
 * onFieldChange, and then sets the visibility.
 */
package unnamed;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class PlayRecommendBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 holds the root layout, so
     * these start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recommend_recycler, 3);
    }
    // views
    public final RelativeLayout headLayout;
    private final LinearLayout rootLayout;
    public final RecyclerView recommendRecycler;
    public final TextView titleView;
    // variables
    private ItemListHolder viewModel;

    /**
     * Dirty bits: 0x1 items list changed, 0x2 view model replaced, 0x4 full refresh. The starting
     * -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PlayRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed field ids, matching the single case 0 in onFieldChange; 4 is
        // the size of the mapped array.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendRecycler = (RecyclerView) bindings[3];
        this.titleView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x4 alone already falls inside the 0x7 mask, so the
            // next pass recomputes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setViewModel(ItemListHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 also falls inside the 0x7 mask, so a new holder re-reads and re-registers its
            // items list.
            mDirtyFlags |= 0x2L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecommends((ObservableList<ContentItem>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the list dirty; any other id returns false and leaves the flags as they
     * were.
     */
    private boolean onChangeViewModelRecommends(ObservableList<ContentItem> viewModelRecommends, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while this pass runs stay in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRecommendsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelRecommendsEmpty = false;
        ObservableList<ContentItem> viewModelRecommends = null;
        int viewModelRecommendsSize = 0;
        ItemListHolder viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelRecommends = viewModel.items;
                }
                // Called even when the list is null, so local id 0 follows whatever list the
                // current holder has.
                updateRegistration(0, viewModelRecommends);

                // A null list leaves the size at 0, so null and empty both count as empty; for
                // example a size of 3 gives false and the root stays VISIBLE.
                if(viewModelRecommends != null) {
                    // read viewModel.items.size()
                    viewModelRecommendsSize = viewModelRecommends.size();
                }
                // read viewModel.items.size() < 1
                viewModelRecommendsEmpty = viewModelRecommendsSize < 1;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRecommendsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // the whole section is hidden when there is nothing to show
                viewModelRecommendsEmptyViewGONEViewVISIBLE = viewModelRecommendsEmpty?View.GONE:View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                this.rootLayout.setVisibility(viewModelRecommendsEmptyViewGONEViewVISIBLE);
        }
    }
    public static PlayRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly this layout string; any other tag, including
        // null, throws before a binding is built.
        if (!"layout/play_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayRecommendBinding(bindingComponent, view);
    }
}
