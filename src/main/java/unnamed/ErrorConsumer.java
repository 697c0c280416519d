/*
 * Shared RxJava consumer that passes each received error to BasePlayerView.ignoreError; any value
 * that is not a Throwable fails the cast with a ClassCastException.
 */
package unnamed;

import com.selnofen.play.vodplayer.BasePlayerView;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override public void accept(Object o) throws Exception {
        BasePlayerView.ignoreError((Throwable) o);
    }
}
