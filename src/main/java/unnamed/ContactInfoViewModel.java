/*
 * Edits the passenger's seat and contact details. Fields are preloaded from JSON saved in
 * SharedPreferences, dropdown popups fill the ticket number, seat number and row letter, and
 * saveInfo validates them, writes the JSON back and closes the activity. The stored DisplayFields
 * object serves as a container: title holds the name, author the phone, cover the ticket number,
 * subtitle the seat number and description the row letter. A single popup field holds whichever
 * SeatInfoPopup was opened last, and its listeners read it back when an item is chosen.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.seltara.crhtv.R;
import com.trello.rxlifecycle2.components.RxActivity;

import org.greenrobot.eventbus.EventBus;

public class ContactInfoViewModel {
    public MutableValue<String> ticketNum = new MutableValue<>();

    public MutableValue<String> seatNumber = new MutableValue<>();

    public MutableValue<String> rowLetter = new MutableValue<>();


    public MutableValue<String> contactName = new MutableValue<>();

    /**
     * Starts as an empty string, unlike the other fields, which start with no value.
     */
    public MutableValue<String> contactPhone = new MutableValue<>("");


    private RxActivity activity;

    public ObservableBoolean loading = new ObservableBoolean();
    /**
     * Package-visible so SeatSelectListener can rebuild the shown list from it.
     */
    SeatInfoPopup popup;

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    private TitleBarViewModel titleBar;

    public ContactInfoViewModel(RxActivity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(this.activity);
        titleBar.setTitle("修改信息");
        loadSavedInfo();
    }

    /**
     * Restores values only when title, cover, subtitle and description are all non-empty; the
     * phone is copied without a check. If the parsed object is null, the fields keep their initial
     * values.
     */
    private void loadSavedInfo() {
        String infoStr = SharedPreferencesUtils.getReceiverInfo();
        DisplayFields displayFields = new Gson().fromJson(infoStr, DisplayFields.class);
        if (displayFields != null && !TextUtils.isEmpty(displayFields.getTitle()) && !TextUtils.isEmpty(displayFields.getCover())
                && !TextUtils.isEmpty(displayFields.getSubtitle()) && !TextUtils.isEmpty(displayFields.getDescription())) {
            contactName.setValue(displayFields.getTitle());
            contactPhone.setValue(displayFields.getAuthor());
            ticketNum.setValue(displayFields.getCover());
            seatNumber.setValue(displayFields.getSubtitle());
            rowLetter.setValue(displayFields.getDescription());
        }
    }


    /**
     * Offers the numbers "01" to "16"; SeatSelectListener writes the chosen item to ticketNum.
     */
    public void showTicketPopup(View view) {
        loading.set(true);
        popup = new SeatInfoPopup(activity);
        popup.setItems(popup.buildNumberList(16));
        popup.setListener(SeatSelectListener.create(this));

        // The popup takes the anchor's width and is placed at the car layout's left plus the
        // anchor's left, just below that layout, offset down by the status bar height.
        popup.setWidth(view.getWidth());
        popup.showAtLocation(view, Gravity.TOP | Gravity.LEFT, activity.findViewById(R.id.car_layout).getLeft() + view.getLeft(),
                activity.findViewById(R.id.car_layout).getBottom() + ScreenUtils.getStatusBarHeight());

    }

    /**
     * Offers "01" to "17"; the listener rebuilds the same list to map the tapped position to its
     * text, e.g. position 4 gives "05".
     */
    public void showSeatPopup(View view) {
        loading.set(true);
        popup = new SeatInfoPopup(activity);
        popup.setItems(popup.buildNumberList(17));
        popup.setListener(new SeatInfoPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                seatNumber.setValue(popup.buildNumberList(17).get(position));
            }
        });
        popup.setWidth(view.getWidth());
        popup.showAtLocation(view, Gravity.TOP | Gravity.LEFT, activity.findViewById(R.id.seat_layout).getLeft() + view.getLeft(),
                activity.findViewById(R.id.seat_layout).getBottom() + ScreenUtils.getStatusBarHeight());
    }

    /**
     * Row letters come from getLetterList, and the tapped position indexes a freshly built copy of
     * that list.
     */
    public void showRowPopup(View view) {
        loading.set(true);
        popup = new SeatInfoPopup(activity);
        popup.setItems(popup.getLetterList());
        popup.setListener(new SeatInfoPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                rowLetter.setValue(popup.getLetterList().get(position));
            }
        });
        popup.setWidth(view.getWidth());
        popup.showAtLocation(view, Gravity.TOP | Gravity.LEFT, activity.findViewById(R.id.seat_layout).getLeft() + view.getLeft(),
                activity.findViewById(R.id.seat_layout).getBottom() + ScreenUtils.getStatusBarHeight());

    }

    public void clearName() {
        contactName.setValue("");
    }

    public void clearPhone() {
        contactPhone.setValue("");
    }

    /**
     * Seat data is checked before the name, so at most one toast appears; the phone may be empty.
     * On success the stored JSON is overwritten with all five current fields before the event is
     * posted and the activity finishes.
     */
    public void saveInfo() {
        if (TextUtils.isEmpty(ticketNum.getValue()) || TextUtils.isEmpty(seatNumber.getValue()) || TextUtils.isEmpty(rowLetter.getValue())) {
            ToastUtils.showToast("请选择正确的座位信息");
        } else if (TextUtils.isEmpty(contactName.getValue())) {
            ToastUtils.showToast("请输入正确的联系人信息");
        } else {
            DisplayFields displayFields = new DisplayFields();
            displayFields.setTitle(contactName.getValue());
            displayFields.setAuthor(contactPhone.getValue());
            displayFields.setCover(ticketNum.getValue());
            displayFields.setSubtitle(seatNumber.getValue());
            displayFields.setDescription(rowLetter.getValue());
            SharedPreferencesUtils.saveReceiverInfo(new Gson().toJson(displayFields));
            ToastUtils.showToast("修改信息成功!");
            EventBus.getDefault().post(new EventMessage<>("KEY_CHANGE_INFO"));
            activity.finish();
        }

    }
}
