/*
 * Binds a server settings screen to a SettingsPresenter. A status text follows the presenter's
 * observable cache-size string, the included title bar gets the presenter's title bar model, and
 * three rows forward clicks to presenter actions. This class is the item-click callback: each
 * row's listener carries a source id that onItemClick switches on. State changes only set bits in
 * mDirtyFlags, and executeBindings takes and clears them under the lock, touching only the
 * affected views.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ServerSettingBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title layout is the single include, placed in slot 5 of 6. A null sViewsWithIds
        // means no view is looked up by id alone.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {5}, new int[] {R.layout.view_title});
        sViewsWithIds = null;
    }

    public final LinearLayout settingRowOne;
    public final LinearLayout settingRowTwo;
    public final LinearLayout settingRowThree;
    public final ViewTitleBinding titleBar;
    private final TextView statusText;
    // views
    private final LinearLayout serverBox;
    // variables
    private SettingsPresenter viewModel;
    /**
     * Bits: 0x1 cache-size string changed, 0x2 title bar changed, 0x4 presenter replaced, 0x8 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ServerSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the cache-size field and 1 for the included title bar,
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.settingRowOne = (LinearLayout) bindings[4];
        this.settingRowOne.setTag(null);
        this.settingRowTwo = (LinearLayout) bindings[1];
        this.settingRowTwo.setTag(null);
        this.settingRowThree = (LinearLayout) bindings[2];
        this.settingRowThree.setTag(null);
        this.serverBox = (LinearLayout) bindings[0];
        this.serverBox.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.titleBar = (ViewTitleBinding) bindings[5];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0xd, 0xc and 0x8 masks. A full invalidate therefore re-reads the
                // cache-size field and the title model and also re-attaches the three row click
                // listeners.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(SettingsPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd and 0xc but not 0x8. A new presenter refreshes the text and title bar
            // without re-attaching listeners, which read the presenter field at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModeltitleSize((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModeltitleSize(ObservableField<String> ViewModeltitleSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Example: the cache-size string changes, giving 0x1. 0x1 & 0xd is nonzero and
                    // 0x1 & 0xc is zero, so only statusText is rewritten.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(ViewTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 is in none of the masks in executeBindings. The title bar's own updates
                    // are applied when executeBindingsOn runs it at the end of the pass.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock leaves any change arriving
            // mid-pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleSizeGet = null;
        SettingsPresenter viewModel = this.viewModel;
        TitleBarViewModel viewModelTitleBarGet = null;
        ObservableField<String> viewModelTitleSize = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleSize
                    viewModelTitleSize = viewModel.getCacheSizeSubject();
                }
                updateRegistration(0, viewModelTitleSize);

                // With no presenter or no field, null is passed to setTextIfChanged.
                if (viewModelTitleSize != null) {
                    // read viewModel.titleSize.get()
                    viewModelTitleSizeGet = viewModelTitleSize.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleBar
                    viewModelTitleBarGet = viewModel.getTitleBar();
                }
        }
        // Only a full invalidate sets 0x8, so listeners are attached on the first pass and after
        // each invalidateAll, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.settingRowOne.setOnClickListener(this.mCallback0);
            this.settingRowTwo.setOnClickListener(this.mCallback1);
            this.settingRowThree.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindings.setTextIfChanged(this.statusText, viewModelTitleSizeGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBar.setViewModel(viewModelTitleBarGet);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        // Source ids come from the constructor: 3 is the first row, 1 the second, 2 the third.
        // Example: tapping the first row arrives as 3 and calls openAbout.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                SettingsPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click made while no presenter is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showClearCacheDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                SettingsPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same null rule as the other cases: without a presenter the log upload is not
                // started.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.uploadLog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                SettingsPresenter viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAbout();
                }
                break;
            }
        }
    }

    public static ServerSettingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag fails the check instead of throwing
        // NullPointerException; a wrong or absent tag throws here.
        if (!"layout/activity_server_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServerSettingBinding(bindingComponent, view);
    }
}
