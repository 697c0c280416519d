package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Any video request error is turned into a "no_videos" event.
 */
final class VideoErrorConsumer implements ResultObserver {
    private static final VideoErrorConsumer INSTANCE = new VideoErrorConsumer();

    private VideoErrorConsumer() {
    }

    public static ResultObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        EventBus.getDefault().post(new BusEvent("no_videos"));
    }
}
