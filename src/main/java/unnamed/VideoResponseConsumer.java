package unnamed;

import com.selnofen.service.response.RspFilterVideo;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless singleton that reposts each video response on the bus for VideoFilterView to handle on
 * the main thread.
 */
final class VideoResponseConsumer implements ResultObserver {
    private static final VideoResponseConsumer INSTANCE = new VideoResponseConsumer();

    private VideoResponseConsumer() {
    }

    public static ResultObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object response) throws Exception {
        RspFilterVideo videoList = (RspFilterVideo) response;
        EventBus.getDefault().post(new BusEvent("on_videos_response", videoList));
    }
}
