/*
 * Binds a two-button bottom bar to a BookHistoryItems model. A Boolean showBottom slides the bar
 * in or out and sets its visibility, and the model supplies separate left and right click
 * listeners. Nothing is observed, so only setShowBottom (bit 0x1), setViewModel (0x2) and
 * invalidateAll (0x4) mark work for executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ViewSubBottomBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout bottomLayout;
    private final Button leftButton;
    private final Button rightButton;
    private Boolean showBottom;
    private BookHistoryItems viewModel;
    private long mDirtyFlags = -1L;
    
    public ViewSubBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views: the bar at index 0 and its left and right buttons at 1 and 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomLayout =  (LinearLayout)bindings[0];
        this.bottomLayout.setTag((Object)null);
        this.leftButton = (Button)bindings[1];
        this.leftButton.setTag((Object)null);
        this.rightButton = (Button)bindings[2];
        this.rightButton.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both the 0x5 and 0x6 masks, so the first pass handles animation,
            // visibility and listeners.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    public void setShowBottom(Boolean showBottom) {
        this.showBottom = showBottom;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    public void setViewModel(BookHistoryItems viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can mark this binding dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int mGone = 0;
        boolean show = false;
        View.OnClickListener onClickListener = null;
        View.OnClickListener onClickListener2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Boolean showBottom = this.showBottom;
        final BookHistoryItems viewModel = this.viewModel;
        if ((dirtyFlags & 0x5L) != 0x0) {
            // The Boolean goes through DynamicUtil.safeUnbox, and the result decides GONE (8) or
            // VISIBLE.
            show = DynamicUtil.safeUnbox(showBottom);
            if ((dirtyFlags & 0x5L) != 0x0) {
                if (show) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (show) {
                mGone = 0;
            }
            else {
                mGone = 8;
            }
        }
        // Listeners are refreshed only for a new model or a full invalidation; with a null model
        // both stay null and the buttons' handlers are cleared.
        if ((dirtyFlags & 0x6L) != 0x0 && viewModel != null) {
            onClickListener = viewModel.getLeftClickListener();
            onClickListener2 = viewModel.getRightClickListener();
        }
        if ((dirtyFlags & 0x5L) != 0x0) {
            // The animation starts before the visibility is applied; both run whenever showBottom
            // changes or the binding is fully invalidated.
            BindingAdapters.setBottomAnimation(this.bottomLayout, showBottom);
            this.bottomLayout.setVisibility(mGone);
        }
        if ((dirtyFlags & 0x6L) != 0x0) {
            // Each button gets its own listener from the model, so left and right clicks reach
            // different handlers.
            this.leftButton.setOnClickListener(onClickListener);
            this.rightButton.setOnClickListener(onClickListener2);
        }
    }
    
    public static ViewSubBottomBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted; any other throws a RuntimeException
        // naming the tag it found.
        if (!"layout/view_sub_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSubBottomBinding(dataBindingComponent, view);
    }
}
