/*
 * Adapts the custom date picker's callback to UserCenterActivity.handleBirthdayPicked, holding the
 * activity so the static handler receives it along with the picker and the year, month and day
 * unchanged.
 */
package unnamed;

import android.widget.DatePicker;

import com.selnofen.mine.UserCenterActivity;

public final class BirthdayPickedListener implements CustomDatePickerDialog.Callback {

    private final UserCenterActivity activity;

    private BirthdayPickedListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    public static CustomDatePickerDialog.Callback create(UserCenterActivity activity) {
        return new BirthdayPickedListener(activity);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        UserCenterActivity.handleBirthdayPicked(activity, datePicker, year, month, day);
    }
}
