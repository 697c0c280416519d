/*
 * Binds an order payment screen to an OrderPayViewModel. An integer current step selects one of
 * three check images, three string observables fill the order number, amount and pay method texts,
 * and an included title layout receives the view model's title bar. Four fixed click listeners, on
 * the step rows and the pause button, report back through onItemClick, which maps their positions
 * to showStep0, showStep1, showStep2 and onPause. Setters and observable callbacks only set
 * dirtyFlags bits and request a rebind; executeBindings consumes the bits and updates the matching
 * views. Views are found by tag only, since VIEW_IDS is null.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityOrderPayBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Twelve slots: indexes 0 to 10 are tagged views, and index 11 is the included title
        // layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"view_title"}, new int[] {11}, new int[] {com.seltara.crhtv.R.layout.view_title});
        VIEW_IDS = null;
    }
    // views
    private final android.widget.LinearLayout payTypeRow;
    private final android.widget.TextView orderNumberText;
    private final android.widget.Button pauseButton;
    private final android.widget.TextView payAmountText;
    private final android.widget.TextView payMethodText;
    private final android.widget.LinearLayout step0Row;
    private final android.widget.ImageView step0Check;
    private final android.widget.LinearLayout step1Row;
    private final android.widget.ImageView step1Check;
    private final android.widget.LinearLayout step2Row;
    private final android.widget.ImageView step2Check;
    public final ViewTitleBinding titleBinding;
    // variables
    private OrderPayViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener step1Listener;
    private final android.view.View.OnClickListener step2Listener;
    private final android.view.View.OnClickListener step0Listener;
    private final android.view.View.OnClickListener pauseListener;

    /**
     * Bit layout: 0x1 is currentStep, 0x2 the title binding, 0x4 orderNumber, 0x8 payAmount, 0x10
     * payMethod, 0x20 a new view model, and 0x40 full invalidation.
     */
    private long dirtyFlags = -1;
    public ActivityOrderPayBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS);
        this.payTypeRow = (android.widget.LinearLayout) bindings[0];
        this.payTypeRow.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[1];
        this.orderNumberText.setTag(null);
        this.pauseButton = (android.widget.Button) bindings[10];
        this.pauseButton.setTag(null);
        this.payAmountText = (android.widget.TextView) bindings[2];
        this.payAmountText.setTag(null);
        this.payMethodText = (android.widget.TextView) bindings[3];
        this.payMethodText.setTag(null);
        this.step0Row = (android.widget.LinearLayout) bindings[4];
        this.step0Row.setTag(null);
        this.step0Check = (android.widget.ImageView) bindings[5];
        this.step0Check.setTag(null);
        this.step1Row = (android.widget.LinearLayout) bindings[6];
        this.step1Row.setTag(null);
        this.step1Check = (android.widget.ImageView) bindings[7];
        this.step1Check.setTag(null);
        this.step2Row = (android.widget.LinearLayout) bindings[8];
        this.step2Row.setTag(null);
        this.step2Check = (android.widget.ImageView) bindings[9];
        this.step2Check.setTag(null);
        this.titleBinding = (ViewTitleBinding) bindings[11];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // listeners
        step1Listener = new PositionClickListener(this, 2);
        step2Listener = new PositionClickListener(this, 3);
        step0Listener = new PositionClickListener(this, 1);
        pauseListener = new PositionClickListener(this, 4);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 alone passes every mask in
                // executeBindings, including the listener-only one.
                dirtyFlags = 0x40L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts here or in the included title binding.
        return (titleBinding.hasPendingBindings());
    }
    public void setViewModel(OrderPayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask except the listener mask 0x40. A new view model therefore
            // re-reads and re-registers all four observables and the title bar.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 3 and 4 are the observables registered in executeBindings; slot 1 is the
        // included title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStep((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleBinding((ViewTitleBinding) object, fieldId);
            case 2 :
                // Unchecked cast; slots 2 to 4 are only ever registered with
                // ObservableField<String> in executeBindings.
                return onChangeViewModelOrderNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPayAmount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPayMethod((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for slot 0, which is registered with viewModel.currentStep, so the 0x61 branch
     * recomputes the three step booleans.
     */
    private boolean onChangeViewModelCurrentStep(ObservableInt ViewModelCurrentStep, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 0x2. It only affects hasPendingBindings and prompts a
     * pass that forwards to the title binding.
     */
    private boolean onChangeTitleBinding(ViewTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slots 2, 3 and 4 set bits 0x4, 0x8 and 0x10. Their masks 0x64, 0x68 and 0x70 refresh the
     * order number, pay amount and pay method text, each on its own.
     */
    private boolean onChangeViewModelOrderNumber(ObservableField<String> ViewModelOrderNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPayAmount(ObservableField<String> ViewModelPayAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPayMethod(ObservableField<String> ViewModelPayMethod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes made during this pass schedule
        // another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: step 0 and null
        // strings.
        boolean viewModelCurrentStepIs2 = false;
        boolean viewModelCurrentStepIs0 = false;
        boolean viewModelCurrentStepIs1 = false;
        int viewModelCurrentStepGet = 0;
        TitleBarViewModel viewModelTitleBar = null;
        java.lang.String viewModelOrderNumberGet = null;
        OrderPayViewModel viewModel = this.viewModel;
        java.lang.String viewModelPayMethodGet = null;
        android.databinding.ObservableInt viewModelCurrentStep = null;
        java.lang.String viewModelPayAmountGet = null;
        ObservableField<String> viewModelOrderNumber = null;
        ObservableField<String> viewModelPayAmount = null;
        ObservableField<String> viewModelPayMethod = null;

        // 0x7d covers every bit read below; only bit 0x2 on its own skips all reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentStep
                        viewModelCurrentStep = viewModel.currentStep;
                    }
                    // Re-registers slot 0 even with null, so the slot always tracks the current
                    // view model's observable.
                    updateRegistration(0, viewModelCurrentStep);


                    // With a null view model or observable, the step stays 0, so step 0's check is
                    // selected. Exactly one check is selected for 0, 1 or 2. A value outside that
                    // range, for example 5, leaves all three unselected.
                    if (viewModelCurrentStep != null) {
                        // read viewModel.currentStep.get()
                        viewModelCurrentStepGet = viewModelCurrentStep.get();
                    }


                    // read viewModel.currentStep.get() == 2
                    viewModelCurrentStepIs2 = (viewModelCurrentStepGet) == (2);
                    // read viewModel.currentStep.get() == 1
                    viewModelCurrentStepIs1 = (viewModelCurrentStepGet) == (1);
                    // read viewModel.currentStep.get() == 0
                    viewModelCurrentStepIs0 = (viewModelCurrentStepGet) == (0);
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNumber
                        viewModelOrderNumber = viewModel.getOrderNumber();
                    }
                    // Each string observable is re-registered in its own slot even when null; a
                    // null leaves its text argument null.
                    updateRegistration(2, viewModelOrderNumber);


                    if (viewModelOrderNumber != null) {
                        // read viewModel.orderNumber.get()
                        viewModelOrderNumberGet = viewModelOrderNumber.get();
                    }
            }
            // titleBar is a plain value, so it changes only on a new view model or on full
            // invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleBar
                        viewModelTitleBar = viewModel.getTitleBar();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payAmount
                        viewModelPayAmount = viewModel.getPayAmount();
                    }
                    updateRegistration(3, viewModelPayAmount);


                    if (viewModelPayAmount != null) {
                        // read viewModel.payAmount.get()
                        viewModelPayAmountGet = viewModelPayAmount.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payMethod
                        viewModelPayMethod = viewModel.getPayMethod();
                    }
                    updateRegistration(4, viewModelPayMethod);


                    if (viewModelPayMethod != null) {
                        // read viewModel.payMethod.get()
                        viewModelPayMethodGet = viewModelPayMethod.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The listeners are fixed objects, so they are attached only under 0x40. They read
            // this.viewModel at click time, so setViewModel need not reattach them.
            this.pauseButton.setOnClickListener(pauseListener);
            this.step0Row.setOnClickListener(step0Listener);
            this.step1Row.setOnClickListener(step1Listener);
            this.step2Row.setOnClickListener(step2Listener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Each text view updates only when its own string bit, the view model bit or the
            // full-invalidation bit is set.
            TextViewBindings.setTextIfChanged(this.orderNumberText, viewModelOrderNumberGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindings.setTextIfChanged(this.payAmountText, viewModelPayAmountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindings.setTextIfChanged(this.payMethodText, viewModelPayMethodGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // All three checks are updated together, so a step change clears the old selection
            // while setting the new one.
            BindingAdapters.setSelectedState(this.step0Check, viewModelCurrentStepIs0);
            BindingAdapters.setSelectedState(this.step1Check, viewModelCurrentStepIs1);
            BindingAdapters.setSelectedState(this.step2Check, viewModelCurrentStepIs2);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleBinding.setViewModel(viewModelTitleBar);
        }
        // The title binding runs its own pending work after receiving the new title bar.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Each case reads the field into a local and null-checks it, so with no view model a click
        // does nothing. A position outside 1 to 4 matches no case and has no effect.
        switch(position) {
            case 1: {
                OrderPayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showStep0();
                }
                break;                
            }
            case 2: {
                OrderPayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showStep1();
                }
                break;                
            }
            case 3: {
                OrderPayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showStep2();
                }
                break;                
            }
            case 4: {
                OrderPayViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPause();
                }
                break;                
            }
        }
    }
    public static ActivityOrderPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if ("layout/activity_order_pay_0".equals(view.getTag())) {
            return new ActivityOrderPayBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
