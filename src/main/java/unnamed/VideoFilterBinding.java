/*
 * Binds a video filter screen. The included title bar receives a TitleBarViewModel, while the
 * filter tag container, swipe-to-load layout, recycler view and load-more footer are exposed as
 * public fields for callers. The title model setter marks the binding dirty and requests a rebind,
 * and executeBindings then passes the stored model to the title bar and runs the included binding.
 * The filter requester setter only stores its value.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seltara.crhtv.R;
import com.selnofen.customview.SwipeToLoadMoreView;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

public class VideoFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 6 slots: the root in 0, the title include in 1, and four id-mapped views in 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_tags_container, 2);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 3);
        sViewsWithIds.put(R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 5);
    }

    public final LinearLayout filterTagsContainer;
    public final SwipeToLoadMoreView loadMoreFooter;
    // views
    public final RecyclerView recyclerView;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final ViewTitleBinding titleBar;
    private final LinearLayout rootLayout;
    // variables
    private FilterRequester filterViewModel;
    private TitleBarViewModel videoModel;
    /**
     * Bits: 0x1 title bar changed, 0x4 title model replaced, 0x8 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public VideoFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.filterTagsContainer = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadMoreFooter = (SwipeToLoadMoreView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[3];
        this.titleBar = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in the 0xc mask, so a full invalidate re-sends the current title model.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setFilterRequester(FilterRequester FilterViewModel) {
        // Sets no dirty bit and requests no rebind, so calling this alone starts no binding pass.
        this.filterViewModel = FilterViewModel;
    }

    public void setTitleViewModel(TitleBarViewModel VideoModel) {
        this.videoModel = VideoModel;
        synchronized (this) {
            // 0x4 is inside the 0xc mask, so the next pass hands the new model, null included, to
            // the title bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((ViewTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(ViewTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 misses 0xc, so a title bar change only reruns the included binding.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps changes signalled during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        TitleBarViewModel videoModel = this.videoModel;

        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBar.setViewModel(videoModel);
        }
        // Runs after setViewModel, so the included binding binds the model it was just given.
        executeBindingsOn(titleBar);
    }

    public static VideoFilterBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag fails the check instead of throwing
        // NullPointerException; any mismatch throws here.
        if (!"layout/activity_video_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoFilterBinding(bindingComponent, view);
    }
}
