package unnamed;

import com.selnofen.service.response.RspHotSearch;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

/**
 * Success handler for the hot-search request. It casts the emitted value to RspHotSearch and posts
 * it on the default EventBus under the tag on_hot_response_view_model, using one shared instance.
 */
final class HotSearchConsumer implements Consumer {

    private static final HotSearchConsumer INSTANCE = new HotSearchConsumer();

    private HotSearchConsumer() {

    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        RspHotSearch resp = (RspHotSearch) o;
        EventBus.getDefault().post(
                new EventMessage<>("on_hot_response_view_model", resp));
    }
}
