/*
 * A single stateless RxJava error callback that casts each item to Throwable and passes it to
 * ConfigManager.onConfigError.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ConfigErrorConsumer implements Consumer {

    private static final ConfigErrorConsumer INSTANCE = new ConfigErrorConsumer();

    private ConfigErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConfigManager.onConfigError((Throwable) o);
    }
}
