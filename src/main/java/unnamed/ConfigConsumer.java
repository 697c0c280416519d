package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;

/**
 * Success callback for the config request; keeps the owner, listener and save flag for when the
 * response comes.
 */
final class ConfigConsumer implements axy {
    private final ConfigManager owner;
    private final ResponseListener<RspConfig> responseListener;
    private final boolean isSave;

    private ConfigConsumer(ConfigManager owner, final ResponseListener<RspConfig> responseListener, final boolean isSave) {
        this.owner = owner;
        this.responseListener = responseListener;
        this.isSave = isSave;
    }

    public static axy create(ConfigManager owner, final ResponseListener<RspConfig> responseListener, final boolean isSave) {
        return new ConfigConsumer(owner, responseListener, isSave);
    }

    @Override
    public void a(Object o) throws Exception {
        // The value is cast to RspConfig, so any other type throws ClassCastException.
        ConfigManager.onConfigResponse(owner, responseListener, isSave, (RspConfig) o);
    }
}
