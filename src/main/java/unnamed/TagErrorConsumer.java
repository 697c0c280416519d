package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Any tag request error is treated the same as an empty tag response.
 */
final class TagErrorConsumer implements ResultObserver {
    private static final TagErrorConsumer INSTANCE = new TagErrorConsumer();

    private TagErrorConsumer() {
    }

    public static ResultObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        EventBus.getDefault().post(new BusEvent("no_tags"));
    }
}
