/*
 * A looping image carousel for feed items, built on a ViewPager with an extra copy of the last
 * item placed before the first and a copy of the first placed after the last. setData hands the
 * list to CarouselAdapter, builds one indicator dot per real item and selects page 1.
 * PageChangeListener keeps the dots in step, reports exposures and silently jumps from an end copy
 * to its real page once scrolling stops. Auto-play posts autoScrollTask on a Handler, and it only
 * runs while the view is attached and the parent is both resumed and visible. The adapter maps
 * pages back to list items, binds them through the outer bind methods and routes clicks by item
 * type.
 */
package com.selnofen.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionReporter;
import unnamed.AdNativeItem;
import unnamed.AnalyticsFacade;
import unnamed.BaseFeedItem;
import unnamed.CarouselTouchListenerA;
import unnamed.CarouselTouchListenerB;
import unnamed.CarouselTouchListenerC;
import unnamed.CarouselTouchListenerD;
import unnamed.ContentItem;
import unnamed.DisplayUtils;
import unnamed.DurationScaleScroller;
import unnamed.EpgSearchItem;
import unnamed.FeedItem;
import unnamed.LogUtils;
import unnamed.OverlayFeedItem;
import unnamed.RecyclingPagerAdapter;
import unnamed.UrlFeedItem;
import unnamed.VideoItem;
import unnamed.VideoPlayLauncher;
import unnamed.SchemeHandler;

/**
 * Picture rollover view
 * <p>
 * Note: activites must call setParentResume() to set there parent's state.
 */
public class CarouselView extends FrameLayout {
    /**
     * Default delay in milliseconds between automatic page turns.
     */
    public static final int DEFAULT_INTERVAL = 1500;
    /**
     * Built from toString() so that log lines from separate instances can be told apart.
     */
    private final String logTag;
    private ViewPager viewPager;
    private CarouselAdapter adapter;
    /**
     * Stays null if the reflective swap in init fails, so every use checks for null first.
     */
    private DurationScaleScroller autoScroller;
    /**
     * Guards against posting autoScrollTask twice, and makes stopAutoPlay a no-op when nothing is
     * pending.
     */
    private boolean autoPlaying;
    private boolean attached;
    /**
     * Page index last reached by auto-play or left after a user scroll; autoScrollTask advances
     * from it.
     */
    private int currentPosition;
    private Handler handler = new Handler();

    private List<View> indicatorViews = new ArrayList<>();
    private LinearLayout indicatorLayout;
    private long interval = DEFAULT_INTERVAL;
    /**
     * Dot diameter in dp; the selected dot is 3 dp larger.
     */
    private int dotSize = 3;

    /**
     * This flag and the next are set only through setParentResume and setParentUserVisibleHint;
     * auto-play needs both true plus attached.
     */
    private boolean parentResumed;
    private boolean parentVisible;

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener touchListener;
    /**
     * Set only by the four-argument constructor and otherwise null; it is used as the adapter's
     * sourceName and in exposure reports.
     */
    private String positionName;
    private Context context;

    public CarouselView(Context context) {
        super(context);
        logTag = this.toString();
        touchListener = CarouselTouchListenerA.create(this);
        this.context = context;
        init();
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logTag = this.toString();
        touchListener = CarouselTouchListenerC.create(this);
        this.context = context;
        init();
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logTag = this.toString();
        touchListener = CarouselTouchListenerD.create(this);
        this.context = context;
        init();
    }

