package unnamed;

import com.selnofen.service.response.RspHotSearch;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the hot search response as is, which can be null or have no data.
 */
final class HotSearchConsumer implements ResultConsumer {

    private static final HotSearchConsumer INSTANCE = new HotSearchConsumer();

    private HotSearchConsumer() {

    }

    public static ResultConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        RspHotSearch resp = (RspHotSearch) o;
        EventBus.getDefault().post(
                new BusEvent<>("on_hot_response_view_model", resp));
    }
}
