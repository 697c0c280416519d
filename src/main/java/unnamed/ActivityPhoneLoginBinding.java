/*
 * Binds the phone-login layout to a LoginPresenter. The constructor maps 17 view slots, three of
 * which are included layouts, and wires two click listeners. Each observable the presenter exposes
 * reports changes through onFieldChange, which ORs one bit into mDirtyFlags; setViewModel adds
 * 0x40 and invalidateAll resets the flags to 0x80. Both then call requestRebind, after which
 * executeBindings snapshots the bits, re-reads and re-registers only the observables whose masks
 * match, and pushes text, visibility and child view models into the views before running the
 * included bindings. Text typed into the two EditTexts flows back into the presenter's phone and
 * code fields through the inverse listeners, and taps reach the presenter through onItemClick.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ActivityPhoneLoginBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes which included layouts hang under which parent slot; it is filled in the static
     * block and consumed by mapBindings in the constructor.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have no bindings of their own to their slot in the bindings
     * array (10 to 16).
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public final Button loginButton;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final TextView messageText;
    public final TextView hintText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LinearLayout oldPhoneLayout;
    private final RelativeLayout rootLayout;
    private final ViewTitleBinding viewTitle;
    private final ThirdLoginBinding thirdLogin;
    public final TextView oldPhoneText;
    public final MergeProgressbarBinding progressBar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView unbindPhoneText;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener unbindClickListener;
    private LoginPresenter viewModel;
    /**
     * One bit per change source: 0x1 loading, 0x2 code, 0x4 phone, 0x10 codeSent, 0x20
     * countdownText, 0x40 view model, 0x80 full refresh. The constructor's invalidateAll
     * overwrites the -1 start value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 6 matches the local field ids 0 to 5 dispatched in onFieldChange.
        super(bindingComponent, root, 6);
        // Slots 0 to 6 hold tagged views, 7 to 9 hold included bindings and 10 to 16 hold id-only
        // views; the casts below depend on that layout.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[10];
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[3];
        this.codeEdit.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.leftImage = (ImageView) bindings[13];
        this.rightImage = (ImageView) bindings[15];
        this.oldPhoneLayout = (LinearLayout) bindings[1];
        this.oldPhoneLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[7];
        // Registering each included binding lets this binding forward work to it and report its
        // pending state.
        setContainedBinding(this.viewTitle);
        this.thirdLogin = (ThirdLoginBinding) bindings[8];
        setContainedBinding(this.thirdLogin);
        this.oldPhoneText = (TextView) bindings[11];
        this.progressBar = (MergeProgressbarBinding) bindings[9];
        setContainedBinding(this.progressBar);
        this.textView1 = (TextView) bindings[14];
        this.textView2 = (TextView) bindings[16];
        this.unbindPhoneText = (TextView) bindings[12];
        setRootTag(root);
        // The ints 2 and 1 are the flag values that onItemClick switches on, so changing one here
        // requires changing the matching case.
        this.loginClickListener = new PositionClickListener(this, 2);
        this.unbindClickListener = new PositionClickListener(this, 1);
        // Runs last so the first pass sees every field already assigned.
        invalidateAll();
    }

    /**
     * Resetting to 0x80 instead of ORing drops any partial bits; 0x80 falls inside every mask
     * tested in executeBindings, so the next pass re-reads everything and also reattaches the
     * listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        viewTitle.invalidateAll();
        thirdLogin.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding or any of its three included bindings still has
     * unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (thirdLogin.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is part of every section mask, so a new presenter makes the next pass re-read all
     * observables and re-register them against the new instance. It does not set 0x80, so
     * listeners are not reattached.
     */
    public void setViewModel(LoginPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public LoginPresenter getViewModel() {
        return viewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. The method returns
     * true only for fieldId 0, which marks a bit; other ids are ignored and yield false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            // Slot 1 is registered with viewModel.code, so this handler's bit 0x2 drives the code
            // section despite its name.
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            // Slot 2 is registered with viewModel.phone, so bit 0x4 drives the phone section.
            case 2:
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeProgressBar((MergeProgressbarBinding) object, fieldId);
            // Slot 4 is registered with viewModel.codeSent, so bit 0x10 drives the visibility
            // section.
            case 4:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            // Slot 5 is registered with viewModel.countdownText, so bit 0x20 drives the message
            // text.
            case 5:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProgressBar(MergeProgressbarBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Each section runs only when its mask intersects the snapshot. For example, a loading change
     * sets just 0x1: 0x1 & 0xc1 is nonzero, so only the loading read and the progress-bar
     * visibility update run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        LoginButtonState viewModelLoginButtonState = null;
        String viewModelPhoneGet = null;
        int viewModelCodeSentViewModelCodeSentViewVISIBLEViewGONE = 0;
        String viewModelCountdownTextGet = null;
        TitleBarViewModel viewModelShareHelper = null;
        ObservableField<String> viewModelPhone = null;
        String viewModelCodeGet = null;
        int viewModelCodeSent = 0;
        boolean viewModelCodeSentGet = false;
        LoginPresenter viewModel = this.viewModel;
        ObservableField<String> viewModelCode = null;
        ObservableField<String> viewModelCountdownText = null;
        ObservableBoolean viewModelCodeSent1 = null;

        // 0xf7 includes every bit used below except 0x8, so a snapshot holding only 0x8 skips all
        // reads.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xc1 is view model, full refresh or loading.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Re-registering slot 0 each time attaches the listener to whichever
                // ObservableBoolean the current presenter holds; with a null presenter it
                // registers null.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            // 0xc2 is view model, full refresh or bit 0x2 from slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateRegistration(1, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            // These two are plain getters with no registration, so they refresh only when the
            // presenter itself changes or on a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginButtonState
                    viewModelLoginButtonState = viewModel.getLoginButtonState();
                    // read viewModel.shareHelper
                    viewModelShareHelper = viewModel.getShareHelper();
                }
            }
            // 0xc4 is view model, full refresh or bit 0x4 from slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // codeSent true gives VISIBLE for messageText and GONE for hintText; false gives the
            // reverse, so exactly one of the two is shown.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeSent
                    viewModelCodeSent1 = viewModel.codeSent;
                }
                updateRegistration(4, viewModelCodeSent1);


                if (viewModelCodeSent1 != null) {
                    // read viewModel.codeSent.get()
                    viewModelCodeSentGet = viewModelCodeSent1.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelCodeSentGet) {
                        dirtyFlags |= 0x200L | 0x800L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                }
                // read viewModel.codeSent.get() ? View.VISIBLE : View.GONE
                viewModelCodeSent = viewModelCodeSentGet ? View.VISIBLE : View.GONE;
                // read viewModel.codeSent.get() ? View.GONE : View.VISIBLE
                viewModelCodeSentViewModelCodeSentViewVISIBLEViewGONE = viewModelCodeSentGet ? View.GONE : View.VISIBLE;
            }
            // 0xe0 is view model, full refresh or bit 0x20 from slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countdownText
                    viewModelCountdownText = viewModel.countdownText;
                }
                updateRegistration(5, viewModelCountdownText);


                if (viewModelCountdownText != null) {
                    // read viewModel.countdownText.get()
                    viewModelCountdownTextGet = viewModelCountdownText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs only on a full refresh, so listeners and text watchers are attached once
            // rather than on every pass.
            this.loginButton.setOnClickListener(loginClickListener);
            TextViewBindings.setTextWatcher(this.phoneEdit, null, null, null, phoneTextWatcher);
            TextViewBindings.setTextWatcher(this.codeEdit, null, null, null, codeTextWatcher);
            this.hintText.setOnClickListener(unbindClickListener);
        }
        // A missing presenter or field leaves the value null, which is what reaches the EditText.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindings.setTextIfChanged(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindings.setTextIfChanged(this.codeEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindings.setTextIfChanged(this.messageText, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.messageText.setVisibility(viewModelCodeSent);
            this.hintText.setVisibility(viewModelCodeSentViewModelCodeSentViewVISIBLEViewGONE);
        }
        // With a null presenter both included bindings receive null view models.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.viewTitle.setViewModel(viewModelShareHelper);
            this.thirdLogin.setViewModel(viewModelLoginButtonState);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.progressBar.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs the included bindings after their view models were set above, so they apply in the
        // same pass.
        executeBindingsOn(viewTitle);
        executeBindingsOn(thirdLogin);
        executeBindingsOn(progressBar);
    }

    /**
     * Flag 1 comes from the listener on hintText and sends the SMS code; flag 2 comes from
     * loginButton and triggers login. Both do nothing while no presenter is set.
     */
    @Override
    public final void onItemClick(int flag, android.view.View view) {
        switch (flag) {
            case 1:
                {
                    LoginPresenter viewModel = this.viewModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.sendSmsCode();
                    }

                    break;
                }
            case 2:
                {
                    LoginPresenter viewModel = this.viewModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.onLoginClick();
                    }

                    break;
                }
        }
    }

    /**
     * Inverse direction for the phone field: reads the EditText text and stores it into
     * presenter.phone; it is skipped while the presenter or its field is null.
     */
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneEditandroidText = TextViewBindings.getText(phoneEdit);
            LoginPresenter viewModel = ActivityPhoneLoginBinding.this.viewModel;

            boolean viewModelNotNulljavaLangObjectNull = (viewModel) != (null);
            if (viewModelNotNulljavaLangObjectNull) {
                ObservableField<String> viewModelPhone = viewModel.phone;

                boolean viewModelPhoneJavaLangObjectNull = (viewModelPhone) == (null);
                if (!viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.set(phoneEditandroidText);
                }
            }
        }
    };
    /**
     * Same as the phone watcher, but copies codeEdit's text into presenter.code.
     */
    private InverseBindingListener codeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeEditandroidText = TextViewBindings.getText(codeEdit);
            LoginPresenter viewModel = ActivityPhoneLoginBinding.this.viewModel;

            boolean viewModelNotNulljavaLangObjectNull = (viewModel) != (null);
            if (viewModelNotNulljavaLangObjectNull) {
                ObservableField<String> viewModelCode = viewModel.code;

                boolean viewModelCodeJavaLangObjectNull = (viewModelCode) == (null);
                if (!viewModelCodeJavaLangObjectNull) {
                    viewModelCode.set(codeEditandroidText);
                }
            }
        }
    };

    static {
        // 17 equals the size of the bindings array built in the constructor.
        sIncludes = new IncludedLayouts(17);
        // view_title and third_login are included under slot 1 (oldPhoneLayout) and land in slots
        // 7 and 8.
        sIncludes.setIncludes(1,
            new String[] {"view_title", "third_login"},
            new int[] {7, 8},
            new int[] {R.layout.view_title,
                R.layout.third_login});
        // merge_progressbar is included directly under the root and lands in slot 9.
        sIncludes.setIncludes(0,
            new String[] {"merge_progressbar"},
            new int[] {9},
            new int[] {R.layout.merge_progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bind_phone_header, 10);
        sViewsWithIds.put(R.id.oldphone, 11);
        sViewsWithIds.put(R.id.unbindphonetx, 12);
        sViewsWithIds.put(R.id.image1, 13);
        sViewsWithIds.put(R.id.textview1, 14);
        sViewsWithIds.put(R.id.image2, 15);
        sViewsWithIds.put(R.id.textview2, 16);
    }
    /**
     * Accepts only a root whose tag equals this layout's tag string and throws RuntimeException
     * for any other view, including one whose tag is null.
     */
    public static ActivityPhoneLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_phone_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneLoginBinding(bindingComponent, view);
    }
}
