/*
 * Binds the views of a layout whose root is a FrameLayout to typed fields; it has no variables and
 * observes no data. The constructor has mapBindings fill an eight-slot array. VIEW_ID_MAP places
 * views with ids into slots 1–7 and slot 0 holds the root; each slot is then cast to its field and
 * a rebind is scheduled through invalidateAll(). executeBindings() only clears the dirty flags, so
 * a rebind changes no view. hasPendingBindings() reports true from invalidateAll() until that
 * clear.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.customview.MyNestedScrollView;

public class ActivityHeaderBaseBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so the include table passed to mapBindings is null.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    private static final SparseIntArray VIEW_ID_MAP =
            new SparseIntArray();

    static {
        // Each id maps a view to its slot in the array returned by mapBindings, and the
        // constructor reads the slots by these numbers, so changing a number here means changing
        // the matching index there too.
        VIEW_ID_MAP.put(R.id.mns_base, 1);
        VIEW_ID_MAP.put(R.id.header_container, 2);
        VIEW_ID_MAP.put(R.id.container, 3);
        VIEW_ID_MAP.put(R.id.ll_error_refresh, 4);
        VIEW_ID_MAP.put(R.id.ll_progress_bar, 5);
        VIEW_ID_MAP.put(R.id.img_progress, 6);
        VIEW_ID_MAP.put(R.id.title_container, 7);
    }

    /**
     * Starts fully dirty; invalidateAll() then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    public final RelativeLayout containerLayout;
    public final RelativeLayout headerContainer;
    public final ImageView progressImage;
    public final LinearLayout errorRefreshLayout;
    public final LinearLayout progressBarLayout;
    public final MyNestedScrollView scrollView;
    public final FrameLayout rootFrame;
    public final RelativeLayout titleContainer;

    public ActivityHeaderBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 covers slot 0 (the root) plus the seven id slots 1–7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP);
        this.containerLayout = (RelativeLayout) bindings[3];
        this.headerContainer = (RelativeLayout) bindings[2];
        this.progressImage = (ImageView) bindings[6];
        this.errorRefreshLayout = (LinearLayout) bindings[4];
        this.progressBarLayout = (LinearLayout) bindings[5];
        this.scrollView = (MyNestedScrollView) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag then ties this binding to the
        // root.
        this.rootFrame.setTag(null);
        this.titleContainer = (RelativeLayout) bindings[7];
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
        // The super constructor was given 0 observable slots and nothing is registered here, so no
        // change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock is what lets hasPendingBindings() report false once a pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHeaderBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_header_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHeaderBaseBinding(bindingComponent, view);
    }
}
