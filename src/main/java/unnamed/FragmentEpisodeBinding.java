/*
 * Binds an episode screen made of a back button, a title and a RecyclerView, with an
 * EpisodePresenter as model. Only the back button is wired: executeBindings attaches the click
 * listener when the full-refresh bit is set, and that listener is built with this binding as its
 * callback, so onItemClick hides the episode menu through the current model. The title and
 * RecyclerView are exposed as fields and get no values here. setModel sets bit 1 and requests a
 * rebind, but no view depends on that bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.seltara.crhtv.R;

public class FragmentEpisodeBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    public final android.widget.ImageView backButton;
    public final android.widget.TextView title;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private EpisodePresenter model;
    /**
     * Bit 1 means the model was replaced, bit 2 a full refresh from invalidateAll; -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener;

    public FragmentEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, back button 1, and title 2 and RecyclerView 3 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending bit 1, which no view reads anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void setModel(EpisodePresenter Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public EpisodePresenter getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodePresenter model = this.model;


        // Only bit 2 leads here, so after setModel alone (flags 1) nothing is rebound; the model
        // is instead read at click time in onItemClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceIndex, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        EpisodePresenter model = this.model;


        // With no model set, a click is ignored instead of failing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.hideEpisodeMenu();
        }
    }

    public static FragmentEpisodeBinding bind(View view, DataBindingComponent bindingComponent) {

        // Throws for a null or different tag.
        if (!"layout/fragment_episode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEpisodeBinding(bindingComponent, view);
    }
}
