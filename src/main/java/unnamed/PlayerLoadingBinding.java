/*
 * Binds a player loading overlay to a BackPressHandler: the root layout is shown or hidden by the
 * handler's visible flag, and the back button calls goBack. It uses three dirty bits: 1 for the
 * observed visible field, 2 for a new handler, and 4 for invalidateAll. executeBindings snapshots
 * and clears them, re-registers the single observable slot and applies the root visibility, wiring
 * the click listener only when bit 4 is set.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class PlayerLoadingBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps six ids to slots 2–7; those views keep their tag, while slots 0 and 1 have theirs
     * cleared.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    private final View.OnClickListener backClickListener;
    private long dirtyFlags = -1L;
    /**
     * May be null; then the root layout is gone and back clicks are ignored.
     */
    private BackPressHandler viewModel;
    public final ImageButton backButton;
    public final ProgressBar loadingProgress;
    public final RelativeLayout loadingAnimLayout;
    public final ImageView appNameImage;
    public final SimpleDraweeView loadingBackground;
    public final SimpleDraweeView sourceImage;
    public final LinearLayout sourceLayout;
    private final RelativeLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.loading_anim_ly, 2);
        viewIdIndexes.put(R.id.loading_bg, 3);
        viewIdIndexes.put(R.id.loading_anim, 4);
        viewIdIndexes.put(R.id.loading_appname, 5);
        viewIdIndexes.put(R.id.source_ly, 6);
        viewIdIndexes.put(R.id.source_img, 7);
    }

    public PlayerLoadingBinding(DataBindingComponent dataBindingComponent, View view) {
        // One observable slot: slot 0, the handler's visible field.
        super(dataBindingComponent, view, 1);
        // Collects 8 views into slots 0–7.
        Object[] views = mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdIndexes);
        this.backButton = (ImageButton) views[1];
        this.backButton.setTag(null);
        this.loadingProgress = (ProgressBar) views[4];
        this.loadingAnimLayout = (RelativeLayout) views[2];
        this.appNameImage = (ImageView) views[5];
        this.loadingBackground = (SimpleDraweeView) views[3];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.sourceImage = (SimpleDraweeView) views[7];
        this.sourceLayout = (LinearLayout) views[6];
        setRootTag(view);
        // Id 1 is never checked: onItemClick treats every click the same.
        this.backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because mask 7 in executeBindings includes it, so one
            // invalidation both wires the back button and refreshes visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    public void setViewModel(BackPressHandler backPressHandler) {
        this.viewModel = backPressHandler;
        synchronized (this) {
            // Bit 2 lies inside mask 7, so a new handler causes its visible field to be re-read
            // and re-registered.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
            case 0:
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingVisible(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int visibility;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean visibleField = null;
        BackPressHandler backPressHandler = this.viewModel;
        if ((7 & flags) != 0) {
            if (backPressHandler != null) {
                visibleField = backPressHandler.visible;
            }
            updateRegistration(0, visibleField);
            // A missing handler or field counts as false, which hides the root layout.
            boolean visible = visibleField != null ? visibleField.get() : false;
            if ((7 & flags) != 0) {
                if (visible) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            visibility = visible ? 0 : 8;
        } else {
            visibility = 0;
        }
        if ((4 & flags) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
        if ((7 & flags) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasHandler;
        BackPressHandler backPressHandler = this.viewModel;
        if (backPressHandler != null) {
            hasHandler = true;
        } else {
            hasHandler = false;
        }
        if (hasHandler) {
            backPressHandler.goBack();
        }
    }

    /**
     * Any tag other than this layout's tag string, including null, raises a RuntimeException.
     */
    public static PlayerLoadingBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/player_loading_0".equals(view.getTag())) {
            return new PlayerLoadingBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
