/*
 * Binds one news record row to a NewsRecordItem. It shows the record's title, shows the checkbox
 * only in edit mode and mirrors its checked flag, and sends taps and checkbox toggles back to the
 * record. dirtyFlags holds the pending work: bits 1, 2 and 4 mark changes in editMode, checked and
 * title, 8 a new record and 16 a full refresh. Setters and onFieldChange set bits and request a
 * rebind; executeBindings takes and clears them and updates only the views whose inputs are
 * marked.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemNewsRecordBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox checkBox;
    private final LinearLayout contentLayout;
    public final TextView titleText;
    private final View.OnClickListener callback1;
    private InverseBindingListener checkedListener;
    private long dirtyFlags;
    private NewsRecordItem viewModel;

    public ItemNewsRecordBinding(DataBindingComponent component, View view) {
        super(component, view, 3);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        // Writes the checkbox state into the record's checked flag on a toggle. It does nothing
        // when no record is bound or that field is null.
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ItemNewsRecordBinding.this.checkBox.isChecked();
                NewsRecordItem record = ItemNewsRecordBinding.this.viewModel;
                if (record != null) {
                    ObservableBoolean observableBoolean = record.checked;
                    if (observableBoolean != null) {
                        observableBoolean.set(checked);
                    }
                }
            }
        };
        // Replaced right away by invalidateAll with bit 16, which every mask in executeBindings
        // includes, so the first pass runs every branch.
        this.dirtyFlags = -1;
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(view);
        // The single click callback has id 1. onItemClick ignores the id, so any click it reports
        // goes to the record.
        this.callback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private final RelativeLayout rootLayout;

    // Bit 16 marks the one-time listener setup on top of all observed fields.
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The record object itself is never registered, so only this call sets bit 8. Changes inside
     * it arrive through its registered fields instead.
     */
    public void setViewModel(NewsRecordItem newsRecordItem) {
        this.viewModel = newsRecordItem;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public NewsRecordItem getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match executeBindings: 0 is editMode and sets bit 1, 1 is checked and sets bit
        // 2, 2 is title and sets bit 4. A true result reports a new bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlagB((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFlagA((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelText((MutableValue) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change; other ids return false without touching dirtyFlags. The
     * next two handlers follow the same rule.
     */
    private boolean onChangeViewModelFlagB(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFlagA(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelText(MutableValue<String> mutableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int editModeVis = 0;
        boolean checked;
        String text;
        long flag;
        // Taking and clearing the bits under the lock lets a change that arrives during this pass
        // set a fresh bit for the next one.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean editMode = null;
        NewsRecordItem record = this.viewModel;
        if ((31 & flag) != 0) {
            // Mask 25 is editMode, a new record or a full refresh. Edit mode makes the checkbox
            // VISIBLE (0), otherwise GONE (8), and a null record or field counts as not in edit
            // mode.
            if ((flag & 25) != 0) {
                if (record != null) {
                    editMode = record.editMode;
                }
                updateRegistration(0, editMode);
                boolean editModeValue;
                if (editMode != null) {
                    editModeValue = editMode.get();
                } else {
                    editModeValue = false;
                }
                if ((flag & 25) != 0) {
                    if (editModeValue) {
                        flag |= 64;
                    } else {
                        flag |= 32;
                    }
                }
                editModeVis = editModeValue ? 0 : 8;
            }
            // Mask 26 reads the checked flag. A null record or field leaves the box unchecked.
            if ((flag & 26) != 0) {
                ObservableBoolean checkedFlag;
                if (record != null) {
                    checkedFlag = record.checked;
                } else {
                    checkedFlag = null;
                }
                updateRegistration(1, checkedFlag);
                if (checkedFlag != null) {
                    checked = checkedFlag.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            // Mask 28 reads the title. A null record or title field gives null text.
            if ((flag & 28) != 0) {
                MutableValue<String> title;
                if (record != null) {
                    title = record.title;
                } else {
                    title = null;
                }
                updateRegistration(2, title);
                if (title != null) {
                    text = title.get();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
        } else {
            editModeVis = 0;
            text = null;
            checked = false;
        }
        if ((flag & 26) != 0) {
            CompoundButtonHelper.setCheckedSilently(this.checkBox, checked);
        }
        if ((flag & 25) != 0) {
            this.checkBox.setVisibility(editModeVis);
        }
        // Listeners are wired only on a full refresh (bit 16). The checked listener then writes
        // user toggles back into the record's checked flag.
        if ((flag & 16) != 0) {
            CompoundButtonHelper.setCheckedListenerWithCallback(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
            this.contentLayout.setOnClickListener(this.callback1);
        }
        if ((flag & 28) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, text);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        NewsRecordItem record = this.viewModel;
        if (record != null) {
            record.onItemClick();
        }
    }

    /**
     * Accepts only a view tagged with the expected layout string. Any other tag, including null,
     * throws a RuntimeException.
     */
    public static ItemNewsRecordBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_news_record_0".equals(view.getTag())) {
            return new ItemNewsRecordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
