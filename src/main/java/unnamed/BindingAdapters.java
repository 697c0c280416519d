/*
 * Static helpers that push one value onto a view. They attach listeners and adapters, resize views
 * through their layout params, and play slide-in and slide-out animations. They also forward
 * lyric, expandable-text and battery values to custom views, and load images through Fresco's
 * pipeline. The methods keep no state, and each public one takes the target view first and the
 * value second. ViewSubBottomBinding calls setBottomAnimation just before it sets the bottom bar's
 * visibility.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seltara.crhtv.R;
import com.selnofen.customview.BatteryView;
import com.selnofen.customview.ExpandableTextView;
import com.selnofen.customview.lrcview.LrcView;

public class BindingAdapters {
    public static void reportAdShown(View view, FeedItem item) {
        // Only ad items report an impression and write the log line; any other FeedItem, or null
        // (for which instanceof is false), is ignored.
        if (item instanceof AdNativeItem) {
            ((AdNativeItem) item).reportAdShown(view);
            LogUtils.log("report", "reportAdShown ");
        }
    }

    public static void setBottomAnimation(View view, Boolean visible) {
        // visible is unboxed here, so it must be non-null; true plays anim_bottom_in and false
        // plays anim_bottom_out on the same view.
        if (visible) {
            Animation slideInBottom = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_bottom_in);
            view.startAnimation(slideInBottom);
        } else {
            Animation slideInBottom = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_bottom_out);
            view.startAnimation(slideInBottom);
        }

    }

    public static void setLayoutParamsForState(RelativeLayout view, Boolean state) {
        RelativeLayout.LayoutParams layoutParams;
        // true gives a content-wide view and false fills the parent's width; both cases are 40dp
        // tall.
        if (state) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtils.dp2px(40.0F));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(40.0F));
        }
        // A freshly built LayoutParams carries no RelativeLayout rules and no earlier margins, so
        // after the replacement only these 3dp margins on every side remain.
        layoutParams.setMargins(ScreenUtils.dp2px(3.0F), ScreenUtils.dp2px(3.0F),
                ScreenUtils.dp2px(3.0F), ScreenUtils.dp2px(3.0F));
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置长按事件监听器
     */
    public static void setLongClickListener(View itemView, View.OnLongClickListener clickHandler) {
        itemView.setOnLongClickListener(clickHandler);
    }

    /**
     * 设置触摸事件监听器
     */
    public static void setTouchListener(View itemView, View.OnTouchListener touchHandler) {
        itemView.setOnTouchListener(touchHandler);
    }

    /**
     * 设置文本监听器
     */
    public static void setEditorActionListener(EditText editText, TextView.OnEditorActionListener editorActionListener) {
        editText.setOnEditorActionListener(editorActionListener);
    }

    /**
     * 设置文本监听器
     */
    public static void setTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * 设置高度
     */
    public static void setHeight(View v, int height) {
        // Mutates the view's existing params and sets them back, which makes the view request a
        // new layout; height may be a pixel size or a MATCH_PARENT/WRAP_CONTENT constant.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = height;
        v.setLayoutParams(layoutParams);
    }

    /**
     * 设置宽度
     */
    public static void setWidth(View v, int width) {
        // Same pattern as setHeight, touching only the width.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = width;
        v.setLayoutParams(layoutParams);
    }

    public static void setRecyclerAdapter(RecyclerView recyclerView, ChannelNavAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }


    public static void setItemAdapter(RecyclerView itemView, BaseRecyclerAdapter adapter) {
        itemView.setAdapter(adapter);
    }

    public static void setLayoutManager(RecyclerView itemView, LinearLayoutManager llm) {
        itemView.setLayoutManager(llm);
    }

    public static void setColumnWidth(View v, int columnNum) {
        int screenWidth = AppUtils.getScreenWidth(v.getContext());
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Counts above 5 fall back to wrap-content width; otherwise the screen is split evenly
        // with integer division, e.g. 1080px over 4 columns gives 270px and 1000px over 3 gives
        // 333px. A count of zero reaches the division and throws ArithmeticException.
        if (columnNum > 5) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = screenWidth / columnNum;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        v.setLayoutParams(layoutParams);
    }

    public static void setSelectedState(View v, boolean selected) {
        v.setSelected(selected);
    }

    public static void setTintedDrawable(ImageView imageView, Drawable drawable) {
        // The drawable goes through DrawableTintUtils together with the selector_play_btn color
        // resource before it is shown.
        imageView.setImageDrawable(DrawableTintUtils.tintDrawableList(drawable, R.color.selector_play_btn));
    }

    public static void setLrcLabel(LrcView target, String label) {
        target.setLabel(label);
    }

    public static void setLrcProgress(LrcView target, int progress) {
        // progress is handed straight to updateProgress with no range check here.
        target.updateProgress(progress);
    }

    public static void setLrcLyrics(LrcView target, String lyrics) {
        target.setLyrics(lyrics);
    }

    public static void setBlurredImageUrl(SimpleDraweeView imageView, String url) {
        // Uses the view's own context and follows the same null-URL rule as setImageUrl, but
        // requests a blurred copy.
        loadBlurredImage(imageView.getContext(), url, imageView);
    }

    public static void setImageUrl(SimpleDraweeView imageView, String url) {
        // A null URL leaves the view's current controller and image untouched.
        if (url != null) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            // Passing the old controller lets Fresco reuse it instead of building a new one on
            // every rebind.
            controller.setOldController(imageView.getController());
            controller.setImageRequest(request);
            imageView.setController(controller.build());
        }
    }


    private static void loadBlurredImage(Context context, String url, SimpleDraweeView imageView) {
        if (url != null) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(23, 4))
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setOldController(imageView.getController());
            controller.setImageRequest(request);
            imageView.setController(controller.build());
        }
    }

    public static void setExpandableText(ExpandableTextView etView, CharSequence text) {
        etView.setText(text);
    }

    public static void setBatteryPower(BatteryView batteryView, int power) {
        batteryView.setPower(power);
    }

    public static void setBatteryCharging(BatteryView batteryView, boolean isCharging) {
        batteryView.setIsCharging(isCharging);
    }
}
