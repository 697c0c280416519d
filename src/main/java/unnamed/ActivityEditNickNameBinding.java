/*
 * Binds a nickname-editing screen to a NicknameEditPresenter through the data binding runtime. The
 * presenter's nickname text, loading flag and title bar drive an EditText, the visibility of an
 * included progress bar and an included title binding. Changes set bits in mDirtyFlags through
 * setViewModel, invalidateAll or the onChange handlers reached from onFieldChange. A later
 * executeBindings pass reads and clears those bits and updates only the matching views. Typing
 * flows back into the presenter through nickNameCallback, and the clear and confirm buttons reach
 * onClear and onSubmit through onItemClick; with no presenter set, every one of these paths skips
 * its work.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

/**
 * Implementing ItemClickCallback lets both button listeners feed one onItemClick switch keyed by
 * click id.
 */
public class ActivityEditNickNameBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no expressions to slots 7 and 8 of the bindings array, so the
     * constructor can still pick them out.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmButton;
    public final ImageButton clearButton;
    private final FrameLayout mboundView3;
    private final LinearLayout mboundView4;
    public final TextView titleText;
    public final MergeProgressbarBinding progressBar;
    public final ViewTitleBinding viewTitle;
    public final EditText nickNameEdit;
    public final RelativeLayout nameLayout;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private NicknameEditPresenter viewModel;
    /**
     * Return leg of the two-way text binding: on each change it copies the EditText's current text
     * into viewModel.nickname, and drops it when the presenter or its nickname field is null.
     */
    private InverseBindingListener nickNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasTarget = false;
            String nickName = TextViewBindings.getText(nickNameEdit);
            NicknameEditPresenter viewModel = ActivityEditNickNameBinding.this.viewModel;
            hasTarget = viewModel != null;
            if(hasTarget) {
                ObservableField<String> viewModelNickname = viewModel.nickname;
                hasTarget = viewModelNickname != null;
                if(hasTarget) {
                    viewModelNickname.set(nickName);
                }
            }

        }
    };
    /**
     * Bits: 1 loading, 2 nickname, 4 viewTitle, 8 progressBar, 16 viewModel, 32 everything. The
     * field starts with all bits set, but the constructor's invalidateAll replaces that with 32.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are nine binding slots. The progress bar is included under the view in slot 0 and
        // lands in slot 6; the title is included under slot 1 and lands in slot 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = new String[]{"merge_progressbar"};
        int[] indexes = new int[]{6};
        int[] layoutIds = new int[]{R.layout.merge_progressbar};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        layouts = new String[]{"view_title"};
        indexes = new int[]{5};
        layoutIds = new int[]{R.layout.view_title};
        includes.setIncludes(1, layouts, indexes, layoutIds);
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.update_name, 7);
        sViewsWithIds.put(R.id.nn, 8);
    }

    public ActivityEditNickNameBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable local field ids, 0 to 3, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4);
        // Returns the nine views and included bindings by slot; each cast below depends on that
        // slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        Button confirm = (Button)bindings[4];
        this.confirmButton = confirm;
        this.confirmButton.setTag((Object) null);
        ImageButton clear = (ImageButton)bindings[3];
        this.clearButton = clear;
        this.clearButton.setTag((Object) null);
        FrameLayout rootLayout = (FrameLayout)bindings[0];
        this.mboundView3 = rootLayout;
        this.mboundView3.setTag((Object) null);
        LinearLayout contentLayout = (LinearLayout)bindings[1];
        this.mboundView4 = contentLayout;
        this.mboundView4.setTag((Object) null);
        TextView title = (TextView)bindings[8];
        this.titleText = title;
        MergeProgressbarBinding progress = (MergeProgressbarBinding)bindings[6];
        this.progressBar = progress;
        // Marks the included binding as contained; executeBindings still runs it explicitly at the
        // end of each pass.
        this.setContainedBinding(this.progressBar);
        ViewTitleBinding titleBinding = (ViewTitleBinding)bindings[5];
        this.viewTitle = titleBinding;
        this.setContainedBinding(this.viewTitle);
        EditText nickNameInput = (EditText)bindings[2];
        this.nickNameEdit = nickNameInput;
        this.nickNameEdit.setTag((Object) null);
        RelativeLayout nameRow = (RelativeLayout)bindings[7];
        this.nameLayout = nameRow;
        this.setRootTag(root);
        // Click ids 2 and 1 match the cases in onItemClick: 2 submits and 1 clears.
        PositionClickListener submitCallback = new PositionClickListener(this, 2);
        this.mCallback2 = submitCallback;
        PositionClickListener clearCallback = new PositionClickListener(this, 1);
        this.mCallback1 = clearCallback;
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because every mask in executeBindings contains 32, so this
            // forces every update, including the one-time listener setup.
            this.mDirtyFlags = 32L;
        }

        // Included bindings keep their own flags, so they are invalidated separately.
        this.viewTitle.invalidateAll();
        this.progressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Still pending when either included binding has unapplied changes, even if this binding's
        // own flags are clear.
        return this.viewTitle.hasPendingBindings() || this.progressBar.hasPendingBindings();
    }

    public void setViewModel(NicknameEditPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 16 is in all of the masks 48, 49, 50 and 51, so a new presenter refreshes the
            // loading state, nickname and title bar on the next pass.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot given to updateRegistration: 0 is the loading flag, 1 the
        // nickname, and 2 and 3 the included bindings. Any other id returns false.
        switch(localFieldId) {
        case 0:
            result = this.onChangeViewModelEnabled((ObservableBoolean)object, fieldId);
            break;
        case 1:
            result = this.onChangeViewModelName((ObservableField)object, fieldId);
            break;
        case 2:
            result = this.onChangeViewTitle((ViewTitleBinding)object, fieldId);
            break;
        case 3:
            result = this.onChangeProgressBar((MergeProgressbarBinding)object, fieldId);
        }

        return result;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        boolean handled = false;
        // Only fieldId 0 marks bit 1. Case 0 falls through into default, so it returns true; any
        // other fieldId returns false and leaves the flags untouched.
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        default:
            return handled;
        }
    }

    /**
     * Same pattern as above, for bit 2 (nickname).
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        boolean handled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            handled = true;
        default:
            return handled;
        }
    }

    /**
     * Same pattern, for bit 4 (included title binding).
     */
    private boolean onChangeViewTitle(ViewTitleBinding viewTitle, int fieldId) {
        boolean handled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            handled = true;
        default:
            return handled;
        }
    }

    /**
     * Same pattern, for bit 8 (included progress bar).
     */
    private boolean onChangeProgressBar(MergeProgressbarBinding progressBar, int fieldId) {
        boolean handled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            handled = true;
        default:
            return handled;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String nickName = null;
        int progressVisibility = 0;
        ObservableBoolean viewModelLoading = null;
        NicknameEditPresenter viewModel = this.viewModel;
        TitleBarViewModel titleBar = null;
        // 51 is 32|16|2|1. Example: a change to the loading flag alone gives dirtyFlags 1, which
        // passes 49 but fails 50 and 48, so only the progress bar visibility is recomputed.
        if((51L & dirtyFlags) != 0L) {
            if((49L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }

                // Re-registering slot 0 on each pass makes the current presenter's loading flag
                // report to onChangeViewModelEnabled, even after the presenter is replaced.
                this.updateRegistration(0, viewModelLoading);
                boolean loading;
                if(viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    loading = false;
                }

                if((49L & dirtyFlags) != 0L) {
                    if(loading) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE. A null presenter or null flag counts as
                // not loading, so the progress bar is hidden.
                if(loading) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            }

            if((50L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelNickname = null;
                if(viewModel != null) {
                    viewModelNickname = viewModel.nickname;
                }

                // Slot 1 watches the nickname so presenter-side edits reach the EditText; a null
                // field leaves nickName null.
                this.updateRegistration(1, viewModelNickname);
                if(viewModelNickname != null) {
                    nickName = viewModelNickname.get();
                }
            }

            // The title bar is not observed, so it is re-read only on a full rebind or a new
            // presenter.
            if((48L & dirtyFlags) != 0L && viewModel != null) {
                titleBar = viewModel.getTitleBar();
            }
        }

        // Set only on the first binding pass after invalidateAll.
        if((32L & dirtyFlags) != 0L) {
            // The text watcher is the only route from the EditText back to the presenter; it reads
            // the current presenter at change time, so installing it once is enough.
            this.confirmButton.setOnClickListener(this.mCallback2);
            this.clearButton.setOnClickListener(this.mCallback1);
            TextViewBindings.setTextWatcher(this.nickNameEdit, (TextViewBindings.BeforeTextChangedListener)null, (TextViewBindings.OnTextChangedListener)null, (TextViewBindings.AfterTextChangedListener)null, this.nickNameCallback);
        }

        if((49L & dirtyFlags) != 0L) {
            // Visibility is set on the root view of the included progress bar, not through its own
            // binding.
            this.progressBar.getRoot().setVisibility(progressVisibility);
        }

        if((48L & dirtyFlags) != 0L) {
            this.viewTitle.setViewModel(titleBar);
        }

        if((50L & dirtyFlags) != 0L) {
            // Typing calls nickNameCallback, which sets nickname, which marks bit 2 and leads back
            // here carrying the same text.
            TextViewBindings.setTextIfChanged(this.nickNameEdit, nickName);
        }

        // Included bindings run after their inputs, such as the new title bar, have been pushed to
        // them above.
        this.executeBindingsOn(this.viewTitle);
        this.executeBindingsOn(this.progressBar);
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        boolean hasViewModel = false;
        switch(clickId) {
        case 1:
            NicknameEditPresenter viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if(hasViewModel) {
                viewModel.onClear();
            }
            break;
        case 2:
            viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if(hasViewModel) {
                viewModel.onSubmit();
            }
        }

    }

    public static ActivityEditNickNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other tag, null included,
        // throws with the tag in the message.
        if(!"layout/activity_edit_nick_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityEditNickNameBinding(bindingComponent, view);
        }
    }
}
