/*
 * Error handler for the video-detail request that does nothing. A failed request posts no event,
 * so PlaybackManager keeps its previous state.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class VodDetailErrorConsumer implements Consumer {

    private static final VodDetailErrorConsumer INSTANCE = new VodDetailErrorConsumer();

    private VodDetailErrorConsumer() {

    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {

    }
}
