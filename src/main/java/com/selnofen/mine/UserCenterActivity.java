/*
 * Drives the user profile screen from a UserCenterViewModel through data binding. One property
 * callback watches three view-model fields. Gender ticks the matching radio button, headUploading
 * hides the soft keyboard, and birthdayPickerVisible opens a date picker seeded from the stored
 * birthday. handleBirthdayPicked and handleDateSet turn a picked date into a zero-padded
 * year-month-day string for updateBirthday. Results from child screens and from photo capture or
 * cropping arrive in onActivityResult, which hands every result to the view model first and then
 * routes known request codes to specific steps.
 */
package com.selnofen.mine;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import java.util.Calendar;
import java.util.Locale;

import unnamed.BirthdayPickedListener;
import unnamed.CustomDatePickerDialog;
import unnamed.DataBindingUtil;
import unnamed.DateSetListener;
import android.databinding.Observable;
import unnamed.UserCenterBinding;
import unnamed.UserCenterViewModel;

public class UserCenterActivity extends StatusActivity {
    /**
     * Request codes matched in onActivityResult. Each value must stay distinct, or a result would
     * land in the wrong branch.
     */
    public static final int REQ_CHOOSE_CROP_PHOTO = 6;
    public static final int REQ_CAPTURE_CROP_PHOTO = 7;
    public static final int REQ_CHOOSE_PHOTO = 8;
    public static final int REQ_IMAGE_CAPTURE = 9;
    public static final int REQ_UPDATE_NIKENAME = 10;
    public static final int REQ_UPDATE_ADRESS = 12;
    public static final int REQ_UPDATE_PHONE = 13;
    private UserCenterBinding binding;
    private UserCenterViewModel viewModel;

    /**
     * Shared by the three fields registered in bindListeners. Equality with the sender tells which
     * field changed, since propertyId is never checked.
     */
    Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable dataBinding, int propertyId) {
            if (viewModel.gender.equals(dataBinding)) {
                // Gender 1 ticks radiobutton01 and 2 ticks radiobutton02. Any other value leaves
                // the radio group unchanged.
                if (viewModel.gender.get() == 1) {
                    binding.radioGroup.check(R.id.radiobutton01);
                } else if (viewModel.gender.get() == 2) {
                    binding.radioGroup.check(R.id.radiobutton02);
                }
            } else if (viewModel.headUploading.equals(dataBinding)) {
                if (viewModel.headUploading.get()) {
                    // Setting the flag back to false re-enters this callback, where the false
                    // value does nothing. The flag thus works as a one-shot trigger that the view
                    // model can raise again.
                    viewModel.headUploading.set(false);
                    hideKeyboard();
                }
            } else if (viewModel.birthdayPickerVisible.equals(dataBinding)) {
                if (viewModel.birthdayPickerVisible.get()) {
                    // Reset before the picker opens, for the same reason as headUploading: the
                    // flag is false again before a later request sets it to true.
                    viewModel.birthdayPickerVisible.set(false);
                    // Platforms below API 21 use the custom date picker
                    if (Build.VERSION.SDK_INT < 21) {
                        showCustomDatePicker();
                    } else {
                        showDatePickerDialog();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding must run first because it creates viewModel. Listeners are added before init
        // so that any field changes made by init reach the callback.
        initBinding();
        bindListeners();
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including after the child screens whose
        // results arrive in onActivityResult, which runs before onResume.
        viewModel.loadUserInfo();
    }

    private void bindListeners() {
        viewModel.gender.addOnPropertyChangedCallback(listener);
        viewModel.headUploading.addOnPropertyChangedCallback(listener);
        viewModel.birthdayPickerVisible.addOnPropertyChangedCallback(listener);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of subtitleText.
        imm.hideSoftInputFromWindow(binding.subtitleText.getWindowToken(), 0);
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_center);
        viewModel = new UserCenterViewModel(this);
        binding.setViewModel(viewModel);
    }

    private void showCustomDatePicker() {
        // Time.month is zero-based, as the picker expects, so today's date passes through
        // unchanged.
        Time now = new Time();
        now.setToNow();
        int year = now.year;
        int month = now.month;
        int day = now.monthDay;
        CustomDatePickerDialog.Callback dateSetListener = BirthdayPickedListener.create(this);
        CustomDatePickerDialog datePickerDialog;
        // A stored birthday must be year-month-day with a one-based month. For example,
        // "1990-03-05" opens the picker at 1990, month index 2, day 5. A value without three
        // numeric parts makes the indexing or parseInt throw.
        if (!TextUtils.isEmpty(viewModel.birthday.get())) {
            String[] date = viewModel.birthday.get().split("-");
            datePickerDialog = new CustomDatePickerDialog(this, dateSetListener, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else {
            datePickerDialog = new CustomDatePickerDialog(this, dateSetListener, year, month, day);
        }
        datePickerDialog.show();
    }

    public static void handleBirthdayPicked(UserCenterActivity activity, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so it is shifted by one and padded to two digits when below
        // 9. Year 1990, monthOfYear 2, day 5 gives "1990-03-05", and monthOfYear 10, day 21 gives
        // "1990-11-21".
        String birthday = year + "-" +
                (monthOfYear < 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1)) + "-" +
                (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        activity.viewModel.updateBirthday(birthday);
    }

    private void showDatePickerDialog() {
        // Same seeding rule as showCustomDatePicker, but today's date comes from a Calendar, whose
        // MONTH field is also zero-based.
        Calendar now = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog.OnDateSetListener dateSetListener = DateSetListener.create(this);
        DatePickerDialog datePickerDialog;
        if (!TextUtils.isEmpty(viewModel.birthday.get())) {
            String[] date = viewModel.birthday.get().split("-");
            datePickerDialog = new DatePickerDialog(this, dateSetListener, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else {
            datePickerDialog = new DatePickerDialog(this, dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    public static void handleDateSet(UserCenterActivity activity, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Builds exactly the same padded string as handleBirthdayPicked, so both picker paths
        // store one format that the pickers can split and parse back.
        String birthday = year + "-" +
                (monthOfYear < 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1)) + "-" +
                (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        activity.viewModel.updateBirthday(birthday);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model sees every result first, whatever its code or result, before the switch
        // below handles particular cases.
        viewModel.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CHOOSE_PHOTO:
                // The picked image's Uri is passed on for cropping, with 220 as the second
                // argument. Cancelled picks are ignored.
                if (resultCode == RESULT_OK) viewModel.cropImage(data.getData(), 220);
                break;

            // 裁剪图片完成
            case REQ_CHOOSE_CROP_PHOTO:
                if (resultCode == RESULT_OK) viewModel.onCropImageDone();
                break;

            case REQ_IMAGE_CAPTURE:
                // Capturing and cropping arrive as two separate results: REQ_IMAGE_CAPTURE starts
                // the crop, and REQ_CAPTURE_CROP_PHOTO later delivers its output.
                if (resultCode == RESULT_OK) viewModel.startCrop();
                break;

            case REQ_CAPTURE_CROP_PHOTO:
                if (resultCode == RESULT_OK) viewModel.onCropReturned(data);
                break;

            case REQ_UPDATE_NIKENAME:
                // The nickname, address and phone cases pass data on without checking resultCode,
                // so data can be null when the child screen ends without setting a result.
                viewModel.onNickNameResult(data);
                break;

            case REQ_UPDATE_ADRESS:
                viewModel.onAddressResult(data);
                break;
            case REQ_UPDATE_PHONE:
                viewModel.onPhoneResult(data);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the view model free its resources once the activity is destroyed.
        viewModel.release();
    }
}
