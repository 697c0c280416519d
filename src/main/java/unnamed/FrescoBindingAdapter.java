/*
 * Static helpers that load images into Fresco SimpleDraweeView instances and size views for a
 * grid. setImageUrl picks an animated or plain load from the URL's suffix, and
 * setImageUrlWithPlaceholder first installs a rounded hierarchy with placeholder and failure
 * drawables and then delegates to it, so those drawables show while the request runs. The two blur
 * helpers build an ImageRequest with a box-blur postprocessor and pass the view's current
 * controller as the old controller. Column sizing reads the screen width and a margin dimension
 * and rewrites the view's existing layout params.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seltara.crhtv.R;

public class FrescoBindingAdapter {


    public static void setImageUrl(final SimpleDraweeView view, final String url) {
        // A null or empty URL clears the view through an empty URI instead of being parsed, so the
        // view drops any earlier image.
        if (TextUtils.isEmpty(url)) {
            view.setImageURI("");
            return;
        }
        // 设置加载GIF
        if (url.endsWith(".gif")) {
            // Only a lowercase ".gif" at the very end picks the auto-playing controller; "a.GIF"
            // or "a.gif?x=1" take the plain path below.
            DraweeController gifController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setAutoPlayAnimations(true)   // 自动播放
                    .build();
            view.setController(gifController);
        } else {
            view.setImageURI(Uri.parse(url));
        }
    }

    public static void setImageUrlWithPlaceholder(SimpleDraweeView view, String url, int placeholder, int failure) {
        // The hierarchy is replaced on each call, so any hierarchy set earlier on this view is
        // discarded before the load starts.
        applyPlaceholderHierarchy(view.getContext(), view, placeholder, failure);
        setImageUrl(view, url);
    }

    public static void setImageSizeForColumns(SimpleDraweeView view, int columns) {

        // Zero columns would divide by zero in applyColumnLayout, so the view keeps its current
        // size.
        if (columns == 0) {
            return;
        }

        applyColumnLayout(view, columns, ResourceUtils.getDimensionPixelSizeById(R.dimen.padding_list));
    }

    private static void applyColumnLayout(View view, int columns, int horizontalMargin) {
        // 屏幕宽度减去列数加1个边距后，再按列数平分
        int width = AppUtils.getScreenWidth(view.getContext());
        // The view must already have layout params; the existing object is edited in place and
        // then set back so the new size is applied.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Example: screen 1080 px, margin 20 px, 2 columns gives (1080 - 20*3) / 2 = 510 wide and
        // 510*4/7 = 291 high. Any count other than 2 or 3 changes only the width.
        params.width = (width - horizontalMargin * (columns + 1)) / columns;
        if (columns == 2) {
            // 宽:高=7:4
            params.height = (params.width * 4) / 7;
        } else if (columns == 3) {
            // 宽:高=5:7
            params.height = (params.width * 7) / 5;
        }
        view.setLayoutParams(params);

    }

    private static void applyPlaceholderHierarchy(Context context, SimpleDraweeView view, int placeholder, int failure) {
        // Placeholder and failure drawables are center-cropped, the loaded image is stretched with
        // FIT_XY, and every corner is rounded with a radius of 6.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(placeholder, ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImage(failure, ScalingUtils.ScaleType.CENTER_CROP)
                // 圆角的尺寸
                .setRoundingParams(RoundingParams.fromCornersRadius(6))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        view.setHierarchy(gdh);
    }

    public static void setBlurredImageUrl(SimpleDraweeView view, String url) {
        try {
            // The postprocessor runs one blur iteration with radius 100. Uri.parse(null) throws,
            // and the catch below only prints it, so a null URL leaves the current controller in
            // place.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(1, 100)).build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            DraweeController draweeController =
                    builder.setOldController(view.getController())
                    .setImageRequest(request)
                    .build();
            view.setController(draweeController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as setBlurredImageUrl, but the source is a local resource id instead of a parsed
     * URI.
     */
    public static void setBlurredImageResource(SimpleDraweeView view, int resId) {
        try {
            ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(resId)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(1, 100)).build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            DraweeController draweeController =
                    builder.setOldController(view.getController())
                            .setImageRequest(request)
                            .build();
            view.setController(draweeController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
