/*
 * Binds a layout holding one progress bar to a TouchBlockerViewModel. The container frame is shown
 * only while the model's loading flag is true, and the frame gets the model's touch listener.
 * setViewModel and changes to the observed loading flag set bits in a dirty mask, then ask for a
 * rebind. executeBindings takes and clears that mask under the object lock and pushes only the
 * values whose bits are set. The constructor calls invalidateAll, so the first pass pushes
 * everything.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.seltara.crhtv.R;

public class MergeProgressbarBinding extends ViewDataBinding {
    /**
     * There are no included layouts, and the id map names only the one view found by id rather
     * than by tag.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The view with this id goes into slot 1 of the bindings array, which the constructor
        // reads as the progress bar.
        viewIdMap.put(R.id.merge_progress, 1);
    }

    public final ProgressBar progressBar;
    public final FrameLayout progressContainer;
    private TouchBlockerViewModel viewModel;
    // 0x1 loading changed, 0x2 view model set, 0x4 full rebind
    private long dirtyFlags = -1;

    public MergeProgressbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single observable slot, id 0, that updateRegistration and
        // onFieldChange use for the loading flag.
        super(bindingComponent, root, 1);
        // mapBindings fills a two-slot array: slot 0 is the root frame and slot 1 is the progress
        // bar found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressContainer = (FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings set the visibility and the
        // touch listener even before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of every mask tested in executeBindings, so a full pass updates both the
            // frame's visibility and its listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(TouchBlockerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies in both the 0x7 and 0x6 masks, so a new model refreshes both the
            // loading-based visibility and the touch listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the loading ObservableBoolean registered in executeBindings; any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            // Copying and zeroing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for another pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TouchBlockerViewModel viewModel = this.viewModel;
        int viewModelLoadingVISIBLEViewGONE = 0;
        android.view.View.OnTouchListener viewModelTouchInterceptor = null;
        boolean viewModelLoading = false;
        ObservableBoolean viewModelLoadingGet = null;

        // Example: after only a loading toggle the mask is 0x1, so the visibility is recomputed,
        // but 0x1 & 0x6 is 0 and the touch listener is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingGet = viewModel.getLoading();
                }
                // The current model's flag, or null when there is no model, goes into slot 0, so
                // later set() calls on that flag reach onFieldChange.
                updateRegistration(0, viewModelLoadingGet);


                if (viewModelLoadingGet != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoadingGet.get();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelLoading) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.loading ? View.VISIBLE : View.GONE
                viewModelLoadingVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The touch listener depends only on the model, so a loading change alone does not
            // re-read it.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.touchInterceptor
                viewModelTouchInterceptor = viewModel.getTouchInterceptor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setTouchListener(this.progressContainer, viewModelTouchInterceptor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null flag, loading stays false and the frame is set to GONE.
            this.progressContainer.setVisibility(viewModelLoadingVISIBLEViewGONE);
        }
    }

    public static MergeProgressbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with a null
        // tag, throws.
        if (!"layout/merge_progressbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MergeProgressbarBinding(bindingComponent, view);
    }
}
