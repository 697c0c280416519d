/*
 * Binds a gallery screen whose root includes a gallery_info layout and a view_title layout, each
 * with its own child binding. A GalleryViewModel set here is split into a GalleryInfoViewModel and
 * a TitleBarViewModel, which are handed to the two children, and each child tracks its own
 * observables. invalidateAll, hasPendingBindings and executeBindings also act on both children, so
 * one call on this binding covers the whole tree.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.news.custom.MultiTouchViewPager;

public class GalleryActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout commentLayout;
    public final GalleryInfoBinding galleryInfo;
    public final ViewTitleBinding viewTitle;
    public final MultiTouchViewPager viewPager;

    private GalleryViewModel mViewModel;
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        // Five slots: the root at 0, the two includes at 1 and 2 with their layout resources, and
        // the id-mapped pager and comment layout at 3 and 4.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"gallery_info", "view_title"}, new int[]{1, 2}, new int[]{R.layout.gallery_info, R.layout.view_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_pager, 3);
        VIEWS_WITH_IDS.put(R.id.comment_layout, 4);
    }

    public GalleryActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.commentLayout = (FrameLayout) bindings[4];
        this.galleryInfo = (GalleryInfoBinding) bindings[1];
        // Marks the child as contained in this binding, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.galleryInfo);
        this.viewTitle = (ViewTitleBinding) bindings[2];
        setContainedBinding(this.viewTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (MultiTouchViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 selects the view-model step in executeBindings; the children are invalidated
            // too, so their views refresh in the same pass.
            mDirtyFlags = 0x8L;
        }
        this.galleryInfo.invalidateAll();
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts even when this binding has no bits of its own set.
        if (this.galleryInfo.hasPendingBindings()) {
            return true;
        }
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(GalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes the next pass hand fresh view models to both children.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // Ids 0 and 1 stand for the two included bindings. The 0x1 and 0x2 bits they set do not,
        // on their own, re-pass view models, because executeBindings tests only 0xc.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((ViewTitleBinding) object, i);
            case 1:
                return onChangeGalleryInfoBinding((GalleryInfoBinding) object, i);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(ViewTitleBinding includedBinding, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeGalleryInfoBinding(GalleryInfoBinding GalleryInfoBinding, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GalleryInfoViewModel viewModelInfoViewModel = null;
        TitleBarViewModel viewModelTitleViewModel = null;
        GalleryViewModel viewModel = mViewModel;

        // 0x8 is set on a full rebind, 0x4 when a new view model is set
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelInfoViewModel = viewModel.getHeader();
                viewModelTitleViewModel = viewModel.getTitleViewModel();
            }
        }
        // With a null view model both children receive null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.galleryInfo.setViewModel(viewModelInfoViewModel);
            this.viewTitle.setViewModel(viewModelTitleViewModel);
        }
        // Runs on every pass, so each child flushes its own pending bits here whether or not this
        // binding had any.
        executeBindingsOn(this.galleryInfo);
        executeBindingsOn(this.viewTitle);
    }

    public static GalleryActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gallery_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryActivityBinding(bindingComponent, view);
    }
}
