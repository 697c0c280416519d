/*
 * Success handler for the video-detail request. It posts the response as EVENT_GET_VOD_DETAIL,
 * which PlaybackManager handles, only when it has data with at least one episode. Any other
 * response is dropped with no event.
 */
package unnamed;

import com.selnofen.service.response.RspVideoDetail;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class VodDetailConsumer implements Consumer {

    private static final VodDetailConsumer INSTANCE = new VodDetailConsumer();

    private VodDetailConsumer() {

    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        RspVideoDetail resp = (RspVideoDetail) o;
        if (resp != null && resp.getData() != null && resp.getData().getEpisodes() != null &&
                resp.getData().getEpisodes().size() > 0) {
            EventBus.getDefault().post(
                    new EventMessage("EVENT_GET_VOD_DETAIL",
                            resp));
        }

    }
}
