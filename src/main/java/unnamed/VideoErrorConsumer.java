/*
 * Error handler for the video request. It ignores the throwable and posts "no_videos" for
 * VideoFilterView to handle.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class VideoErrorConsumer implements Consumer {
    /**
     * Stateless; the same instance is reused for every video request.
     */
    private static final VideoErrorConsumer INSTANCE = new VideoErrorConsumer();

    private VideoErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        EventBus.getDefault().post(new EventMessage("no_videos"));
    }
}
