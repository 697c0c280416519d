/*
 * Observable display state for one schedule stop, filled by bind from a response item.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.selnofen.service.response.RspTrainSchedule;

public class ScheduleItemViewModel {

    private ObservableField<String> station = new ObservableField<>();
    private ObservableField<String> arrival = new ObservableField<>();
    private ObservableField<String> departure = new ObservableField<>();
    private ObservableField<String> stayText = new ObservableField<>();
    /**
     * True only for the row at position 0.
     */
    private ObservableBoolean visible = new ObservableBoolean(false);


    public ObservableField<String> getStayText() {
        return stayText;
    }

    public ObservableField<String> getStation() {
        return station;
    }

    public ObservableField<String> getArrival() {
        return arrival;
    }

    public ObservableField<String> getDeparture() {
        return departure;
    }

    public void bind(RspTrainSchedule.DataBean item, int position) {
        station.set(item.getStation());
        visible.set(position == 0);

        arrival.set(item.getArrival());
        departure.set(item.getDeparture());

        // Integer division truncates the value: 150 gives "2 分", and any value under 60 gives "0
        // 分".
        int stayInMinute = item.getStay() / 60;
        stayText.set(stayInMinute + " 分");
    }

    public ObservableBoolean getVisible() {
        return visible;
    }
}
