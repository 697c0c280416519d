/*
 * A horizontal bar of equal-width tabs built from a list of BottomTabData. setBottomTabData
 * replaces all the tabs, and inflateTabs creates one child view per entry, then selects the first.
 * A click or setCurrentTab moves the selection; refreshTabs then restyles only the newly selected
 * tab and the previously selected one. When both icon URLs are set, the icon is loaded through
 * Fresco with a cached or tinted placeholder; otherwise it uses a tinted local drawable.
 * currentTab and previousTab index both tabData and the child views, so both must stay in the same
 * order.
 */
package com.selnofen.customview.bottomtab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomTabData;
import unnamed.LocalImageCache;
import unnamed.LogUtils;
import unnamed.ResourceUtils;

public class BottomNavigationBar extends LinearLayout {
    private final String TAG = "BottomNavigationBar";

    private Context context;
    /**
     * Holds one entry per child view, at the same position.
     */
    private List<BottomTabData> tabData = new ArrayList<>();
    /**
     * Only appended to and cleared here; updateTab finds views through getChildAt instead.
     */
    private List<View> tabViews = new ArrayList<>();
    private OnTabChangeListener tabChangeListener;
    /**
     * -1 means no tab is selected; inflateTabs sets that before the first selection.
     */
    private int currentTab;
    private int previousTab;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setBottomTabData(List<BottomTabData> tabDatas) {
        // A null or empty list is ignored and the existing tabs stay.
        if(tabDatas != null && tabDatas.size() != 0){
            // Everything is cleared first so positions, tags and child indices restart at 0.
            tabViews.clear();
            removeAllViews();
            this.tabData.clear();
            tabData.addAll(tabDatas);
            inflateTabs();
        }

    }

