/*
 * Binds a placeholder layout that shows a no-data image. It watches no observable fields and only
 * attaches a click handler from a ViewClickListener to the container. Bit 0x1 marks a new model
 * and 0x2 a full invalidation; either one makes executeBindings rebuild or clear that handler.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;

public class ViewNullDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The no-data image has an id but no bound value, so it is found by id at index 1 and its
        // tag is left alone.
        ViewNullDataBinding.sViewsWithIds.put(R.id.img_nodata, 1);
    }
    
    public final ImageView nodataImage;
    private final RelativeLayout container;
    private ViewClickListener viewModel;
    private ViewNullDataBinding.OnClickListenerImpl mOnClickListener;
    private long mDirtyFlags = -1L;
    
    public ViewNullDataBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ViewNullDataBinding.sIncludes, ViewNullDataBinding.sViewsWithIds);
        this.nodataImage = (ImageView)bindings[1];
        this.container =  (RelativeLayout)bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass attaches the handler.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    public void setViewModel(ViewClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        ViewNullDataBinding.OnClickListenerImpl onClickListenerImpl = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ViewClickListener viewModel = this.viewModel;
        // The cached listener object is reused. With a null model, onClickListenerImpl stays null
        // and the container's click handler is cleared.
        if ((dirtyFlags & 0x3) != 0x0 && viewModel != null) {
            if (this.mOnClickListener == null) {
                onClickListenerImpl = (this.mOnClickListener = new ViewNullDataBinding.OnClickListenerImpl());
            }
            else {
                onClickListenerImpl = this.mOnClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3) != 0x0) {
            this.container.setOnClickListener((View.OnClickListener)onClickListenerImpl);
        }
    }
    
    public static ViewNullDataBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if (!"layout/view_null_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNullDataBinding(dataBindingComponent, view);
    }
    
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private ViewClickListener viewModel;
        
        /**
         * A null model yields null, which lets the caller clear the handler directly.
         */
        public ViewNullDataBinding.OnClickListenerImpl setViewModel(ViewClickListener viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(View view) {
            // Forwards the click to the model from the most recent setViewModel.
            this.viewModel.onClick(view);
        }
    }
}
