/*
 * Builds a screen from the content, header and title bar bindings: setContentView inflates all
 * three, places them in the base layout, then loads the header image, sets up the toolbar and runs
 * a loading animation while the content stays hidden. A blurred image from getHeaderUrl sits
 * behind the toolbar, starts transparent and grows more opaque as the nested scroll view scrolls,
 * fully opaque once scrollY passes slideDistance. Subclasses supply getHeaderLayoutId,
 * getHeaderUrl and getHeaderView, and switch between the loading view and their content with
 * showLoading and showContent.
 */
package com.selnofen.base.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seltara.crhtv.R;
import com.selnofen.customview.MyNestedScrollView;
import com.selnofen.util.StatusBarUtil;

import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;
import unnamed.ResourceUtils;
import unnamed.TitleBarBinding;
import unnamed.ScreenUtils;
import io.reactivex.disposables.Disposable;

/**
 * Activity made of a title bar, a header and a content area, each inflated
 * from its own layout into the shared base layout.
 */
public abstract class BaseHeaderActivity<HV extends ViewDataBinding, SV extends ViewDataBinding> extends AppCompatActivity {

    /**
     * The bindings are null until setContentView(int) runs; setTitle and setSubtitle use
     * titleBinding, so they must not be called earlier.
     */
    protected TitleBarBinding titleBinding;
    protected HV headerBinding;
    protected SV contentBinding;
    private LinearLayout progressContainer;
    private View errorView;

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewCast(int id) {
        return (T) this.findViewById(id);
    }


    protected abstract int getHeaderLayoutId();

    /**
     * URL of the blurred header background image
     *
     * @return String url
     */
    protected abstract String getHeaderUrl();

    /**
     * header image view, its height sets the slide distance
     *
     * @return
     */
    protected abstract ImageView getHeaderView();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All bindings are inflated and the root is installed in the window before the
        // findViewById lookups below, which search that root.
        View root = getLayoutInflater().inflate(R.layout.activity_header_base, null);
        // setContentView of content
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // getHeaderLayoutId is read here, so anything it depends on must be ready before
        // setContentView is called.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), getHeaderLayoutId(), null, false);
        titleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.base_header_title_bar, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleBinding.getRoot().setLayoutParams(layoutParams);
        RelativeLayout titleContainer = (RelativeLayout) root.findViewById(R.id.title_container);
        titleContainer.addView(titleBinding.getRoot());
        getWindow().setContentView(root);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(layoutParams2);
        RelativeLayout headerContainer = (RelativeLayout) root.findViewById(R.id.header_container);
        headerContainer.addView(headerBinding.getRoot());
        getWindow().setContentView(root);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentBinding.getRoot().setLayoutParams(layoutParams3);
        RelativeLayout bodyContainer = (RelativeLayout) root.findViewById(R.id.container);
        bodyContainer.addView(contentBinding.getRoot());
        getWindow().setContentView(root);

        //loading
        progressContainer = findViewCast(R.id.ll_progress_bar);

        errorView = findViewCast(R.id.ll_error_refresh);

        setupImageTransition(createImageView(), false);

        // Called from inside setContentView, so getHeaderUrl and getHeaderView must work with only
        // the bindings created above.
        loadHeader(getHeaderUrl(), getHeaderView());

        setupToolbar();

        ImageView imgLoading = findViewCast(R.id.img_progress);
        // The img_progress drawable must be an AnimationDrawable, or this cast fails.
        progressAnimation = (AnimationDrawable) imgLoading.getDrawable();
        if (!progressAnimation.isRunning()) progressAnimation.start();

