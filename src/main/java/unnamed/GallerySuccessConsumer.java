/*
 * Success handler for the gallery request that logs the result and passes the response to the
 * owning GalleryViewModel's bindGallery. Each view model gets its own instance through create.
 */
package unnamed;

import com.selnofen.service.response.RspGallery;
import io.reactivex.functions.Consumer;

final class GallerySuccessConsumer implements Consumer {
    private final GalleryViewModel viewModel;

    private GallerySuccessConsumer(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(GalleryViewModel viewModel) {
        return new GallerySuccessConsumer(viewModel);
    }

    @Override
    public void accept(Object rspGallery) throws Exception {
        LogUtils.info("GalleryViewModel", "getGalleryDetail, success!");
        // The raw Consumer receives an Object, which is cast to the response type the gallery
        // request emits.
        viewModel.bindGallery((RspGallery) rspGallery);
    }
}
