/*
 * Fetches a decoded bitmap for a URI string through the Fresco image pipeline and hands it to a
 * caller-supplied callback. Success passes the bitmap and failure passes null, so the callback
 * receives one of them. A null callback still starts the fetch but discards the outcome.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.selnofen.SelnoFenTvApplication;

public class ImageLoader {

    /**
     * Implementations must accept null, which signals a failed load, and should copy the bitmap if
     * they need it later, since Fresco releases it once the subscriber callback returns.
     */
    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    public static void loadImage(final String image, final ImageCallback callback) {
        ImageRequest imageRequest = ImageRequest.fromUri(image);
        // The object returned by SelnoFenTvApplication.snapshotActivityListeners() is passed as
        // the pipeline's caller context.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, SelnoFenTvApplication.snapshotActivityListeners());
        // Callbacks run on the thread that delivers the result, not necessarily the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                 @Override
                                 public void onNewResultImpl(Bitmap bitmap) {
                                     if (callback != null) {
                                         callback.onImageLoaded(bitmap);
                                     }
                                 }

                                 @Override
                                 public void onFailureImpl(DataSource dataSource) {
                                     if (callback != null) {
                                         callback.onImageLoaded(null);
                                     }
                                 }
                             }
            , CallerThreadExecutor.getInstance());
    }
}
