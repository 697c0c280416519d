/*
 * Binds a contact-editing screen to a ContactInfoViewModel. Five observable strings fill two
 * EditTexts and three TextViews, and the model's title bar feeds an included title binding. Three
 * row layouts open popups through small listener classes that hold the current model. Each change
 * sets a bit in mDirtyFlags through setViewModel, invalidateAll or the onChange handlers reached
 * from onFieldChange. executeBindings reads and clears those bits and updates only the matching
 * views. Text typed into the EditTexts returns to the model through nameCallback and
 * phoneCallback, while the two clear buttons and the confirm button route through onItemClick.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.support.v7.widget.CardView;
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
 * Implementing ItemClickCallback lets the two clear buttons and the confirm button share one
 * onItemClick switch.
 */
public class ActivityEditReceiverBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no expressions to slots 14 through 19, so the constructor can
     * still fetch them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmButton;
    public final CardView carCard;
    public final RelativeLayout nameRow;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    private final FrameLayout mboundView8;
    /**
     * Created lazily in executeBindings, then reused and rebound to each new model; it is
     * installed on seatLayout.
     */
    private ActivityEditReceiverBinding.ThirdClickListener software;
    private final LinearLayout mboundView10;
    private final ViewTitleBinding viewTitle;
    private final TextView mboundView12;
    private final TextView mboundView14;
    private final TextView mboundView16;
    public final TextView phoneLabel;
    public final EditText nameEdit;
    public final TextView phoneTitle;
    public final CardView seatCard;
    public final RelativeLayout carLayout;
    public final RelativeLayout seatLayout;
    public final EditText phoneEdit;
    public final RelativeLayout nameLayout;
    public final RelativeLayout phoneLayout;
    /**
     * Created lazily like the other listeners and installed on carLayout.
     */
    private ActivityEditReceiverBinding.FirstClickListener car;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    /**
     * Created lazily like the other listeners and installed on nameRow.
     */
    private ActivityEditReceiverBinding.SecondClickListener seat;
    private ContactInfoViewModel viewModel;
    /**
     * Writes nameEdit's text into contactPhone, the same field executeBindings uses to fill
     * nameEdit, so nameEdit and contactPhone form one two-way pair. The text is dropped when the
     * model or the field is null.
     */
    private InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameTxt = TextViewBindings.getText(nameEdit);
            ContactInfoViewModel viewModel = ActivityEditReceiverBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if(hasViewModel) {
                ObservableField<String> viewModelPhoneText = viewModel.contactPhone;
                if(viewModelPhoneText != null) {
                    viewModelPhoneText.set(nameTxt);
                }
            }

        }
    };
    /**
     * Writes phoneEdit's text into contactName, so phoneEdit pairs with contactName in both
     * directions. The text is dropped when the model or the field is null.
     */
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasTarget = false;
            String phoneTxt = TextViewBindings.getText(phoneEdit);
            ContactInfoViewModel viewModel = ActivityEditReceiverBinding.this.viewModel;
            hasTarget = viewModel != null;
            if(hasTarget) {
                ObservableField<String> viewModelNameText = viewModel.contactName;
                hasTarget = viewModelNameText != null;
                if(hasTarget) {
                    viewModelNameText.set(phoneTxt);
                }
            }

        }
    };
    /**
     * Bits: 1 rowLetter, 2 ticketNum, 4 contactName, 8 contactPhone, 16 seatNumber, 32 viewModel,
     * 64 everything. The constructor's invalidateAll replaces the initial all-ones value with 64.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are twenty binding slots; view_title is included under the view in slot 1 and
        // lands in slot 13.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
        String[] layouts = new String[]{"view_title"};
        int[] indexes = new int[]{13};
        int[] layoutIds = new int[]{R.layout.view_title};
        includes.setIncludes(1, layouts, indexes, layoutIds);
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.update_name, 14);
        sViewsWithIds.put(R.id.nn, 15);
        sViewsWithIds.put(R.id.update_phone, 16);
        sViewsWithIds.put(R.id.phone_title, 17);
        sViewsWithIds.put(R.id.car_layout, 18);
        sViewsWithIds.put(R.id.seat_layout, 19);
    }

    public ActivityEditReceiverBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable local field ids, 0 to 4, one for each ObservableField read in
        // executeBindings.
        super(bindingComponent, root, 5);
        // Returns the twenty views by slot, and each cast below depends on that order: slot 11
        // holds the row letter text, 7 the ticket number and 9 the seat number.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        Button confirm = (Button)bindings[12];
        this.confirmButton = confirm;
        this.confirmButton.setTag((Object) null);
        CardView carCardView = (CardView)bindings[18];
        this.carCard = carCardView;
        RelativeLayout nameRowLayout = (RelativeLayout)bindings[6];
        this.nameRow = nameRowLayout;
        this.nameRow.setTag((Object) null);
        ImageButton first = (ImageButton)bindings[3];
        this.firstButton = first;
        this.firstButton.setTag((Object) null);
        ImageButton second = (ImageButton)bindings[5];
        this.secondButton = second;
        this.secondButton.setTag((Object) null);
        FrameLayout rootLayout = (FrameLayout)bindings[0];
        this.mboundView8 = rootLayout;
        this.mboundView8.setTag((Object) null);
        LinearLayout contentLayout = (LinearLayout)bindings[1];
        this.mboundView10 = contentLayout;
        this.mboundView10.setTag((Object) null);
        ViewTitleBinding titleBinding = (ViewTitleBinding)bindings[13];
        this.viewTitle = titleBinding;
        // Marks the title binding as contained; it is still executed explicitly at the end of
        // executeBindings.
        this.setContainedBinding(this.viewTitle);
        TextView rowLetterView = (TextView)bindings[11];
        this.mboundView12 = rowLetterView;
        this.mboundView12.setTag((Object) null);
        TextView ticketNumView = (TextView)bindings[7];
        this.mboundView14 = ticketNumView;
        this.mboundView14.setTag((Object) null);
        TextView seatNumberView = (TextView)bindings[9];
        this.mboundView16 = seatNumberView;
        this.mboundView16.setTag((Object) null);
        // Views in slots 14 to 19 are found through sViewsWithIds, and their tags are not cleared.
        TextView label = (TextView)bindings[15];
        this.phoneLabel = label;
        EditText nameInput = (EditText)bindings[4];
        this.nameEdit = nameInput;
        this.nameEdit.setTag((Object) null);
        TextView phoneTitleView = (TextView)bindings[17];
        this.phoneTitle = phoneTitleView;
        CardView seatCardView = (CardView)bindings[19];
        this.seatCard = seatCardView;
        RelativeLayout carRow = (RelativeLayout)bindings[10];
        this.carLayout = carRow;
        this.carLayout.setTag((Object) null);
        RelativeLayout seatRow = (RelativeLayout)bindings[8];
        this.seatLayout = seatRow;
        this.seatLayout.setTag((Object) null);
        EditText phoneInput = (EditText)bindings[2];
        this.phoneEdit = phoneInput;
        this.phoneEdit.setTag((Object) null);
        RelativeLayout nameSection = (RelativeLayout)bindings[14];
        this.nameLayout = nameSection;
        RelativeLayout phoneSection = (RelativeLayout)bindings[16];
        this.phoneLayout = phoneSection;
        this.setRootTag(root);
        // Click ids 1, 2 and 3 match onItemClick: 1 clears the name, 2 clears the phone and 3
        // saves. One local variable is reused for all three listeners.
        PositionClickListener clickCallback = new PositionClickListener(this, 1);
        this.mCallback8 = clickCallback;
        clickCallback = new PositionClickListener(this, 2);
        this.mCallback9 = clickCallback;
        clickCallback = new PositionClickListener(this, 3);
        this.mCallback10 = clickCallback;
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 64, so this single bit forces every view
            // update and the one-time listener setup.
            this.mDirtyFlags = 64L;
        }

        this.viewTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending when the included title binding has unapplied changes of its own.
        return this.viewTitle.hasPendingBindings()?true:false;
    }

    public void setViewModel(ContactInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 32 is in every mask from 96 to 112, so a new model refreshes every text, every
            // row listener and the title bar.
            this.mDirtyFlags |= 32L;
        }

        // Property id 28 is notified after the flag is set, so the requested rebind already sees
        // it.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot given to updateRegistration: 0 rowLetter, 1 ticketNum, 2
        // contactName, 3 contactPhone, 4 seatNumber. Handlers are matched by slot, not by their
        // names, and unknown ids return false.
        switch(localFieldId) {
        case 0:
            result = this.onChangeViewModelCarText((ObservableField)object, fieldId);
            break;
        case 1:
            result = this.onChangeViewModelPhoneText((ObservableField)object, fieldId);
            break;
        case 2:
            result = this.onChangeViewModelPhoneInput((ObservableField)object, fieldId);
            break;
        case 3:
            result = this.onChangeViewModelNameInput((ObservableField)object, fieldId);
            break;
        case 4:
            result = this.onChangeViewModelSeatText((ObservableField)object, fieldId);
        }

        return result;
    }

    private boolean onChangeViewModelCarText(ObservableField<String> viewModelCarText, int fieldId) {
        boolean handled = false;
        // fieldId 0 sets bit 1 and falls through to default, returning true; other fieldIds return
        // false without touching the flags.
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
     * Same pattern, for bit 2 (ticket number, slot 1).
     */
    private boolean onChangeViewModelPhoneText(ObservableField<String> viewModelPhoneText, int fieldId) {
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
     * Same pattern, for bit 4 (contactName, slot 2).
     */
    private boolean onChangeViewModelPhoneInput(ObservableField<String> viewModelPhoneInput, int fieldId) {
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
     * Same pattern, for bit 8 (contactPhone, slot 3).
     */
    private boolean onChangeViewModelNameInput(ObservableField<String> viewModelNameInput, int fieldId) {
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

    /**
     * Same pattern, for bit 16 (seat number, slot 4).
     */
    private boolean onChangeViewModelSeatText(ObservableField<String> viewModelSeatText, int fieldId) {
        boolean handled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 16L;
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
            // Flags are copied and cleared under the lock, so changes arriving mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityEditReceiverBinding.FirstClickListener carLayoutClick = null;
        TitleBarViewModel titleBar = null;
        String rowLetterText = null;
        ContactInfoViewModel viewModel = this.viewModel;
        String contactPhoneText;
        ActivityEditReceiverBinding.SecondClickListener nameRowClick;
        String contactNameText;
        ActivityEditReceiverBinding.ThirdClickListener seatLayoutClick;
        String ticketNumText;
        String seatNumberText;
        // 127 covers all seven bits, so when nothing is dirty every model read is skipped and the
        // else branch only nulls the locals.
        if((127L & dirtyFlags) != 0L) {
            // The listeners and title bar depend only on which model is bound, so they refresh on
            // a full rebind (64) or a new model (32). With a null model all four become null,
            // which later detaches the row click listeners.
            if((96L & dirtyFlags) != 0L && viewModel != null) {
                ActivityEditReceiverBinding.FirstClickListener firstListener;
                // Each listener is created once and then rebound; bind returns null for a null
                // model, so no installed listener holds a null model.
                if(this.car == null) {
                    firstListener = new ActivityEditReceiverBinding.FirstClickListener();
                    this.car = firstListener;
                } else {
                    firstListener = this.car;
                }

                carLayoutClick = firstListener.bind(viewModel);
                ActivityEditReceiverBinding.SecondClickListener secondListener;
                if(this.seat == null) {
                    secondListener = new ActivityEditReceiverBinding.SecondClickListener();
                    this.seat = secondListener;
                } else {
                    secondListener = this.seat;
                }

                nameRowClick = secondListener.bind(viewModel);
                titleBar = viewModel.getTitleBar();
                ActivityEditReceiverBinding.ThirdClickListener thirdListener;
                if(this.software == null) {
                    thirdListener = new ActivityEditReceiverBinding.ThirdClickListener();
                    this.software = thirdListener;
                } else {
                    thirdListener = this.software;
                }

                seatLayoutClick = thirdListener.bind(viewModel);
            } else {
                carLayoutClick = null;
                nameRowClick = null;
                titleBar = null;
                seatLayoutClick = null;
            }

            // 97 is 64|32|1. Example: after an edit to contactName only bit 4 is set, which passes
            // 100 but fails 97, 98, 104 and 112, so only phoneEdit is refreshed.
            if((97L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelRowLetter;
                if(viewModel != null) {
                    viewModelRowLetter = viewModel.rowLetter;
                } else {
                    viewModelRowLetter = null;
                }

                // Registering slot 0 routes later rowLetter changes to onFieldChange case 0;
                // re-registering on every pass follows a replaced model.
                this.updateRegistration(0, viewModelRowLetter);
                if(viewModelRowLetter != null) {
                    rowLetterText = viewModelRowLetter.get();
                }
            }

            if((98L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelTicketNum;
                if(viewModel != null) {
                    viewModelTicketNum = viewModel.ticketNum;
                } else {
                    viewModelTicketNum = null;
                }

                this.updateRegistration(1, viewModelTicketNum);
                if(viewModelTicketNum != null) {
                    ticketNumText = viewModelTicketNum.get();
                } else {
                    ticketNumText = null;
                }
            } else {
                ticketNumText = null;
            }

            if((100L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelContactName;
                if(viewModel != null) {
                    viewModelContactName = viewModel.contactName;
                } else {
                    viewModelContactName = null;
                }

                // Slot 2 is contactName, whose text later fills phoneEdit.
                this.updateRegistration(2, viewModelContactName);
                if(viewModelContactName != null) {
                    contactNameText = viewModelContactName.get();
                } else {
                    contactNameText = null;
                }
            } else {
                contactNameText = null;
            }

            if((104L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelContactPhone;
                if(viewModel != null) {
                    viewModelContactPhone = viewModel.contactPhone;
                } else {
                    viewModelContactPhone = null;
                }

                // Slot 3 is contactPhone, whose text later fills nameEdit.
                this.updateRegistration(3, viewModelContactPhone);
                if(viewModelContactPhone != null) {
                    contactPhoneText = viewModelContactPhone.get();
                } else {
                    contactPhoneText = null;
                }
            } else {
                contactPhoneText = null;
            }

            if((112L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelSeatNumber;
                if(viewModel != null) {
                    viewModelSeatNumber = viewModel.seatNumber;
                } else {
                    viewModelSeatNumber = null;
                }

                this.updateRegistration(4, viewModelSeatNumber);
                if(viewModelSeatNumber != null) {
                    seatNumberText = viewModelSeatNumber.get();
                } else {
                    seatNumberText = null;
                }
            } else {
                seatNumberText = null;
            }
        } else {
            seatLayoutClick = null;
            contactPhoneText = null;
            rowLetterText = null;
            nameRowClick = null;
            ticketNumText = null;
            seatNumberText = null;
            contactNameText = null;
        }

        // Set only on the first binding pass after invalidateAll.
        if((64L & dirtyFlags) != 0L) {
            // The text watchers installed here are the only route from the EditTexts back to the
            // model. They read the model at change time, so installing them once is enough.
            this.confirmButton.setOnClickListener(this.mCallback10);
            this.firstButton.setOnClickListener(this.mCallback8);
            this.secondButton.setOnClickListener(this.mCallback9);
            TextViewBindings.setTextWatcher(this.nameEdit, (TextViewBindings.BeforeTextChangedListener)null, (TextViewBindings.OnTextChangedListener)null, (TextViewBindings.AfterTextChangedListener)null, this.nameCallback);
            TextViewBindings.setTextWatcher(this.phoneEdit, (TextViewBindings.BeforeTextChangedListener)null, (TextViewBindings.OnTextChangedListener)null, (TextViewBindings.AfterTextChangedListener)null, this.phoneCallback);
        }

        if((96L & dirtyFlags) != 0L) {
            // A null listener clears any earlier click handler, which is what happens when the
            // model is null.
            this.nameRow.setOnClickListener(nameRowClick);
            this.viewTitle.setViewModel(titleBar);
            this.carLayout.setOnClickListener(carLayoutClick);
            this.seatLayout.setOnClickListener(seatLayoutClick);
        }

        if((97L & dirtyFlags) != 0L) {
            // The row letter goes to the view in slot 11, the ticket number to slot 7 and the seat
            // number to slot 9.
            TextViewBindings.setTextIfChanged(this.mboundView12, rowLetterText);
        }

        if((98L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView14, ticketNumText);
        }

        if((112L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView16, seatNumberText);
        }

        if((104L & dirtyFlags) != 0L) {
            // Each edit returns here under its own bit: typing in nameEdit sets contactPhone,
            // marks bit 8 and reapplies the same text.
            TextViewBindings.setTextIfChanged(this.nameEdit, contactPhoneText);
        }

        if((100L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.phoneEdit, contactNameText);
        }

        // The title binding runs after its setViewModel call above, so it sees the new title bar.
        this.executeBindingsOn(this.viewTitle);
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        boolean hasViewModel = false;
        switch(clickId) {
        case 1:
            ContactInfoViewModel viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if(hasViewModel) {
                viewModel.clearName();
            }
            break;
        case 2:
            viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if(hasViewModel) {
                viewModel.clearPhone();
            }
            break;
        case 3:
            viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if(hasViewModel) {
                viewModel.saveInfo();
            }
        }

    }

    public static ActivityEditReceiverBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other tag, null included,
        // throws with the tag in the message.
        if(!"layout/activity_edit_receiver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityEditReceiverBinding(bindingComponent, view);
        }
    }

    /**
     * Installed on nameRow. bind stores the model and returns this listener, or returns null for a
     * null model so that setOnClickListener clears the handler.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private ContactInfoViewModel viewModel;

        public ActivityEditReceiverBinding.SecondClickListener bind(ContactInfoViewModel value) {
            this.viewModel = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View clickedView) {
            // Relies on bind having stored a non-null model before installation; the clicked view
            // is handed to the popup call.
            this.viewModel.showSeatPopup(clickedView);
        }
    }

    /**
     * Installed on seatLayout; it follows the same bind rule as the other listeners.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener {
        private ContactInfoViewModel viewModel;

        public ActivityEditReceiverBinding.ThirdClickListener bind(ContactInfoViewModel value) {
            this.viewModel = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View clickedView) {
            this.viewModel.showTicketPopup(clickedView);
        }
    }

    /**
     * Installed on carLayout; it follows the same bind rule as the other listeners.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private ContactInfoViewModel viewModel;

        public ActivityEditReceiverBinding.FirstClickListener bind(ContactInfoViewModel value) {
            this.viewModel = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View clickedView) {
            this.viewModel.showRowPopup(clickedView);
        }
    }
}
