/*
 * Holds state for the search-history screen: history keywords, hot-search items and two flags.
 * bindHistory asks SearchModel to reload the history and fetch hot searches. The answers come back
 * as event-bus messages handled on the main thread, so this object must be registered, between
 * onStart and onStop, when they arrive. bindHistory also creates the clear-history click handler
 * and a long-click handler that posts the pressed keyword.
 */
package unnamed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.view.View;
import android.widget.AdapterView;

import com.selnofen.service.response.RspHotSearch;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHistoryViewModel extends BasePresenter {
    private ObservableList<String> historyItems = new ObservableArrayList<>();
    private ObservableList<RspHotSearch.DataBean> hotItems = new ObservableArrayList<>();
    private ObservableBoolean historyEmpty = new ObservableBoolean(false);
    private ObservableBoolean hotVisible = new ObservableBoolean(false);

    public ObservableList<String> getHistoryItems() {
        return historyItems;
    }

    public ObservableList<RspHotSearch.DataBean> getHotItems() {
        return hotItems;
    }

    public ObservableBoolean getHistoryEmpty() {
        return historyEmpty;
    }

    public ObservableBoolean getHotVisible() {
        return hotVisible;
    }

    public View.OnClickListener getItemClick() {
        return itemClick;
    }

    /**
     * Both handlers stay null until bindHistory runs.
     */
    protected View.OnClickListener itemClick;
    protected AdapterView.OnItemLongClickListener itemLongClick;

    @Override
    public void onStart() {
        super.onStart();
        // Registers this object so onEventReceiveModelEvent receives messages; onStop removes the
        // registration.
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregisterEventBus(this);
    }

    public void bindHistory() {
        final SearchModel model = SearchModel.getInstance();
        model.refreshHistory();
        model.fetchHotSearch();

        // The click handler holds the same SearchModel instance that was just asked to refresh.
        itemClick = SearchHistoryClick.create(model);
        itemLongClick = new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyword comes from the adapter item at the pressed position, via toString,
                // not from historyItems.
                final String keyword = parent.getItemAtPosition(position).toString();
                EventBus.getDefault().post(new EventMessage("history_list_item_long_click", keyword));
                return true;
            }
        };
    }

    /**
     * Priority 1 delivers this subscriber ahead of default-priority subscribers for the same
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEventReceiveModelEvent(EventMessage message) {
        final String tag = message.tag;
        if ("on_history_view_model".equals(tag)) {
            final ArrayList<String> allKeywords = (ArrayList<String>) message.list;
            // historyEmpty is set true when the keyword list has entries and false when it is
            // empty.
            if (!AppUtils.isEmpty(allKeywords)) {
                this.historyEmpty.set(true);
            } else {
                this.historyEmpty.set(false);
            }
            // The list is cleared and then refilled, so observers see a removal followed by an
            // insertion of the full set.
            this.historyItems.clear();
            this.historyItems.addAll(allKeywords);
        } else if ("on_hot_response_view_model".equals(tag)) {
            final RspHotSearch hotResponse = (RspHotSearch) message.data;
            // A null or empty hot response changes nothing: the previous hot items and hotVisible
            // stay as they were.
            if (hotResponse != null && !AppUtils.isEmpty(hotResponse.getData())) {
                this.hotVisible.set(true);
                this.hotItems.clear();
                this.hotItems.addAll(hotResponse.getData());
            }
        }
    }
}
