package unnamed;

import com.selnofen.service.response.RspVideoDetail;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards a detail response only when it has at least one episode; anything else is dropped
 * silently.
 */
final class VodDetailConsumer implements ResultConsumer {

    private static final VodDetailConsumer INSTANCE = new VodDetailConsumer();

    private VodDetailConsumer() {

    }

    public static ResultConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        RspVideoDetail resp = (RspVideoDetail) o;
        if (resp != null && resp.getData() != null && resp.getData().getEpisodes() != null &&
                resp.getData().getEpisodes().size() > 0) {
            EventBus.getDefault().post(
                    new BusEvent("EVENT_GET_VOD_DETAIL",
                            resp));
        }

    }
}
