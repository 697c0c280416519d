/*
 * Binds a DownloadViewModel to a download panel. A progress bar is fed by the model's count and
 * total, and two text views by its status and title. The play container's visibility follows one
 * boolean flag and titleView's visibility follows another. It also nests a header binding that
 * receives headModel. Field callbacks and setViewModel (bit 64) set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears them and updates only views whose mask
 * overlaps. Two position-numbered listeners send taps on the controller bar and check button
 * through onItemClick to the model.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class PlayFgDetailBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(12);
        // The header layout is included at the root (slot 0), and its binding lands in slot 7.
        sIncludes.setIncludes(0, new String[]{"fg_ry_head_detail"}, new int[]{7}, new int[]{R.layout.fg_ry_head_detail});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 8 to 11 and keep their tags; only tag-found views are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.controller, 10);
        sViewsWithIds.put(R.id.check_text, 11);
    }

    public final TextView checkText;
    public final Button checkButton;
    public final RelativeLayout playContainer;
    public final RelativeLayout controllerBar;
    public final RelativeLayout listContainer;
    public final LinearLayout controllerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Created once in the constructor with ids 1 and 2, the values onItemClick switches on.
     */
    private final View.OnClickListener onCheckClick;
    private final View.OnClickListener onPlayClick;
    private final FgRyHeadDetailBinding headDetail;
    private final LinearLayout rootLayout;
    // bits 1-32: observed fields, 128: head model, 256: full rebind
    private long mDirtyFlags;
    /**
     * Passed to the header binding whenever bit 128 or 256 is set, even when it is null.
     */
    private BackViewModel headModel;
    private DownloadViewModel viewModel;

    public PlayFgDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 matches the six observed slots that onFieldChange routes.
        super(bindingComponent, root, 6);
        // Replaced by 256 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] objects = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.playContainer = (RelativeLayout) objects[1];
        this.playContainer.setTag(null);
        this.controllerBar = (RelativeLayout) objects[3];
        this.controllerBar.setTag(null);
        this.checkText = (TextView) objects[11];
        this.listContainer = (RelativeLayout) objects[8];
        this.controllerLayout = (LinearLayout) objects[10];
        this.checkButton = (Button) objects[2];
        this.checkButton.setTag(null);
        this.titleView = (TextView) objects[4];
        this.titleView.setTag(null);
        this.headDetail = (FgRyHeadDetailBinding) objects[7];
        setContainedBinding(this.headDetail);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) objects[9];
        this.progressBar = (ProgressBar) objects[5];
        this.progressBar.setTag(null);
        this.subtitleView = (TextView) objects[6];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Id 2 is attached to the controller bar and leads to onRefresh; id 1 is attached to the
        // check button and leads to onDownloadAll.
        this.onPlayClick = new PositionClickListener(this, 2);
        this.onCheckClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask in executeBindings, so a full rebind refreshes every view and
            // attaches both listeners.
            this.mDirtyFlags = 256;
        }
        // The header binding keeps its own flags and is invalidated separately.
        this.headDetail.invalidateAll();
        requestRebind();
    }

    public void setViewModel(DownloadViewModel viewModel) {
        // Bit 64 is in every field mask (321 to 352), so each field is re-read and re-registered
        // from the new model. The header and listeners are left alone.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts here too, because executeBindings runs it through
        // executeBindingsOn.
        if (this.headDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order is 0 downloadTitle, 1 downloadAllEnabled, 2 downloadCount, 3 totalCount, 4
        // selected and 5 downloadStatus, matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableValue<String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelMax((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelSubtitle((MutableValue<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(MutableValue<String> ViewModelTitle, int fieldId) {
        // Each handler marks its bit only for fieldId 0; other ids return false and leave the
        // flags alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMax(ObservableInt ViewModelMax, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubtitle(MutableValue<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change that arrives mid-bind sets bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MutableValue<String> viewModelTitle = null;
        int viewModelLoadingIntViewGONEViewVISIBLE = 0;
        DownloadViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        BackViewModel headModel = this.headModel;
        int viewModelMaxGet;
        String viewModelSubtitleGet;
        int viewModelCheckedIntViewGONEViewVISIBLE;
        int viewModelProgressGet;
        // 383 is every bit except 128, so a header-model change on its own reads no fields and
        // only reaches the setModel call.
        if ((383 & dirtyFlags) != 0) {
            // 321 = 256|64|1: downloadTitle, which ends up in subtitleView.
            if ((321 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.downloadTitle;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 322 = 256|64|2: downloadAllEnabled controls the play container.
            if ((322 & dirtyFlags) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.downloadAllEnabled;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(1, viewModelLoading);
                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if ((322 & dirtyFlags) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // Example: true gives 0 (View.VISIBLE) and shows the play container; false or a
                // missing model gives 8 (View.GONE).
                viewModelLoadingIntViewGONEViewVISIBLE = viewModelLoadingGet ? 0 : 8;
            }
            // 324 = 256|64|4 for downloadCount, and 328 below is 256|64|8 for totalCount; a
            // missing model or field counts as 0.
            if ((324 & dirtyFlags) != 0) {
                ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.downloadCount;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(2, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                } else {
                    viewModelProgressGet = 0;
                }
            } else {
                viewModelProgressGet = 0;
            }
            if ((328 & dirtyFlags) != 0) {
                ObservableInt viewModelMax;
                if (viewModel != null) {
                    viewModelMax = viewModel.totalCount;
                } else {
                    viewModelMax = null;
                }
                updateRegistration(3, viewModelMax);
                if (viewModelMax != null) {
                    viewModelMaxGet = viewModelMax.get();
                } else {
                    viewModelMaxGet = 0;
                }
            } else {
                viewModelMaxGet = 0;
            }
            // 336 = 256|64|16: selected controls titleView's visibility, visible only when true.
            if ((336 & dirtyFlags) != 0) {
                ObservableBoolean viewModelChecked;
                if (viewModel != null) {
                    viewModelChecked = viewModel.selected;
                } else {
                    viewModelChecked = null;
                }
                updateRegistration(4, viewModelChecked);
                boolean viewModelCheckedGet;
                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                } else {
                    viewModelCheckedGet = false;
                }
                if ((336 & dirtyFlags) != 0) {
                    if (viewModelCheckedGet) {
                        dirtyFlags = 4096 | dirtyFlags;
                    } else {
                        dirtyFlags = 2048 | dirtyFlags;
                    }
                }
                viewModelCheckedIntViewGONEViewVISIBLE = viewModelCheckedGet ? 0 : 8;
            } else {
                viewModelCheckedIntViewGONEViewVISIBLE = 0;
            }
            // 352 = 256|64|32: downloadStatus, which ends up in titleView.
            if ((352 & dirtyFlags) != 0) {
                MutableValue<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.downloadStatus;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
        } else {
            // Defaults for a pass with no field, model or full-rebind bit. None of them is
            // written, because each setter below is guarded by the same mask as its value.
            viewModelCheckedIntViewGONEViewVISIBLE = 0;
            viewModelProgressGet = 0;
            viewModelTitleGet = null;
            viewModelMaxGet = 0;
            viewModelLoadingIntViewGONEViewVISIBLE = 0;
            viewModelSubtitleGet = null;
        }
        if ((322 & dirtyFlags) != 0) {
            this.playContainer.setVisibility(viewModelLoadingIntViewGONEViewVISIBLE);
        }
        // The listeners are final, so they are attached only on a full rebind.
        if ((256 & dirtyFlags) != 0) {
            this.controllerBar.setOnClickListener(this.onPlayClick);
            this.checkButton.setOnClickListener(this.onCheckClick);
        }
        if ((352 & dirtyFlags) != 0) {
            // titleView receives downloadStatus and subtitleView receives downloadTitle, each
            // under its own mask.
            TextViewBindings.setTextIfChanged(this.titleView, viewModelSubtitleGet);
        }
        if ((336 & dirtyFlags) != 0) {
            this.titleView.setVisibility(viewModelCheckedIntViewGONEViewVISIBLE);
        }
        // 384 = 256|128: the header model is handed over on a full rebind or when bit 128 is set.
        if ((384 & dirtyFlags) != 0) {
            this.headDetail.setModel(headModel);
        }
        // Max is applied before progress because ProgressBar clamps progress to its current max.
        // With the default max of 100, a new total of 200 and count of 150 set the other way round
        // would leave the bar at 100.
        if ((328 & dirtyFlags) != 0) {
            this.progressBar.setMax(viewModelMaxGet);
        }
        if ((324 & dirtyFlags) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((321 & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleView, viewModelTitleGet);
        }
        // The header binding runs last, after it has been given its model.
        executeBindingsOn(this.headDetail);
    }

    /**
     * Id 1 calls onDownloadAll and id 2 calls onRefresh. With no model, or with any other id, the
     * click does nothing.
     */
    @Override
    public final void onItemClick(int positionUpdata, View index) {
        boolean viewModelB = true;
        DownloadViewModel viewModel;
        switch (positionUpdata) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelB = false;
                }
                if (viewModelB) {
                    viewModel.onDownloadAll();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelB = false;
                }
                if (viewModelB) {
                    viewModel.onRefresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static PlayFgDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the play_fg_detail layout marker is accepted; any other tag,
        // including null, throws.
        if ("layout/play_fg_detail_0".equals(view.getTag())) {
            return new PlayFgDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
