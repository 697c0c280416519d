/*
 * Error handler for the hot-search request. Whatever the error, it posts the same
 * on_hot_response_view_model tag as the success path, but with null data, so subscribers see null
 * for a failed load.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class HotSearchErrorConsumer implements Consumer {

    private static final HotSearchErrorConsumer INSTANCE = new HotSearchErrorConsumer();

    private HotSearchErrorConsumer() {

    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        EventBus.getDefault().post(
                new EventMessage<>("on_hot_response_view_model", null));
    }
}
