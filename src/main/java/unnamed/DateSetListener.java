/*
 * Forwards the platform DatePickerDialog's date to UserCenterActivity.handleDateSet with the held
 * activity; the platform reports the month zero-based, so January arrives as 0.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.selnofen.mine.UserCenterActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    private final UserCenterActivity activity;

    private DateSetListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.OnDateSetListener create(UserCenterActivity activity) {
        return new DateSetListener(activity);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        UserCenterActivity.handleDateSet(activity, datePicker, year, month, day);
    }
}
