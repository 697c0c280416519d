/*
 * Passes a null listener to the platform constructor, so the base class has nothing to report on
 * cancel or dismiss. It then installs its own positive button, which reads the picker's current
 * values and hands them to Callback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * Date picker for platforms below API 21, where DatePickerDialog also reports a date when the
 * dialog is cancelled or dismissed: this one reports the date only from its OK button.
 */
public class CustomDatePickerDialog extends DatePickerDialog {

    public interface Callback {
        void onDateSet(DatePicker datePicker, int year, int month, int day);
    }

    public CustomDatePickerDialog(Context context, final Callback callback, int year, int month, int day) {
        super(context, null, year, month, day);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = getDatePicker();
                // getMonth is zero-based, as in DatePicker, so March arrives as 2.
                callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
    }
}
