/*
 * Full-screen image gallery for the content id in the launch intent. onCreate binds a
 * GalleryViewModel, connects the view pager to an inner adapter, and then asks the view model to
 * load. When images are inserted into the view model's observable list, the whole list is copied
 * into the adapter and page 0 is selected by hand so the header title and counter are filled in.
 * Page selection and photo taps show or hide the header, the comment layout and the window's
 * fullscreen flag together. The header's visible flag is the shared state that decides which of
 * the two happens.
 */
package com.selnofen.news.newsdetail.gallery;

import com.selnofen.base.activity.BaseFragmentActivity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.seltara.crhtv.R;
import com.selnofen.news.custom.MultiTouchViewPager;
import com.selnofen.news.custom.photodraweeview.PhotoDraweeView;
import com.selnofen.service.response.RspGallery;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBindingUtil;
import unnamed.DisplayUtils;
import unnamed.GalleryActivityBinding;
import unnamed.GalleryViewModel;
import android.databinding.ObservableList;
import unnamed.OnPhotoTapCallback;

public class GalleryActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    private GalleryActivityBinding binding;
    private GalleryViewModel viewModel;
    private MultiTouchViewPager pager;

    private String TAG = "GalleryActivity";

    //是否已到末尾
    private boolean atEnd = false;

    //当前图像的url
    private String currentUrl;

    //内容ID(容器内容id)
    private String contentId;

    //打开时的时间戳
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.gallery_activity, null, false);
        viewModel = new GalleryViewModel(this);
        binding.setViewModel(viewModel);

        setContentView(binding.getRoot());

        startTime = System.currentTimeMillis();

        Intent intent = getIntent();
        contentId = intent.getStringExtra("detail_content_id");
        // loadGallery runs first so the adapter and the list callback exist before load is called,
        // and an insert made during loading is not missed.
        loadGallery();
        loadDetail();
    }

    /**
     * Created in loadGallery and then read by the list callback and by onPageSelected.
     */
    private ImagePagerAdapter adapter;

    private void loadGallery() {
        viewModel.init();
        pager = binding.viewPager;

        if (pager != null) {
            pager.addOnPageChangeListener(this);
            adapter = new ImagePagerAdapter();
            pager.setAdapter(adapter);
        }

        viewModel.getImages().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspGallery.DataBean.ImagesBean>>() {
            @Override
            public void onChanged(ObservableList<RspGallery.DataBean.ImagesBean> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<RspGallery.DataBean.ImagesBean> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<RspGallery.DataBean.ImagesBean> sender, int positionStart, int itemCount) {
                // The adapter copies the full current list rather than only the inserted range, so
                // repeated inserts still leave it matching the view model.
                adapter.setImages(sender);
                // The title and counter are filled by selecting page 0 by hand, because the pager
                // reports only page changes and not its first page.
                onPageSelected(0);
            }

            @Override
            public void onItemRangeMoved(ObservableList<RspGallery.DataBean.ImagesBean> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<RspGallery.DataBean.ImagesBean> sender, int positionStart, int itemCount) {

            }
        });

    }

    /**
     * 加载详细信息
     */
    private void loadDetail() {
        // The intent's id is passed as it is, which is null when the extra is absent.
        viewModel.load(contentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * ViewPager事件监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        //未到最后一个
        if (position < adapter.getCount()) {
            //如果刚到最后一个，显示元素
            if (atEnd) {
                // After the pager has gone past the end, the header is made visible again so the
                // chrome comes back when an image page is selected.
                viewModel.getHeader().getVisible().set(true);
            }

            // The header's visible flag decides the chrome state, so each new page keeps whatever
            // the last tap chose.
            if (viewModel.getHeader().getVisible().get()) {
                showChrome();
            } else {
                hideChrome();
            }

            RspGallery.DataBean.ImagesBean image = adapter.getImage(position);
            if (image != null) {
                viewModel.getHeader().setTitle(image.getDescription());
                // The counter is 1-based: position 2 of 5 images reads "3/5".
                viewModel.getHeader().setCounter((position + 1) + "/" + adapter.getCount());
                currentUrl = image.getUrl();
            }
            // Cleared so later selections follow the header's own visibility flag.
            atEnd = false;
        } else {
            // A position at or beyond the count has no image, so no URL is kept.
            currentUrl = null;
            atEnd = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 显示Header、Footer,显示状态栏
     */
    private void showChrome() {
        viewModel.getHeader().show();
        binding.commentLayout.setVisibility(View.VISIBLE);
        // Clearing FLAG_FULLSCREEN brings back the status bar that hideChrome removes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏Header、Footer,隐藏状态栏(沉浸模式)
     */
    private void hideChrome() {
        viewModel.getHeader().hide();
        binding.commentLayout.setVisibility(View.GONE);
        // Passing the flag as both value and mask turns on only the fullscreen bit and leaves the
        // other window flags as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Holds its own copy of the image list, filled through setImages. The view each page returns
     * is also the key the pager tracks, which is why isViewFromObject compares identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<RspGallery.DataBean.ImagesBean> images = new ArrayList<>();

        public void setImages(List<RspGallery.DataBean.ImagesBean> imgs) {
            // Cleared first, so a null or empty list leaves the pager with no pages.
            images.clear();
            if (imgs != null && imgs.size() > 0)
                images.addAll(imgs);
            // Makes the pager ask for getCount again and rebuild its pages.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Now just add PhotoView to ViewPager and return it

            PhotoDraweeView photoView = new PhotoDraweeView(container.getContext());
            photoView.setHierarchy((GenericDraweeHierarchy) photoView.getHierarchy());
            // A tap on any photo toggles the chrome. The direction comes from the header's visible
            // flag, and a 200 ms fade runs on the gallery info view.
            photoView.setOnPhotoTapListener(new OnPhotoTapCallback() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (viewModel.getHeader().getVisible().get()) {
                        AlphaAnimation animation = new AlphaAnimation(1, 0);
                        animation.setDuration(200);
                        binding.galleryInfo.getRoot().setAnimation(animation);
                        hideChrome();
                    } else {
                        AlphaAnimation animation = new AlphaAnimation(0, 1);
                        animation.setDuration(200);
                        binding.galleryInfo.getRoot().setAnimation(animation);
                        showChrome();
                    }
                }
            });
            //加载图像
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            // The pager asks only for positions below getCount, so this lookup stays inside the
            // list.
            RspGallery.DataBean.ImagesBean image = images.get(position);

            if (image != null && !TextUtils.isEmpty(image.getUrl())) {
                controllerBuilder.setUri(Uri.parse(image.getUrl()));
                // Passing the old controller lets Fresco reuse it for the new image.
                controllerBuilder.setOldController(photoView.getController());
                controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        resizeView(id, imageInfo, animatable);
                    }

                    public void resizeView(String id, final ImageInfo imageInfo, Animatable animatable) {
                        // The base listener runs first, and then the size is applied.
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // Without image info there is no size to give the photo view.
                        if (imageInfo == null) {
                            return;
                        }
                        // Gives the zoomable view the decoded image's pixel size, which it uses to
                        // scale and bound the image.
                        photoView.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                });
                // With this set, an animated image starts playing as soon as it is loaded.
                controllerBuilder.setAutoPlayAnimations(true);  //如果是GIF图像，自动播放
                photoView.setController(controllerBuilder.build());

                //添加PhotoView
                RelativeLayout rl = new RelativeLayout(container.getContext());
                // Turning off clipping lets a zoomed photo draw outside the wrapper and into its
                // padding, so it is not cut off at the bottom inset.
                rl.setClipChildren(false);
                rl.setClipToPadding(false);
                RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                // Each page keeps 50dp free under the photo.
                rl.setPadding(0, 0, 0, DisplayUtils.dpToPx(GalleryActivity.this, 50));
                rl.addView(photoView, rllp);

                // The wrapper, not the photo view, is both added and returned, so destroyItem and
                // isViewFromObject work on the same object.
                container.addView(rl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return rl;
            } else {
                // With no usable URL the bare photo view is returned with no controller and no
                // wrapper.
                return photoView;
            }
        }

        public RspGallery.DataBean.ImagesBean getImage(int position) {
            // Bounds-checked lookup: a position at or past the size, such as position 5 with 5
            // images, yields null.
            return images != null && images.size() > position ? images.get(position) : null;
        }

    }
}