    /**
     * Expects tabData to be filled and the bar to be empty, as setBottomTabData arranges. The loop
     * index becomes both the view's tag and its child position.
     */
    public void inflateTabs() {
        for (int i = 0; i < tabData.size(); i++) {
            View tab = LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, null);
            // The click listener reads this tag back as the tab position.
            tab.setTag(i);
            bindTab(i, tab);
            tabViews.add(tab);
        }
        // Resetting both to -1 lets setCurrentTab(0) pass its inequality check, and makes
        // refreshTabs skip the unselected update.
        currentTab = previousTab = -1;
        setCurrentTab(0);
    }


    /**
     * 绑定初始数据
     */
    private void bindTab(final int i, View view) {
        TextView name = (TextView) view.findViewById(R.id.tab_item_name);
        SimpleDraweeView icon = (SimpleDraweeView) view.findViewById(R.id.tab_item_icon);
        name.setText(tabData.get(i).getTitle());
        name.setTextColor(ResourceUtils.getColorById(tabData.get(i).getTextColor()));
        String iconFront = tabData.get(i).getIconUrl();
        String iconBehind = tabData.get(i).getSelectedIconUrl();
        // Only when both URLs are present does the tab take the network path; otherwise it gets
        // the local icon in its unselected state.
        if (!TextUtils.isEmpty(iconFront) && !TextUtils.isEmpty(iconBehind)) {
            loadIcon(icon, false, tabData.get(i));
        } else{
            applyDefaultIcon(icon,tabData.get(i),false);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                // Clicking the tab that is already selected does nothing. Otherwise the listener
                // fires after the new selection has been restyled.
                if (currentTab != tag) {
                    setCurrentTab(tag);
                    if (tabChangeListener != null) {
                        tabChangeListener.onTabChanged(tag);
                    }
                }
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        addView(view, i, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 设置tab
     */
    public void setCurrentTab(int id) {
        // A repeated or out-of-range id is ignored. This path never notifies tabChangeListener.
        if (currentTab != id && id >= 0 && id < tabData.size()) {
            previousTab = currentTab;
            currentTab = id;
            refreshTabs();
        }
    }

    /**
     * 刷新Tabs
     */
    private void refreshTabs() {
        // The previous tab is restyled second; on the first selection it is -1 and updateTab skips
        // it.
        updateTab(currentTab, true);
        updateTab(previousTab, false);
    }

    private void updateTab(int position, boolean isSelected) {
        if (position != -1) {
            // Relies on child index matching tabData index, which bindTab keeps by adding each
            // view at position i.
            View view = getChildAt(position);
            BottomTabData data = tabData.get(position);
            TextView tvname = (TextView) view.findViewById(R.id.tab_item_name);
            SimpleDraweeView ic = (SimpleDraweeView) view.findViewById(R.id.tab_item_icon);
            //修改文字颜色
            tvname.setTextColor(isSelected ? ResourceUtils.getColorById(data.getSelectedTextColor()) : ResourceUtils.getColorById(data.getTextColor()));
            //修改图片
            if (!TextUtils.isEmpty(data.getSelectedIconUrl()) && !TextUtils.isEmpty(data.getIconUrl())) {
                loadIcon(ic, isSelected, data);
            } else {
                applyDefaultIcon(ic, tabData.get(position), isSelected);
            }
        }
    }

    /**
     * 加载网络图片
     */
    private void loadIcon(final SimpleDraweeView icon, boolean isSelected, BottomTabData data) {
        String iconSrc = isSelected ? data.getSelectedIconUrl() : data.getIconUrl();
        // If the bitmap is already in Fresco's memory cache, the URI is set on the current
        // hierarchy without building a new placeholder.
        if (isImageCached(iconSrc)) {
            icon.setImageURI(iconSrc);
        } else {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
            builder.setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);

            // A locally stored copy serves as both placeholder and failure image. This branch
            // calls neither setImageURI nor preloadImage.
            Drawable local = loadDrawable(iconSrc);
            if (local != null) {
                icon.setHierarchy(builder.setPlaceholderImage(local).setFailureImage(local).build());
            } else {
                GenericDraweeHierarchy defaultImageHierarchy;
                // The default background resource is used as is. Any other resource is tinted with
                // the text colour for the current state.
                if (data.getIconRes() == R.drawable.bottom_tab_default_bg) {
                    defaultImageHierarchy = builder.setPlaceholderImage(R.drawable.bottom_tab_default_bg)
                            .setFailureImage(R.drawable.bottom_tab_default_bg).build();
                } else {
                    Drawable wrapDrawable = createTintedDrawable(data, isSelected);
                    defaultImageHierarchy = builder.setPlaceholderImage(wrapDrawable)
                            .setFailureImage(wrapDrawable).build();
                }
                icon.setHierarchy(defaultImageHierarchy);
                icon.setImageURI(iconSrc);
                // After the request starts, the URL is also handed to LocalImageCache.saveImage.
                preloadImage(iconSrc);
            }
        }
    }

    /**
     * 为默认图片着色
     */
    private Drawable createTintedDrawable(BottomTabData data, boolean isSelected) {
        // Returns null when data is null or the resource drawable is missing. loadIcon then passes
        // null as the placeholder, and applyDefaultIcon keeps the old image.
        Drawable wrapDrawable = null;
        if (data != null) {
            Drawable drawable = ResourceUtils.getDrawableById(data.getIconRes());
            if (drawable != null) {
                // Wrapping lets DrawableCompat apply the tint across platform levels.
                wrapDrawable = DrawableCompat.wrap(drawable);
                if (isSelected) {
                    DrawableCompat.setTint(wrapDrawable, ResourceUtils.getColorById(data.getSelectedTextColor()));
                } else {
                    DrawableCompat.setTint(wrapDrawable, ResourceUtils.getColorById(data.getTextColor()));
                }
            }
        }
        return wrapDrawable;
    }

    /**
     * 默认图标
     */
    private void applyDefaultIcon(ImageView iconView, BottomTabData data, boolean isSelected) {
        if (iconView != null && data != null) {
            // Same rule as in loadIcon: the default background stays untinted.
            if (data.getIconRes() == R.drawable.bottom_tab_default_bg) {
                iconView.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.bottom_tab_default_bg));
            } else {
                Drawable wrapDrawable = createTintedDrawable(data, isSelected);
                if (wrapDrawable != null) {
                    iconView.setImageDrawable(wrapDrawable);
                }
            }
        }
    }

    /**
     * Called only for user clicks that change the tab, with the new position.
     */
    public interface OnTabChangeListener {
        public void onTabChanged(int position);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    private Drawable loadDrawable(String imageUrl) {
        // A null or empty URL returns null without touching LocalImageCache.
        return TextUtils.isEmpty(imageUrl) ? null : LocalImageCache.loadLocalImage(getContext(), imageUrl);
    }

    private void preloadImage(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            LocalImageCache.saveImage(imageUrl);
        }
    }

    private boolean isImageCached(String url) {
        // loadIcon is reached only when both URLs are non-empty, so the URL parsed here is never
        // empty.
        boolean isCached = Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(url));
        if (isCached) {
            LogUtils.w(TAG, url + "存在内存缓存中");
        } else {
            LogUtils.w(TAG, url + "不存在内存缓存中");
        }
        return isCached;
    }
}