    public CarouselView(Context context, String positionName) {
        super(context);
        logTag = this.toString();
        touchListener = CarouselTouchListenerB.create(this);
        this.context = context;
        // Assigned before init() so that init can copy it into adapter.sourceName.
        this.positionName = positionName;
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        LogUtils.log(logTag, "[onAttachedToWindow] mParentResume=>" + parentResumed
                + ", mParentVisible=>" + parentVisible);

        // A single item produces no page changes, so its exposure is reported here rather than in
        // onPageSelected.
        if (parentResumed && parentVisible) {
            startAutoPlay();
            ArrayList<FeedItem> items = adapter.getItems();
            if (items != null && items.size() == 1)
                reportExposure(0, items.get(0));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        LogUtils.log(logTag, "[onDetachedFromWindow]");
        // Removes the pending task so that the Handler does not keep advancing a detached pager.
        stopAutoPlay();
    }

    private void init() {
        LogUtils.log(logTag, "[init]");

        setPadding(0, 0, 0, DisplayUtils.dpToPx(context, 10.0F));
        setBackgroundColor(0xFFF2F0F2);

        // Attaches the layout directly to this FrameLayout, so findViewById works on the returned
        // root.
        View contentView = LayoutInflater.from(context).inflate(R.layout.carousel_layout, this, true);
        viewPager = (ViewPager) contentView.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setOnTouchListener(touchListener);
        adapter = new CarouselAdapter(getContext());
        adapter.sourceName = positionName;
        viewPager.setAdapter(adapter);
        adapter.setLogTag(logTag + "/Adapter");

        try {
            Field field;

            // Replaces the ViewPager's private scroller and reuses its interpolator, so that
            // setAutoScrollDurationFactor can change how long a page animation lasts. If the
            // fields are not found, the exception is printed and default scrolling stays in place.
            field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);

            Field fieldInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            fieldInterpolator.setAccessible(true);

            autoScroller = new DurationScaleScroller(context, (Interpolator) fieldInterpolator.get(null));
            field.set(viewPager, autoScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        indicatorLayout = (LinearLayout) contentView.findViewById(R.id.indicator_layout);
    }

    private void createIndicators() {
        // Removes the two end copies from the page count; with items A,B,C the count is 5, so 3
        // dots are made.
        int realCount = adapter.getCount() - 2;
        for (int i = 0; i < realCount; i++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.carousel_dot);
            int dotPx = DisplayUtils.dpToPx(context, dotSize);
            int size;
            // The first dot starts selected and 3 dp larger, to match page 1, which setData
            // selects next.
            if (i == 0) {
                size = DisplayUtils.dpToPx(context, 3.0F) + dotPx;
                view.setSelected(true);
            } else {
                size = DisplayUtils.dpToPx(context, dotSize);
                view.setSelected(false);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Left margin of twice the dot diameter spaces the dots out; the same margin is used
            // in selectIndicator and deselectIndicator so a dot's position does not change on
            // resize.
            params.setMargins(dotPx * 2, 0, 0, 0);
            indicatorLayout.addView(view, params);
            indicatorViews.add(view);
        }
    }

    private void selectIndicator(int index) {
        // Layout params are replaced rather than edited so the dot is remeasured at the larger
        // size.
        View view = indicatorViews.get(index);
        view.setSelected(true);
        int dotPx = DisplayUtils.dpToPx(context, dotSize);
        int size = DisplayUtils.dpToPx(context, 3.0F) + dotPx;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(dotPx * 2, 0, 0, 0);
        view.setLayoutParams(params);
    }

    private void deselectIndicator(int index) {
        View view = indicatorViews.get(index);
        view.setSelected(false);
        int size = DisplayUtils.dpToPx(context, dotSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size * 2, 0, 0, 0);
        view.setLayoutParams(params);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double factor) {
        if (autoScroller != null) {
            autoScroller.setDurationScale(factor);
        }
    }

    public void startAutoPlay() {
        // A count above 3 means at least two real items (2 items give 4 pages); one item never
        // auto-plays.
        if (!autoPlaying && adapter.getCount() > 3) {
            LogUtils.log(logTag, "[startPlay] post mTask " + positionName);
            handler.postDelayed(autoScrollTask, interval);
            autoPlaying = true;
        }
    }

    public void stopAutoPlay() {
        if (autoPlaying) {
            LogUtils.log(logTag, "[stopPlay] remove mTask " + positionName);
            handler.removeCallbacks(autoScrollTask);
            autoPlaying = false;
        }
    }

    /**
     * The caller reports whether the parent page is shown to the user; becoming visible starts
     * auto-play only if the view is also attached and the parent resumed, and becoming hidden
     * always stops it.
     */
    public void setParentUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.log(logTag, "[setParentUserVisibleHint] " + positionName + " " + isVisibleToUser);
        if (isVisibleToUser) {
            parentVisible = true;
            if (attached && parentResumed) {
                startAutoPlay();
                ArrayList<FeedItem> items = adapter.getItems();
                if (items != null && items.size() == 1)
                    reportExposure(0, items.get(0));
            }
        } else {
            parentVisible = false;
            stopAutoPlay();
        }
    }

    /**
     * Counterpart of setParentUserVisibleHint for the parent's resumed state, with the same start
     * and stop rules.
     */
    public void setParentResume(boolean isResumed) {
        LogUtils.log(logTag, "[setParentResume] isResumed=>" + isResumed
                + ", mAttached=>" + attached
                + ", mParentVisible=>" + parentVisible);
        parentResumed = isResumed;

        if (parentResumed) {
            if (attached && parentVisible) {
                startAutoPlay();
                ArrayList<FeedItem> items = adapter.getItems();
                if (items != null && items.size() == 1)
                    reportExposure(0, items.get(0));
            }
        } else {
            stopAutoPlay();
        }
    }

    public void setData(ArrayList<FeedItem> items) {
        adapter.setItems(items);

        // Auto-play is stopped before the dots are rebuilt so the task does not run against a
        // half-built indicator list.
        stopAutoPlay();
        indicatorViews.clear();
        indicatorLayout.removeAllViews();
        int count = items == null ? 0 : items.size();

        if (count > 1) {
            createIndicators();
            // Page 1 holds the first real item; page 0 is the copy of the last one.
            viewPager.setCurrentItem(1);
            currentPosition = 1;

            LogUtils.log(logTag, "[setData] mAttached=>" + attached
                    + ", mParentResume=>" + parentResumed
                    + ", mParentVisible=>" + parentVisible);
            if (attached && parentResumed & parentVisible) {
                startAutoPlay();
            }
        }
    }

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // With n items the count is n+2, so this cycles through 1..n+1. For n=3 the sequence
            // from 1 is 2, 3, 4, then 4%4+1 gives 1. Page 4 is the copy of the first item, so the
            // jump to 1 shows the same picture.
            currentPosition = (currentPosition % (adapter.getCount() - 2 + 1)) + 1;
            LogUtils.log(logTag, "[run] mCurrentItem=>" + currentPosition);

            // The wrap to page 1 is done without animation and the task is reposted at once, so
            // the next animated step to page 2 follows with no extra pause.
            if (currentPosition == 1) {
                viewPager.setCurrentItem(currentPosition, false);
                handler.post(autoScrollTask);
            } else {
                viewPager.setCurrentItem(currentPosition);
                // Adds the scroller's animation time to the interval so that the pause is measured
                // from the end of the slide.
                handler.postDelayed(autoScrollTask, interval + (autoScroller == null ? 0 : autoScroller.getDuration()));
            }
        }
    };

    /**
     * Pauses auto-play while a finger is down and resumes it on release. Returning false leaves
     * the event to the ViewPager so swiping still works.
     */
    public static boolean handleTouch(CarouselView view, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.stopAutoPlay();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.startAutoPlay();
        }
        return false;
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            int dataPosition = 0;
            boolean isRealPosition = true;

            // Page n+1 is the copy of the first item: the first dot is lit, but no exposure is
            // reported for the copy.
            if (position == indicatorViews.size() + 1) {
                dataPosition = 0;
                selectIndicator(0);

                for (int i = 1; i < indicatorViews.size(); i++) {
                    deselectIndicator(i);
                }
                isRealPosition = false;
            } else if (position == 0) {
                dataPosition = indicatorViews.size() - 1;
                selectIndicator(dataPosition);

                for (int i = 0; i < indicatorViews.size() - 1; i++) {
                    deselectIndicator(i);
                }
                isRealPosition = false;
            } else {
                // For a real page p the item index is p-1; with 3 items, page 2 maps to item 1.
                dataPosition = position - 1;
                for (int i = 0; i < indicatorViews.size(); i++) {
                    if (i == position - 1) {
                        selectIndicator(i);
                    } else {
                        deselectIndicator(i);
                    }
                }
            }

            LogUtils.log(logTag, "[onPageSelected] position:" + position + ", dataPosition:" + dataPosition);

            // The bound check stops an exposure report when the page index is past the current
            // list.
            if (isRealPosition && dataPosition < adapter.getItems().size()) {
                FeedItem feedItem = adapter.getItems().get(dataPosition);
                reportExposure(dataPosition, feedItem);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Skips single-item lists, which have no end copies.
            int realCount = adapter.getCount() - 2;
            if (realCount >= 2) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Once scrolling settles on an end copy, the pager jumps without animation
                        // to the real page with the same picture: page 0 goes to realCount and
                        // page realCount+1 goes to 1, so the user can keep swiping in either
                        // direction.
                        if (viewPager.getCurrentItem() == 0) {
                            LogUtils.log(logTag, "[onPageScrollStateChanged] switch to count");
                            viewPager.setCurrentItem(realCount, false);
                        } else if (viewPager.getCurrentItem() == realCount + 1) {
                            LogUtils.log(logTag, "[onPageScrollStateChanged] switch to 1");
                            viewPager.setCurrentItem(1, false);
                        }
                        // Keeps auto-play in step with where the user left the pager.
                        currentPosition = viewPager.getCurrentItem();
                        break;
                }
            }
        }
    }

    /**
     * Pager adapter that maps pages onto the feed list, including the two end copies, and binds
     * each page through the outer view's bind methods.
     */
    public class CarouselAdapter extends RecyclingPagerAdapter {
        /**
         * Caches a page's child views on the page's tag so that a recycled page is not searched
         * again.
         */
        class ViewHolder {
            SimpleDraweeView image;
            TextView title;
            TextView cornerMark;
            ImageView adLogo;
        }

        private String logTag = "CarouselView.Adapter";
        private Context context;
        private ArrayList<FeedItem> items;
        /**
         * Appended to the play source in click handling; comes from the outer view's positionName.
         */
        public String sourceName;

        public CarouselAdapter(Context context) {
            LogUtils.log(logTag, "CarouselView.Adapter()");
            this.context = context;
        }

        // With more than one item, an extra page is added at each end for looping.
        @Override
        public int getCount() {
            int count = 0;
            if (this.items != null) {
                int listCount = this.items.size();
                // A single item gets exactly one page with no copies, so it cannot loop.
                if (listCount == 1) {
                    count = 1;
                } else if (listCount > 1) {
                    count = listCount + 2;
                }
            }
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager rebuild every page after
            // notifyDataSetChanged, so new data replaces pages already shown.
            return POSITION_NONE;
        }

        @Override
        public View getView(int viewPosition, View convertView, ViewGroup container) {
            int dataPosition;
            LogUtils.log(logTag, "[CarouselViewAdapter/getView] position:" + viewPosition);

            // Inverse of the page layout: page 0 shows the last item, page n+1 the first, and page
            // p item p-1. Example: with 4 items, page 5 shows item 0. Items is assumed non-null
            // here because getCount returns 0 for null.
            if (items.size() > 1) {
                if (viewPosition == 0) {
                    dataPosition = items.size() - 1;
                } else if (viewPosition == items.size() + 1) {
                    dataPosition = 0;
                } else {
                    dataPosition = viewPosition - 1;
                }
            } else {
                dataPosition = 0;
            }

            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_carousel_view, container, false);
                viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv);
                // The image and the title share one listener that finds its item through the
                // tag_second tag set in bindCommon.
                viewHolder.image.setOnClickListener(clickListener);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv);
                viewHolder.title.setOnClickListener(clickListener);
                viewHolder.cornerMark = (TextView) convertView.findViewById(R.id.ad_corner_mark);
                viewHolder.adLogo = (ImageView) convertView.findViewById(R.id.ad_logo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            FeedItem feedItem = items.get(dataPosition);

            // The first matching type wins, so an item that fits several checks is bound by the
            // earliest branch.
            if (feedItem instanceof ContentItem) {
                bindFocusItem((ContentItem) feedItem, viewHolder, dataPosition);
            } else if (feedItem instanceof AdNativeItem) {
                AdNativeItem adNativeItem = (AdNativeItem) feedItem;
                bindAdItem(adNativeItem, viewHolder, dataPosition);
                // Ad display is reported each time a page for the ad is built, including the end
                // copies.
                adNativeItem.reportAdShown(convertView);
            } else if (feedItem instanceof UrlFeedItem) {
                bindActionItem((UrlFeedItem) feedItem, viewHolder, dataPosition);
            } else if (feedItem instanceof BaseFeedItem) {
                bindSplashItem((BaseFeedItem) feedItem, viewHolder, dataPosition);
            }

            return convertView;
        }

        public void setLogTag(String logTag) {
            this.logTag = logTag;
        }

        /**
         * Only stores the list and refreshes the pages; indicators and the current page are
         * handled by the outer setData.
         */
        public void setItems(ArrayList<FeedItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public ArrayList<FeedItem> getItems() {
            return items;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any binding finds no tag and does nothing.
                Object tag = v.getTag(R.id.tag_second);
                if (tag != null) {
                    FeedItem feedItem = (FeedItem) tag;

                    // Video and EPG search items are both treated as ContentItem to start
                    // playback, and the source is tagged with the "-carousel" suffix.
                    if (feedItem instanceof VideoItem || feedItem instanceof EpgSearchItem) {
                        ContentItem item = (ContentItem) feedItem;
                        VideoPlayLauncher.playVideo(context, item.getItemId(), item.getContentType(), sourceName + "-carousel", 0);
                    } else if (feedItem instanceof OverlayFeedItem) {
                        OverlayFeedItem overlayItem = (OverlayFeedItem) feedItem;
                        VideoPlayLauncher.playVideoById(context, overlayItem.getContentId());
                    } else if (feedItem instanceof AdNativeItem) {
                        AdNativeItem nativeItem = (AdNativeItem) feedItem;
                        nativeItem.clickAd(v);
                    } else if (feedItem instanceof UrlFeedItem) {
                        UrlFeedItem urlItem = (UrlFeedItem) feedItem;
                        SchemeHandler.open(urlItem.getUrl());
                    } else if (feedItem instanceof BaseFeedItem) {
                        ActionReporter.dispatchEvent((BaseFeedItem) feedItem);
                    }
                }
            }
        };
    }

    /**
     * Only ContentItem entries send an analytics event; "pid" is the 1-based item index, so item 0
     * is sent as "1".
     */
    private void reportExposure(int dataPosition, FeedItem feedItem) {
        if (feedItem instanceof ContentItem) {
            ContentItem item = (ContentItem) feedItem;
            HashMap<String, String> map = new HashMap<>();
            map.put("position", positionName);
            map.put("pid", String.valueOf(dataPosition + 1));
            map.put("focusName", item.getTitleText());
            map.put("focusType", String.valueOf(item.getContentType()));
            map.put("focusRecommend", String.valueOf(item.getRecommend()));
            map.put("focusImage", item.getImage());
            AnalyticsFacade.sendEvent(context, "con_recommendexposure", map);
        }
    }

    /**
     * A title equal to the literal text "null" is treated the same as an empty one.
     */
    private void bindFocusItem(ContentItem feedItem, CarouselAdapter.ViewHolder viewHolder, int position) {
        if (TextUtils.isEmpty(feedItem.getTitleText()) || "null".equals(feedItem.getTitleText())) {
            viewHolder.title.setText(null);
        } else {
            viewHolder.title.setText(feedItem.getTitleText());
        }

        bindCommon(feedItem, viewHolder, position);

        // The ad views are hidden because a recycled page may last have shown an ad.
        hideAdViews(viewHolder);
    }

    private void bindAdItem(AdNativeItem adNativeItem, CarouselAdapter.ViewHolder viewHolder, int position) {
        bindItem(adNativeItem, viewHolder, position);
        // Only the corner mark is made visible; the ad logo's visibility is not changed here.
        viewHolder.cornerMark.setVisibility(View.VISIBLE);
    }

    private void bindActionItem(UrlFeedItem urlFeedItem, CarouselAdapter.ViewHolder viewHolder, int position) {
        bindItem(urlFeedItem, viewHolder, position);
        hideAdViews(viewHolder);
    }

    private void bindSplashItem(BaseFeedItem baseFeedItem, CarouselAdapter.ViewHolder viewHolder, int position) {
        bindItem(baseFeedItem, viewHolder, position);
        hideAdViews(viewHolder);
    }

    /**
     * Reads getTitle, whereas bindFocusItem reads getTitleText.
     */
    private void bindItem(FeedItem feedItem, CarouselAdapter.ViewHolder viewHolder, int position) {
        if (TextUtils.isEmpty(feedItem.getTitle()) || "null".equals(feedItem.getTitle())) {
            viewHolder.title.setText(null);
        } else {
            viewHolder.title.setText(feedItem.getTitle());
        }

        bindCommon(feedItem, viewHolder, position);
    }

    /**
     * Stores the position and the item on both clickable views; clickListener reads the item back
     * from tag_second.
     */
    private void bindCommon(FeedItem feedItem, CarouselAdapter.ViewHolder viewHolder, int position) {
        viewHolder.image.setImageURI(feedItem.getImage());
        viewHolder.image.setTag(R.id.tag_first, position);
        viewHolder.image.setTag(R.id.tag_second, feedItem);
        viewHolder.title.setTag(R.id.tag_first, position);
        viewHolder.title.setTag(R.id.tag_second, feedItem);
    }

    private void hideAdViews(CarouselAdapter.ViewHolder viewHolder) {
        viewHolder.cornerMark.setVisibility(View.GONE);
        viewHolder.adLogo.setVisibility(View.GONE);
    }
}