        // Content starts hidden; only showContent makes it visible.
        contentBinding.getRoot().setVisibility(View.GONE);
    }

    protected ImageView createImageView() {
        return new ImageView(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleBinding.toolbar.setTitle(title);
    }

    protected void setSubtitle(CharSequence subtitle) {
        titleBinding.toolbar.setSubtitle(subtitle);
    }

    protected void setupImageTransition(ImageView image, boolean isGrid) {
        if (isGrid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // content transition
            ArcMotion arcMotion = new ArcMotion();
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);
            AnimationUtils.loadInterpolator(this,
                    android.R.interpolator.fast_out_slow_in);
        }
    }

    protected void setupToolbar() {
        setSupportActionBar(titleBinding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The action bar's own title display is turned off and the home button shown; its
            // click is handled by the navigation listener below.
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        titleBinding.toolbar.setTitleTextAppearance(this, R.style.ToolBar_Title);
        titleBinding.toolbar.setSubtitleTextAppearance(this, R.style.Toolbar_SubTitle);
        titleBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                return false;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    protected void loadHeader(String url, ImageView headView) {
        loadBlurredBackground(url);
        // The toolbar and header background need fixed pixel heights; a MATCH_PARENT or
        // WRAP_CONTENT value is negative and would skew this arithmetic.
        int navHeight = titleBinding.toolbar.getLayoutParams().height;
        navHeight += ScreenUtils.getStatusBarHeight();
        // The negative top margin pulls the background up so only its bottom navHeight pixels show
        // behind the toolbar: a 300 px background with a 56 px toolbar and a 24 px status bar gets
        // a margin of -(300 - 80) = -220.
        ViewGroup.LayoutParams headViewParam = titleBinding.headerBackground.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) titleBinding.headerBackground.getLayoutParams();
        //设置header view上方留出空间以让NavigationBar透明并露出底层背景
        marginLayoutParams.setMargins(0, -(headViewParam.height - navHeight), 0, 0);
        // the background starts fully transparent
        titleBinding.headerBackground.setImageAlpha(0);
        StatusBarUtil.setTranslucentForView(this, 0, titleBinding.toolbar);
        if (headView != null) {
            // If headView is null, headerHeight keeps its previous value (0 at first), and the
            // slide distance computed below comes out at or below 0.
            this.headerHeight = headView.getLayoutParams().height;
        }
        // alpha of the background follows the scroll position
        setupScrollListener();
        // Must follow the headerHeight assignment above, since the slide distance is computed from
        // it.
        computeSlideDistance();
    }


    private void loadBlurredBackground(String url) {
        // A null or empty URL leaves the header background without a new image.
        if (!TextUtils.isEmpty(url)) {
            int radius = 23;
            int sampling = 4;
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(radius, sampling)).build();
            // Passing the old controller lets Fresco reuse it for the blurred request.
            AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                    .setOldController(titleBinding.headerBackground.getController()))
                    .setImageRequest(request).build();
            titleBinding.headerBackground.setController(controller);
        }
    }

    private void setupScrollListener() {
        MyNestedScrollView nestedScrollView = findViewCast(R.id.mns_base);
        // Each scroll event recomputes the background alpha from scrollY alone.
        nestedScrollView.setOnScrollChangeListener(new MyNestedScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateHeaderAlpha(scrollY);
            }
        });
    }

    private void computeSlideDistance() {
        //斜滑动距离，要停留的地方
        int navigationBarHeight = (int) (ResourceUtils.getDimensionById(R.dimen.nav_bar_height) +
                ScreenUtils.getStatusBarHeight());
        // Example: a 500 px header, a 56 px nav bar dimension, a 24 px status bar and 20 px extra
        // give 500 - 80 - 20 = 400.
        slideDistance = headerHeight - navigationBarHeight - (int) ResourceUtils
                .getDimensionById(R.dimen.base_header_activity_slide_more);
    }

    // scroll distance over which the background becomes opaque
    private int slideDistance;

    // height of the header image view
    private int headerHeight;

    /**
     * @param distance scrollY of the scroll view
     */
    private void updateHeaderAlpha(int distance) {
        // negative scroll counts as 0
        distance = distance < 0 ? 0 : distance;
        // With slideDistance 400, scrollY 100 gives 0.25 and alpha 63, scrollY 400 gives 255, and
        // anything beyond is held at 255.
        float alphaProgress = 1.0f * Math.abs(distance) / slideDistance;
        if (distance <= slideDistance) {
            // At scrollY 0 with slideDistance 0 the float division gives NaN, which the int cast
            // turns into alpha 0.
            int scale = (int) (255 * alphaProgress);
            titleBinding.headerBackground.setImageAlpha(scale);
        } else {
            titleBinding.headerBackground.setImageAlpha(255);
        }
    }

    protected void showLoading() {
        // Each visibility change is skipped when the view is already in that state; showLoading
        // and showContent never leave the loading view and the content both visible.
        if (progressContainer.getVisibility() != View.VISIBLE)
            progressContainer.setVisibility(View.VISIBLE);
        if (!progressAnimation.isRunning()) progressAnimation.start();
        if (contentBinding.getRoot().getVisibility() != View.GONE)
            contentBinding.getRoot().setVisibility(View.GONE);
        if (errorView.getVisibility() != View.GONE) errorView.setVisibility(View.GONE);
    }

    protected void showContent() {
        if (progressContainer.getVisibility() != View.GONE)
            progressContainer.setVisibility(View.GONE);
        // The animation is stopped while hidden and restarted by showLoading.
        if (progressAnimation.isRunning()) progressAnimation.stop();
        if (errorView.getVisibility() != View.GONE) errorView.setVisibility(View.GONE);
        if (contentBinding.getRoot().getVisibility() != View.VISIBLE)
            contentBinding.getRoot().setVisibility(View.VISIBLE);
    }


    private AnimationDrawable progressAnimation;
    private Disposable loader;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the loader subscription if it is still active, so it cannot deliver results
        // after destruction.
        if (loader != null && !loader.isDisposed()) loader.dispose();
    }
}
