package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a null payload so that listeners can tell a failure apart and clear or hide the hot list.
 */
final class HotSearchErrorConsumer implements ResultConsumer {

    private static final HotSearchErrorConsumer INSTANCE = new HotSearchErrorConsumer();

    private HotSearchErrorConsumer() {

    }

    public static ResultConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        EventBus.getDefault().post(
                new BusEvent<>("on_hot_response_view_model", null));
    }
}
