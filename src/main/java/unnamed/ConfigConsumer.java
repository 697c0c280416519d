/*
 * Adapts an RxJava success callback to ConfigManager.onConfigResponse, capturing the manager, the
 * listener and the save flag when subscribing so the static handler receives them with each
 * emitted config.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;
import io.reactivex.functions.Consumer;

final class ConfigConsumer implements Consumer {
    private final ConfigManager owner;
    private final ResponseListener<RspConfig> responseListener;
    private final boolean isSave;

    private ConfigConsumer(ConfigManager owner, final ResponseListener<RspConfig> responseListener, final boolean isSave) {
        this.owner = owner;
        this.responseListener = responseListener;
        this.isSave = isSave;
    }

    public static Consumer create(ConfigManager owner, final ResponseListener<RspConfig> responseListener, final boolean isSave) {
        return new ConfigConsumer(owner, responseListener, isSave);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The emitted item is cast to RspConfig, so any other type throws ClassCastException.
        ConfigManager.onConfigResponse(owner, responseListener, isSave, (RspConfig) o);
    }
}
