/*
 * Binds the "mine" screen: it shows a nickname in a text view, loads an image from the view
 * model's phone value, wires seven rows to view-model click handlers and drives an included
 * progress-bar binding. State flows one way. setViewModel, or a change in an observed
 * MutableValue, sets a bit in mDirtyFlags and requests a rebind, and executeBindings later takes
 * and clears those bits and refreshes only the views whose masks match. Clicks go through
 * PositionClickListener objects, each holding this binding and a number from 1 to 7, which
 * onItemClick switches on to pick the handler. The contained progressBar binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class FragmentMineBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 11 binding slots to match mapBindings below; slot 0, the root, includes the
        // merge_progressbar layout, whose binding lands in slot 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"merge_progressbar"}, new int[]{10}, new int[]{R.layout.merge_progressbar});
        // Null because every view here is located by its binding tag rather than by id.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout liveCard;
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutPlay;
    private final SimpleDraweeView imageView;
    private final TextView titleView;
    private final LinearLayout layoutFavorite;
    private final LinearLayout layoutHistory;
    private final LinearLayout layoutDownload;
    @NonNull
    public final LinearLayout layoutCache;
    @NonNull
    public final LinearLayout layoutSettings;
    @Nullable
    public final MergeProgressbarBinding progressBar;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Not observed itself; only its nickname and phone fields are registered, and that happens
     * during executeBindings.
     */
    private MineViewModel viewModel;
    /**
     * Bits: 0x1 nickname changed, 0x2 progress bar changed, 0x4 phone changed, 0x8 view model
     * replaced, 0x10 full rebind. It starts with all bits set, and the constructor's invalidateAll
     * narrows it to 0x10, which still hits every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.liveCard = (LinearLayout) bindings[9];
        // Clears the tag mapBindings used to find the view.
        this.liveCard.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutPlay = (LinearLayout) bindings[1];
        this.layoutPlay.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.layoutFavorite = (LinearLayout) bindings[4];
        this.layoutFavorite.setTag(null);
        this.layoutHistory = (LinearLayout) bindings[5];
        this.layoutHistory.setTag(null);
        this.layoutDownload = (LinearLayout) bindings[6];
        this.layoutDownload.setTag(null);
        this.layoutCache = (LinearLayout) bindings[8];
        this.layoutCache.setTag(null);
        this.layoutSettings = (LinearLayout) bindings[7];
        this.layoutSettings.setTag(null);
        this.progressBar = (MergeProgressbarBinding) bindings[10];
        // Links the included binding to this one, so its changes report here under local field id
        // 1.
        setContainedBinding(this.progressBar);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; nothing is lost because 0x10 is in
            // every mask.
            mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding too, so both rebind in the same pass.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x2 from the progress bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding report pending.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the model and marks bit 0x8 so both the nickname and phone branches rerun, then
     * schedules the rebind. A null model leads to null text for the title and null passed to the
     * image adapter.
     */
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 nickname, 1 progress bar via setContainedBinding, 2
        // phone. Unknown ids return false, meaning no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableValue<String>) object, fieldId);
            case 1:
                return onChangeProgressBar((MergeProgressbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((MutableValue<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableValue<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 marks the nickname dirty; the other two handlers follow the same rule for
        // their own bits.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProgressBar(MergeProgressbarBinding progressBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableValue<String> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while views are updated sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        MineViewModel viewModel = this.viewModel;
        MutableValue<String> viewModelTitleField = null;
        MutableValue<String> viewModelSubtitle = null;
        String viewModelSubtitleV = null;

        // 0x1d is the union of the nickname mask 0x19 and the phone mask 0x1c; a lone 0x2 from the
        // progress bar skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a nickname change gives flags 0x1. Since 0x1 & 0x19 is nonzero the title is
            // reread, while 0x1 & 0x1c is 0, so the image is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelTitleField = viewModel.nickname;
                }

                // Moves local field 0's listener to the current nickname value, or drops it when
                // the model or field is null, so later changes arrive in onFieldChange.
                updateRegistration(0, viewModelTitleField);

                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.phone;
                }

                // Registers phone under local field 2; its value is what reaches the image adapter
                // below.
                updateRegistration(2, viewModelSubtitle);



                if (viewModelSubtitle != null) {
                    viewModelSubtitleV = viewModelSubtitle.get();
                }
            }
        }
        // Listeners are set only on a full rebind. Swapping the view model needs no rewiring,
        // because onItemClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            // Mapping: liveCard 7, layoutPlay 1, layoutFavorite 2, layoutHistory 3, layoutDownload
            // 4, layoutCache 6, layoutSettings 5.
            this.liveCard.setOnClickListener(mCallback7);
            this.layoutPlay.setOnClickListener(mCallback1);
            this.layoutFavorite.setOnClickListener(mCallback2);
            this.layoutHistory.setOnClickListener(mCallback3);
            this.layoutDownload.setOnClickListener(mCallback4);
            this.layoutCache.setOnClickListener(mCallback6);
            this.layoutSettings.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // viewModelSubtitleV stays null when the model or phone field is null, and that null
            // is passed through.
            FrescoBindingAdapter.setImageUrl(this.imageView, viewModelSubtitleV);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelTitle);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(this.progressBar);
    }

    @Override
    public final void onItemClick(int position, View v) {
        switch (position) {
            case 1:
                MineViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAvatarClick();
                }
                break;
            case 2:
                MineViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onRecordClick();
                }
                break;
            case 3:
                MineViewModel viewModel2 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onMusicClick();
                }
                break;
            case 4:
                MineViewModel viewModel3 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.onBookHistoryClick();
                }
                break;
            case 5:
                MineViewModel viewModel4 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;

                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.onNewsRecordClick();
                }
                break;
            case 6:
                MineViewModel viewModel5 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;

                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel5.onOrderClick();
                }
                break;
            case 7:
                MineViewModel viewModel6 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull6 = false;

                viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull6) {
                    viewModel6.onSettingClick();
                }
                break;
        }
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; any other tag, including null, throws.
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
