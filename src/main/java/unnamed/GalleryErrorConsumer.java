/*
 * Shared, stateless error handler for the gallery request that logs the failure's message.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class GalleryErrorConsumer implements Consumer {
    private static final GalleryErrorConsumer INSTANCE = new GalleryErrorConsumer();

    private GalleryErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // The raw Consumer gets an Object, and the cast assumes it is the Throwable that Rx passes
        // to error consumers.
        LogUtils.info("GalleryViewModel", "getGalleryDetail, error! throwable = " + ((Throwable)throwable).getMessage());
    }
}
