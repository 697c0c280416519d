/*
 * Keeps the about screen in step with AboutViewModel. Observable changes and setter calls set bits
 * in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings snapshots and
 * clears the bits under the lock, then updates only the views whose bits are set. The included
 * title bar is driven by the same pass and is checked together with this binding for pending work.
 * Taps on the version text reach onItemClick through a PositionClickListener.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

/**
 * Binding for the about screen: the title bar (its right-hand part, the server menu anchor, shows
 * only while serverMenuVisible is set) and the version text, whose taps go to onVersionTapped.
 * Dirty bits: 0x1 versionText, 0x2 serverMenuVisible, 0x4 included title bar, 0x8 view model,
 * 0x10 full rebind.
 */
public class ActivityAboutBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three binding slots. Slot 0, the root, includes view_title, which mapBindings
        // places in slot 2 as a ViewTitleBinding.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    public final TextView versionText;
    public final ViewTitleBinding titleView;
    private final View.OnClickListener versionClickListener;
    private AboutViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.titleView = (ViewTitleBinding) bindings[2];
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Created once here, and attached to versionText only on a full rebind.
        versionClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included title bar is invalidated as well, so a full rebind also redraws it.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleView.hasPendingBindings();
    }

    public void setViewModel(AboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model dirties both the version text and the title-bar parts, since both
            // masks in executeBindings include 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public AboutViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) is tracked; any other property id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // localFieldId is the slot given to updateRegistration: 0 is the version text field
            // and 1 is the menu flag.
            switch (localFieldId) {
                case 0:
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1:
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2:
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set raises new bits and a new rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = this.viewModel;
        ObservableField<SpannableString> versionTextField = null;
        SpannableString versionTextValue = null;
        ObservableBoolean serverMenuVisible = null;
        boolean serverMenuVisibleValue = false;
        TitleBarViewModel titleBar = null;

        // 0x19 covers a full rebind, the view model or the version text. Example: after
        // setViewModel the flags are 0x8, so 0x8 & 0x19 = 0x8 and the text is rebound; 0x8 & 0x1a
        // is also nonzero, so the title bar is rebound too.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                versionTextField = viewModel.getVersionText();
            }
            // Moves the listener registration to the current field. With no view model it is null,
            // which drops the old registration and leaves the text null.
            updateRegistration(0, versionTextField);
            if (versionTextField != null) {
                versionTextValue = versionTextField.get();
            }
        }
        // 0x1a covers a full rebind, the view model or the menu flag. With no view model, the menu
        // flag falls back to false.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                serverMenuVisible = viewModel.getServerMenuVisible();
            }
            updateRegistration(1, serverMenuVisible);
            if (serverMenuVisible != null) {
                serverMenuVisibleValue = serverMenuVisible.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
            titleBar = viewModel.getTitleBar();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.versionText.setOnClickListener(versionClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.versionText.setText(versionTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleView.setVisible(serverMenuVisibleValue);
        }
        // The title bar reads its click listener when its view model is set, so it is set again
        // when the server menu (and with it the menu listener) appears.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleView.setViewModel(titleBar);
        }
        // Runs the title bar's own pending bindings in the same pass, after its visibility and
        // view model have been set.
        executeBindingsOn(titleView);
    }

    @Override
    public final void onItemClick(int position, View view) {
        AboutViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onVersionTapped();
        }
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so a wrong view fails here rather
        // than in a later cast.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
