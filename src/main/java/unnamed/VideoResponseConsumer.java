package unnamed;

import com.selnofen.service.response.RspFilterVideo;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that reposts each video response on the bus for VideoFilterView to handle on
 * the main thread.
 */
final class VideoResponseConsumer implements Consumer {
    private static final VideoResponseConsumer INSTANCE = new VideoResponseConsumer();

    private VideoResponseConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object response) throws Exception {
        RspFilterVideo videoList = (RspFilterVideo) response;
        EventBus.getDefault().post(new EventMessage("on_videos_response", videoList));
    }
}
