/*
 * Binds a video container layout to a PlayerInfoViewModel: the constructor looks up the views,
 * wraps the back, share and more buttons in PositionClickListener instances and forces a first
 * full bind. Six observable fields of the view model (title, buttonVisible, loadingVisible,
 * shareVisible, cover, channelVisible) are registered under local ids 0 to 5, and a change to one
 * sets its own bit from 0x1 to 0x20 in mDirtyFlags. A new view model sets 0x40 and invalidateAll
 * sets 0x80. executeBindings takes and clears those bits under the object lock and pushes to the
 * views only the values whose bits are set. Clicks come back through onItemClick, which forwards
 * them to the current view model if there is one.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.selnofen.customview.nestedscrollview.NestedScrollView;

public class FragmentVideoContainerBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps plain view ids to slots 6 to 10 of the array that mapBindings returns; slots 0 to 5
     * hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final FrameLayout adBanner;
    public final LinearLayout buttonLayout;
    public final NestedScrollView nestedScrollView;

    private PlayerInfoViewModel mViewModel;
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Built once in the constructor and attached only on a full rebind (bit 0x80); each listener
     * carries the source id that onItemClick switches on.
     */
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener shareClickListener;

    public final RelativeLayout videoTitleLayout;
    public final TabLayout tabLayout;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final TextView titleText;
    public final ImageView moreButton;
    public final RelativeLayout channelLayout;
    public final ViewPager viewPager;

    static {
        VIEWS_WITH_IDS.put(R.id.video_title_layout, 6);
        VIEWS_WITH_IDS.put(R.id.button_layout, 7);
        VIEWS_WITH_IDS.put(R.id.ad_banner, 8);
        VIEWS_WITH_IDS.put(R.id.ll_nested_scroll, 9);
        VIEWS_WITH_IDS.put(R.id.viewpager, 10);
    }

    public FragmentVideoContainerBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable fields tracked, matching the local ids 0 to 5 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 6);
        // Asks for 11 slots, and indexes 0 to 10 are read below; each cast throws
        // ClassCastException if the view in that slot has another type.
        Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.adBanner = (FrameLayout) bindings[8];
        this.buttonLayout = (LinearLayout) bindings[7];
        this.nestedScrollView = (NestedScrollView) bindings[9];
        this.videoTitleLayout = (RelativeLayout) bindings[0];
        // Views that receive bound values or clicks have their lookup tag cleared once found,
        // while the id-table views in slots 6 to 10 keep theirs.
        this.videoTitleLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[5];
        this.tabLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.shareButton = (ImageView) bindings[2];
        this.shareButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.moreButton = (ImageView) bindings[3];
        this.moreButton.setTag(null);
        this.channelLayout = (RelativeLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[10];
        setRootTag(root);
        // Ids 3, 1 and 2 are the cases in onItemClick; the listeners are created before
        // invalidateAll so that they exist when the first pass attaches them.
        this.moreClickListener = new PositionClickListener(this, 3);
        this.backClickListener = new PositionClickListener(this, 1);
        this.shareClickListener = new PositionClickListener(this, 2);
        // Sets 0x80, so the first executeBindings pass refreshes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to any pending bits; 0x80 alone is enough because every
            // mask in executeBindings includes it.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * May be called with null, and executeBindings then applies defaults: no title, moreButton and
     * tabLayout GONE, backButton VISIBLE, and shareButton unselected with a null drawable.
     */
    public void setViewModel(PlayerInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a new view model re-reads and
            // re-registers all six fields, but the click listeners are not reattached.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // localFieldId is the id given to updateRegistration in executeBindings, so 2 is the
        // loadingVisible field and 3 the shareVisible field; a true result means a dirty bit was
        // set.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, i);
            case 1:
                return onChangeButtonVisible((ObservableBoolean) object, i);
            case 2:
                return onChangeShareVisible((ObservableBoolean) object, i);
            case 3:
                return onChangeMoreVisible((ObservableBoolean) object, i);
            case 4:
                return onChangeIcon((ObservableField<Drawable>) object, i);
            case 5:
                return onChangeChannelVisible((ObservableBoolean) object, i);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ObservableString, int i) {
        // Only property id 0 is acted on; any other id leaves the flags alone and returns false.
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeButtonVisible(ObservableBoolean ObservableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * Receives local id 2, the loadingVisible field, and sets 0x4, the bit that drives backButton
     * visibility.
     */
    private boolean onChangeShareVisible(ObservableBoolean ObservableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    /**
     * Receives local id 3, the shareVisible field; 0x8 drives the selected state of shareButton.
     */
    private boolean onChangeMoreVisible(ObservableBoolean ObservableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }

    /**
     * 0x10 drives the drawable shown in shareButton.
     */
    private boolean onChangeIcon(ObservableField<Drawable> drawable, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }

    /**
     * 0x20 drives tabLayout visibility.
     */
    private boolean onChangeChannelVisible(ObservableBoolean ObservableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable viewModelIconGet = null;
        int channelVisibleViewModelChannelVisibleViewVisibleViewGone = 0;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        int viewModelButtonVisibleIntJavaLangObjectNullViewModelButtonVisibleViewMgone = 0;
        ObservableField<Drawable> viewModelIcon = null;
        ObservableBoolean viewModelButtonVisible = null;
        PlayerInfoViewModel viewModel = mViewModel;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        int viewModelLoadingIntJavaLangObjectNullViewModelLoadingViewMgoneViewModelLoadingViewVisible = 0;
        boolean viewModelChannelVisibleGet = false;
        ObservableBoolean viewModelChannelVisible = null;
        boolean viewModelShareVisibleGet = false;
        ObservableBoolean viewModelShareVisible = null;
        // 0x80 is set on a full rebind, 0x40 when a new view model is set
        if ((dirtyFlags & 0xc1) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // Called even when viewModelTitle is null, so a view model replaced by null stops
            // being observed for this field.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xc2) != 0) {
            if (viewModel != null) {
                viewModelButtonVisible = viewModel.buttonVisible;
            }
            updateRegistration(1, viewModelButtonVisible);
            boolean viewModelButtonVisibleGetJavaLangObjectNullViewModelButtonVisibleGet = (viewModelButtonVisible != null ? viewModelButtonVisible.get() : false);
            if ((dirtyFlags & 0xc2) != 0) {
                if (viewModelButtonVisibleGetJavaLangObjectNullViewModelButtonVisibleGet) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            // A false value or a missing observable hides moreButton with GONE, which also frees
            // its layout space.
            viewModelButtonVisibleIntJavaLangObjectNullViewModelButtonVisibleViewMgone = viewModelButtonVisibleGetJavaLangObjectNullViewModelButtonVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc4) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loadingVisible;
            }
            updateRegistration(2, viewModelLoading);
            // When loading is true backButton is GONE, and when it is false or missing it is
            // VISIBLE.
            viewModelLoadingGet = (viewModelLoading != null ? viewModelLoading.get() : false);
            if ((dirtyFlags & 0xc4) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
            viewModelLoadingIntJavaLangObjectNullViewModelLoadingViewMgoneViewModelLoadingViewVisible = viewModelLoadingGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc8) != 0) {
            if (viewModel != null) {
                viewModelShareVisible = viewModel.shareVisible;
            }
            updateRegistration(3, viewModelShareVisible);
            viewModelShareVisibleGet = (viewModelShareVisible != null ? viewModelShareVisible.get() : false);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            if (viewModel != null) {
                viewModelIcon = viewModel.cover;
            }
            updateRegistration(4, viewModelIcon);
            if (viewModelIcon != null) {
                viewModelIconGet = viewModelIcon.get();
            }
        }
        if ((dirtyFlags & 0xe0) != 0) {
            if (viewModel != null) {
                viewModelChannelVisible = viewModel.channelVisible;
            }
            updateRegistration(5, viewModelChannelVisible);
            viewModelChannelVisibleGet = (viewModelChannelVisible != null ? viewModelChannelVisible.get() : false);
            if ((dirtyFlags & 0xe0) != 0) {
                if (viewModelChannelVisibleGet) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            channelVisibleViewModelChannelVisibleViewVisibleViewGone = viewModelChannelVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xe0) != 0) {
            this.tabLayout.setVisibility(channelVisibleViewModelChannelVisibleViewVisibleViewGone);
        }
        // Attached only on a full rebind; the listeners read mViewModel at click time, so a later
        // setViewModel needs no reattach.
        if ((dirtyFlags & 0x80) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            this.backButton.setVisibility(viewModelLoadingIntJavaLangObjectNullViewModelLoadingViewMgoneViewModelLoadingViewVisible);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            this.shareButton.setImageDrawable(viewModelIconGet);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            ViewUtils.setViewSelected(this.shareButton, viewModelShareVisibleGet);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            // Receives null when there is no view model or no title.
            TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            this.moreButton.setVisibility(viewModelButtonVisibleIntJavaLangObjectNullViewModelButtonVisibleViewMgone);
        }
    }

    // source ids: 1 back, 2 share, 3 more
    @Override
    public final void onItemClick(int mSourceId, View callbackArg0) {
        switch (mSourceId) {
            case 1: {
                // mViewModel is read into a local once, and with no view model set the click is
                // dropped.
                PlayerInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                PlayerInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 3: {
                PlayerInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreClick();
                }
                break;
            }
        }
    }

    public static FragmentVideoContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view, including one with no tag,
        // is rejected with a RuntimeException before any lookup.
        if (!"layout/fragment_video_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoContainerBinding(bindingComponent, view);
    }
}
