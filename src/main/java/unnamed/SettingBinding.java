/*
 * Binds a settings screen whose only data-driven part is the included title bar, which receives
 * the title bar model of a SettingViewModel. The other views (checkboxes, rows, texts and a
 * progress bar) are only looked up and exposed as public fields for callers to wire up. Setters
 * and the title bar's change callback set bits in mDirtyFlags, and executeBindings applies and
 * clears them under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class SettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 18 slots: the root in 0, the included title layout in 1, and 16 views found by id in 2
        // through 17, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_my_record, 2);
        sViewsWithIds.put(R.id.cbx_netprompt, 3);
        sViewsWithIds.put(R.id.divider_above_app, 4);
        sViewsWithIds.put(R.id.layout_mobile_download, 5);
        sViewsWithIds.put(R.id.cbx_mobile_download, 6);
        sViewsWithIds.put(R.id.layout_download, 7);
        sViewsWithIds.put(R.id.layout_dlna, 8);
        sViewsWithIds.put(R.id.layout_updata, 9);
        sViewsWithIds.put(R.id.layout_clearCache, 10);
        sViewsWithIds.put(R.id.file_size, 11);
        sViewsWithIds.put(R.id.layout_play_url_level, 12);
        sViewsWithIds.put(R.id.url_level, 13);
        sViewsWithIds.put(R.id.feedback, 14);
        sViewsWithIds.put(R.id.mark, 15);
        sViewsWithIds.put(R.id.layout_about, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }

    public final CheckBox cbxMobileDownload;
    public final CheckBox cbxNetPrompt;
    public final View dividerAboveApp;
    public final LinearLayout feedback;
    public final TextView fileSize;
    public final LinearLayout layoutAbout;
    public final LinearLayout layoutClearCache;
    public final LinearLayout layoutDlna;
    public final LinearLayout layoutDownload;
    public final LinearLayout layoutMobileDownload;
    public final LinearLayout layoutMyRecord;
    public final LinearLayout layoutPlayUrlLevel;
    public final LinearLayout layoutUpdata;
    public final LinearLayout mark;
    public final ProgressBar progressBar;
    public final ViewTitleBinding titleBar;
    public final TextView urlLevel;
    // views
    private final RelativeLayout rootLayout;
    // variables
    private SettingViewModel viewModel;
    /**
     * Bits: 0x1 title bar changed, 0x2 view model replaced, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // A single observable slot, 0, which onFieldChange uses for the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cbxMobileDownload = (CheckBox) bindings[6];
        this.cbxNetPrompt = (CheckBox) bindings[3];
        this.dividerAboveApp = (View) bindings[4];
        this.feedback = (LinearLayout) bindings[14];
        this.fileSize = (TextView) bindings[11];
        this.layoutAbout = (LinearLayout) bindings[16];
        this.layoutClearCache = (LinearLayout) bindings[10];
        this.layoutDlna = (LinearLayout) bindings[8];
        this.layoutDownload = (LinearLayout) bindings[7];
        this.layoutMobileDownload = (LinearLayout) bindings[5];
        this.layoutMyRecord = (LinearLayout) bindings[2];
        this.layoutPlayUrlLevel = (LinearLayout) bindings[12];
        this.layoutUpdata = (LinearLayout) bindings[9];
        this.mark = (LinearLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[17];
        this.titleBar = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.urlLevel = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x6 mask, so the next pass re-reads the title model. The
                // included binding is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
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

    public void setViewModel(SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 also lies in 0x6, so a new model (or null) is pushed to the title bar on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ViewTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A title bar change sets 0x1, which misses the 0x6 mask. Such a pass skips
                    // setViewModel and only runs the included binding.
                    mDirtyFlags |= 0x1L;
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
            // Reading and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel viewModelTitleBarGet = null;
        SettingViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // With no model, null is handed to the title bar.
                if (viewModel != null) {
                    // read viewModel.titleBar
                    viewModelTitleBarGet = viewModel.getTitleBar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setViewModel(viewModelTitleBarGet);
        }
        // Runs after the title model is set, so the included binding applies it in this same pass.
        executeBindingsOn(titleBar);
    }

    public static SettingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag fails the check instead of throwing
        // NullPointerException; a wrong or absent tag ends in this exception.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
