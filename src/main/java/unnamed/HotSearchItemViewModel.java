/*
 * Row state for one hot-search entry: a 1-based rank label, a title and a rank colour, plus a
 * click handler that posts the bound item as "on_hot_search_item_clicked". bind fills all of
 * these, so a click before bind posts a null item.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspHotSearch;

import org.greenrobot.eventbus.EventBus;

public class HotSearchItemViewModel {
    protected ObservableField<String> rankText = new ObservableField<>();
    protected ObservableField<String> titleText = new ObservableField<>();
    protected ObservableField<Integer> rankColor = new ObservableField<>();
    private RspHotSearch.DataBean currentItem;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // currentItem is read at click time, so rebinding a reused row changes what gets
            // posted.
            EventBus.getDefault().post(new EventMessage("on_hot_search_item_clicked", currentItem));
        }
    };

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ObservableField<String> getRankText() {
        return rankText;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableField<Integer> getRankColor() {
        return rankColor;
    }

    public void bind(final RspHotSearch.DataBean item, int index) {
        this.rankText.set(String.valueOf(index + 1));
        this.titleText.set(item.getTitle());
        // Indices 0 to 2 (ranks 1 to 3) get the theme colour. For example, index 3 shows "4" with
        // the fixed ARGB colour below.
        if (index >= 0 && index <= 2) {
            this.rankColor.set(ResourceUtils.getColorById(R.color.theme_color));
        } else {
            this.rankColor.set(0xffdcdcdc);
        }
        currentItem = item;
    }
}
