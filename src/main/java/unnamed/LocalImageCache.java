/*
 * Saves downloaded images to the app's internal files directory and reads them back by name. The
 * file name is the image URL with every "/" removed, so the save and the later load must use the
 * same URL string to find the same file. saveImage fetches through Fresco and writes the file
 * inside the subscriber, and it never overwrites a file that already exists. loadLocalImage
 * decodes on the calling thread and returns null when the name is empty, the file is missing or
 * decoding fails. getCompressFormat picks the written format from the name's extension.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.igexin.sdk.GTServiceManager;
import com.selnofen.SelnoFenTvApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalImageCache {

    /**
     * 保存图片到本地
     */
    public static void saveImage(final String imageUrl) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        // GTServiceManager.context is passed as the pipeline's caller context.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, GTServiceManager.context);
        // Callbacks run on the pipeline thread, so file writing stays off the thread that called
        // saveImage.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // A null bitmap ends the save with a log entry, and no file is created.
                if (bitmap == null) {
                    LogUtils.i("fresco_local_util", "无法图片失败");
                    return;
                }
                String fileName = imageUrl;
                if (TextUtils.isEmpty(fileName)) {
                    LogUtils.i("fresco_local_util", "文件名不能为空");
                    return;
                }
                File dir = SelnoFenTvApplication.snapshotActivityListeners().getApplicationContext().getFilesDir();
                // Example: "cdn/a/pic.png" becomes the flat name "cdnapic.png" in the files
                // directory; characters other than "/" are kept.
                fileName = fileName.replace("/", "");
                File file = new File(dir, fileName);
                // An existing file is left as it is, so the first saved copy stays on disk even if
                // the image at that URL later changes.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        assert bitmap != null;
                        // Quality 100 matters only for JPEG, since PNG is lossless and ignores the
                        // quality value.
                        bitmap.compress(getCompressFormat(fileName), 100, fos);
                        fos.flush();
                        fos.close();
                        LogUtils.i("fresco_local_util", "保存图片到本地成功");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        LogUtils.i("fresco_local_util", "图片保存到本地失败" + ex.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                LogUtils.i("fresco_local_util", "保存图片失败啦,网络异常");
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * mContext only supplies the resources for the returned drawable; the file is always looked up
     * in the application's files directory, named the same way as in saveImage.
     */
    public static Drawable loadLocalImage(Context mContext, String imgUrl) {
        /**
         *先判断本地是否存在，不存在直接给出失败错误
         */
        Drawable drawable = null;
        if (TextUtils.isEmpty(imgUrl)) {
            LogUtils.i("fresco_local_util", "获取本地图片失败：文件名不能为空");
        } else {
            String fileName = imgUrl.replace("/", "");
            File dir = SelnoFenTvApplication.snapshotActivityListeners().getApplicationContext().getFilesDir();
            File file = new File(dir, fileName);
            if (!file.exists()) {
                LogUtils.i("fresco_local_util", "获取本地图片失败：文件不存在");
            } else {
                // decodeFile returns null for data it cannot decode, and then the method returns
                // null without logging anything.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    LogUtils.i("fresco_local_util", "获取本地图片成功");
                    drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                }
            }
        }
        return drawable;
    }

    // 根据图片路径获取相应的format
    private static Bitmap.CompressFormat getCompressFormat(String fileName) {

        // The extension checks are case-sensitive, so "cdnapic.JPG" or a .webp name falls through
        // to PNG.
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName.endsWith(".png"))
                return Bitmap.CompressFormat.PNG;
            if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg"))
                return Bitmap.CompressFormat.JPEG;
        }
        // 默认使用png格式
        return Bitmap.CompressFormat.PNG;
    }

}
