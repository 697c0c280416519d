/*
 * Binds one filtered-video row, taking a click area, a cover image, a score text, a subtitle text
 * and a flag icon from the root view. The VideoItemViewModel given to setVideo supplies nine
 * observable values. They set the cover URL and size, both texts, the score color and visibility,
 * and the flag's drawable and visibility. Each observable is registered under its own local id in
 * executeBindings, so a change to one sets a single dirty bit and the next pass rewrites only the
 * views it feeds. Clicks on the click area reach onItemClick, which asks the model to open its
 * video.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class ItemFilteredVideoBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * The static block gives the untagged item_filtered_video view slot 5 in the bindings array,
     * so mapBindings can find it by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout itemRoot;
    public final SimpleDraweeView coverImage;
    public final TextView scoreText;
    public final TextView subtitleText;
    public final ImageView vipFlag;
    private final LinearLayout clickArea;

    private VideoItemViewModel mVideo;
    private final View.OnClickListener mCallback;
    /**
     * Bits 0x1 to 0x100 match local ids 0 to 8, 0x200 is set by setVideo and 0x400 by
     * invalidateAll. Every value mask used below is one value bit plus 0x600, so replacing the
     * model or a full rebind refreshes every view.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_filtered_video, 5);
    }

    private static final IncludedLayouts sIncludes = null;

    public ItemFilteredVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine observable slots back local ids 0 to 8.
        super(bindingComponent, root, 9);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // itemRoot is found through its id entry rather than a layout tag, so its tag is not
        // cleared and no binding writes to it.
        this.itemRoot = (RelativeLayout) bindings[5];
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.vipFlag = (ImageView) bindings[2];
        this.vipFlag.setTag(null);
        // Index 0 is the layout's root; it is the view that receives the click listener.
        this.clickArea = (LinearLayout) bindings[0];
        this.clickArea.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 0x400 is in every mask and is the only bit that
            // attaches the click listener.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void setVideo(VideoItemViewModel Video) {
        // The model itself is not registered here; each of its observable fields is registered in
        // executeBindings when the path reading it runs.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public VideoItemViewModel getVideo() {
        return mVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler names do not match the fields they receive. Local id 0 is countText, 1
        // height, 2 title, 3 subtitle, 4 width, 5 unavailable, 6 episodeVisible, 7 countVisible
        // and 8 badgeVisible, in the order executeBindings registers them.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoTitle((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeVideoIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVideoSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVideoCover((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCoverBadge((ObservableInt) object, fieldId);
            case 5 :
                return onChangeVipFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeScoreColor((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeScoreVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVipVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoTitle(ObservableField<CharSequence> VideoTitle, int fieldId) {
        // Each handler below works the same way: field id 0 sets its one bit and reports the
        // change, and any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoIndex(ObservableInt VideoIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoSubtitle(ObservableField<String> VideoSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoCover(ObservableField<String> VideoCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCoverBadge(ObservableInt CoverBadge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVipFlag(ObservableBoolean VipFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScoreColor(ObservableBoolean ScoreColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScoreVisible(ObservableBoolean ScoreVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVipVisible(ObservableBoolean VipVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.CharSequence> VideoTitle = null;
        java.lang.CharSequence VideoTitle1 = null;
        VideoItemViewModel video = mVideo;
        java.lang.String VideoCoverUrl = null;
        int VideoCoverWidth = 0;
        Drawable VipFlagDrawable = null;
        int ScoreTextColor = 0;
        int ScoreVisibleVISIBLEGONE = 0;
        java.lang.String VideoSubtitleText = null;
        int VipVisibleVISIBLEGONE = 0;
        int VideoCoverHeight = 0;

        // 0x7ff is the OR of all eleven bits from 0x1 to 0x400, so this block runs whenever
        // anything is pending.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // For example, a countText change sets 0x1. 0x1 & 0x601 is nonzero, so the score
                // text is re-read, while masks such as 0x602 or 0x680 give zero and those views
                // are left as they are.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (video != null) {
                            // read video.countText
                            VideoTitle = video.countText;
                        }
                    // Slot 0 is given the current model's countText each time this path runs,
                    // including after setVideo. With a null model it is given null.
                    updateRegistration(0, VideoTitle);

                        if (VideoTitle != null) {
                            // read video.countText.get()
                            VideoTitle1 = VideoTitle.get();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        // read video.height
                        ObservableInt VideoIndex = (video != null) ? video.getHeight() : null;
                    updateRegistration(1, VideoIndex);

                        if (VideoIndex != null) {
                            // read video.height.get()
                            VideoCoverHeight = VideoIndex.get();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        // read video.title
                        ObservableField<java.lang.String> VideoSubtitle = (video != null) ? video.title : null;
                    updateRegistration(2, VideoSubtitle);

                        if (VideoSubtitle != null) {
                            // read video.title.get()
                            VideoSubtitleText = VideoSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        // read video.subtitle
                        ObservableField<java.lang.String> VideoCover = (video != null) ? video.subtitle : null;
                    updateRegistration(3, VideoCover);

                        if (VideoCover != null) {
                            // read video.subtitle.get()
                            VideoCoverUrl = VideoCover.get();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        // read video.width
                        ObservableInt CoverBadge = (video != null) ? video.getWidth() : null;
                    updateRegistration(4, CoverBadge);

                        if (CoverBadge != null) {
                            // read video.width.get()
                            VideoCoverWidth = CoverBadge.get();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        // read video.unavailable
                        ObservableBoolean VipFlag = (video != null) ? video.unavailable : null;
                    updateRegistration(5, VipFlag);

                    // With no model or field this stays false, which picks the vip_free_s
                    // drawable.
                    boolean videoUnavailable = false;
                        if (VipFlag != null) {
                            // read video.unavailable.get()
                            videoUnavailable = VipFlag.get();
                        }
                    if((dirtyFlags & 0x620L) != 0) {
                        if(videoUnavailable) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read video.unavailable.get() ? @drawable/vip_flag_s : @drawable/vip_free_s
                        VipFlagDrawable = ((videoUnavailable) ? (getDrawableFromResource(this.vipFlag, R.drawable.vip_flag_s)) : (getDrawableFromResource(this.vipFlag, R.drawable.vip_free_s)));
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        // read video.episodeVisible
                        ObservableBoolean ScoreColor = (video != null) ? video.episodeVisible : null;
                    updateRegistration(6, ScoreColor);

                    // episodeVisible decides scoreText's color, not any visibility. A missing
                    // model or field leaves it false, which gives white_transparent.
                    boolean videoEpisodeVisible = false;
                        if (ScoreColor != null) {
                            // read video.episodeVisible.get()
                            videoEpisodeVisible = ScoreColor.get();
                        }
                    if((dirtyFlags & 0x640L) != 0) {
                        if(videoEpisodeVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read video.episodeVisible.get() ? @color/score : @color/white_transparent
                        ScoreTextColor = ((videoEpisodeVisible) ? (getColorFromResource(scoreText, R.color.score)) : (getColorFromResource(scoreText, R.color.white_transparent)));
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        // read video.countVisible
                        ObservableBoolean ScoreVisible = (video != null) ? video.countVisible : null;
                    updateRegistration(7, ScoreVisible);

                    // countVisible controls scoreText's visibility. False, including when the
                    // model is null, gives GONE, so the view takes no space.
                    boolean videoCountVisible = false;
                        if (ScoreVisible != null) {
                            // read video.countVisible.get()
                            videoCountVisible = ScoreVisible.get();
                        }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(videoCountVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read video.countVisible.get() ? View.VISIBLE : View.GONE
                        ScoreVisibleVISIBLEGONE = ((videoCountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x700L) != 0) {

                        // read video.badgeVisible
                        ObservableBoolean VipVisible = (video != null) ? video.badgeVisible : null;
                    updateRegistration(8, VipVisible);

                    // badgeVisible controls only the flag icon's visibility; the drawable shown
                    // comes separately from unavailable.
                    boolean videoBadgeVisible = false;
                        if (VipVisible != null) {
                            // read video.badgeVisible.get()
                            videoBadgeVisible = VipVisible.get();
                        }
                    if((dirtyFlags & 0x700L) != 0) {
                        if(videoBadgeVisible) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read video.badgeVisible.get() ? View.VISIBLE : View.GONE
                        VipVisibleVISIBLEGONE = ((videoBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view write below uses the same mask as the read that produced its value. A view is
        // therefore touched only when its own observable changed, the model was replaced or a full
        // rebind was requested.
        if ((dirtyFlags & 0x608L) != 0) {
            // With a null model or subtitle field, the URL passed here is null.
            FrescoBindingAdapter.setImageUrl(this.coverImage, VideoCoverUrl);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Width and height are passed as 0 when the model or the field is null.
            BindingAdapters.setWidth(this.coverImage, VideoCoverWidth);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdapters.setHeight(this.coverImage, VideoCoverHeight);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindings.setTextIfChanged(this.scoreText, VideoTitle1);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.scoreText.setTextColor(ScoreTextColor);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.scoreText.setVisibility(ScoreVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, VideoSubtitleText);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ImageViews.setDrawable(this.vipFlag, VipFlagDrawable);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.vipFlag.setVisibility(VipVisibleVISIBLEGONE);
        }
        // setVideo sets 0x200, which this mask does not include, so swapping models keeps the
        // listener attached by the first full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            this.clickArea.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // video
        VideoItemViewModel video = mVideo;
        // video != null
        boolean videoJavaLangObjectNull = false;


        // Clicks before a model is set are ignored.
        videoJavaLangObjectNull = (video) != (null);
        if (videoJavaLangObjectNull) {


            video.openVideo();
        }
    }
    public static ItemFilteredVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws.
        if (!"layout/item_filtered_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFilteredVideoBinding(bindingComponent, view);
    }

}
