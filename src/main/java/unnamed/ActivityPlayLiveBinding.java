/*
 * Binds the live-play layout, which has no view model of its own: it maps four slots and forwards
 * all binding work to the included player layout. Its own flags only record a full refresh (0x2)
 * or a change reported by the player binding (0x1), and executeBindings simply clears them and
 * runs the player binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.play.view.PlayerChildViewContainer;

public class ActivityPlayLiveBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final PlayerChildViewContainer childViewContainer;
    private final RelativeLayout rootLayout;
    public final RelativeLayout playContainer;
    public final PlayerBinding playerView;
    private long mDirtyFlags = -1L;

    public ActivityPlayLiveBinding(DataBindingComponent bindingComponent, View root) {
        // 1 matches the single local field id handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the included player, 2 the child view container and 3 the play
        // container.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.childViewContainer = (PlayerChildViewContainer) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playContainer = (RelativeLayout) bindings[3];
        this.playerView = (PlayerBinding) bindings[1];
        setContainedBinding(this.playerView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 for this binding and invalidates the player binding so that both re-run on the next
     * pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        playerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only slot 0 with fieldId 0 marks bit 0x1; anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayer((PlayerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayer(PlayerBinding Player, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * The snapshot is taken only to clear the pending bits; no view here depends on it, and the
     * pass goes straight to the player binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
// batch finished
        executeBindingsOn(playerView);
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // The player layout is included under the root and lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"player"},
            new int[] {1},
            new int[] {R.layout.player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_view_container, 2);
        sViewsWithIds.put(R.id.play_container, 3);
    }

    /**
     * Throws RuntimeException unless the root's tag equals this layout's tag string.
     */
    public static ActivityPlayLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_play_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayLiveBinding(bindingComponent, view);
    }
}
