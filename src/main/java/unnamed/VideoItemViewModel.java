/*
 * Supplies bindable values for one video grid cell. The constructor fixes the cell size from the
 * screen width. bind fills the title, subtitle, access badge and count text from a
 * ReleasableVideoItem and the list's recommend type. openVideo launches playback of whichever item
 * was bound last.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.seltara.crhtv.R;

import java.util.Date;

public class VideoItemViewModel {
    public MutableValue<String> title = new MutableValue<>("");
    public MutableValue<String> subtitle = new MutableValue<>("");
    public ObservableBoolean badgeVisible = new ObservableBoolean(false);
    public ObservableBoolean unavailable = new ObservableBoolean(false);
    public ObservableBoolean episodeVisible = new ObservableBoolean(false);
    public MutableValue<CharSequence> countText = new MutableValue<>("");
    public ObservableBoolean countVisible = new ObservableBoolean(false);
    private ReleasableVideoItem video;
    /**
     * Must match the grid's span count for the computed width to fill a row.
     */
    private int columnCount = 3;
    private ObservableInt width = new ObservableInt(0);
    private ObservableInt height = new ObservableInt(0);
    private Context context;

    public VideoItemViewModel(Context context) {
        this.context = context;
        // The cell width is the screen width, minus one 10dp gap per column, divided by the column
        // count. Height is width × 15/11. E.g. 1080 px with a 30 px gap gives (1080 − 90)/3 = 330
        // wide and 450 tall.
        int gap = DisplayUtils.dpToPx(context, 10.0F);
        int width = (AppUtils.getScreenWidth(context) - columnCount * gap)
            / columnCount;
        int height = width * 15 / 11;
        this.width.set(width);
        this.height.set(height);
    }

    /**
     * Uses the item from the last bind, so bind must run first.
     */
    public void openVideo() {
        VideoPlayLauncher.playVideo(context, video.getContentId(), video.getContentType(),
            ResourceUtils.getStringById(R.string.video_libray), 0);
    }

    public void bind(ReleasableVideoItem video, int recommendType) {
        this.video = video;
        if (!TextUtils.isEmpty(video.getRecommend())) {
            subtitle.set(video.getRecommend());
        } else {
            subtitle.set("");
        }
        // Any positive access type shows the badge. Only type 2 can still be available, and only
        // when both times parse and the current time lies between them, inclusive. Every other
        // positive type is marked unavailable.
        if (video.getAccessType() > 0) {
            badgeVisible.set(true);
            if (video.getAccessType() == 2 && !TextUtils.isEmpty(video.getExpiredAt()) &&
                !TextUtils.isEmpty(video.getReleasedAt())) {
                Date beginTime = TimeUtils.parseIso(video.getReleasedAt());
                Date endTime = TimeUtils.parseIso(video.getExpiredAt());
                if (beginTime != null && endTime != null) {
                    long current = System.currentTimeMillis();
                    if (current >= beginTime.getTime() && current <= endTime.getTime()) {
                        unavailable.set(false);
                    } else {
                        unavailable.set(true);
                    }
                } else {
                    unavailable.set(true);
                }
            } else {
                unavailable.set(true);
            }
        } else {
            badgeVisible.set(false);
            unavailable.set(false);
        }
        title.set(video.getTitle());
        String scoreStr = video.getScore();
        // Type 1 with a score shows the score followed by the unit character 分. The last character
        // is drawn at 0.6 size and the rest in bold. E.g. "8.5" becomes "8.5分", with bold on
        // indexes 0–3 and the small span on 3–4.
        if (recommendType == 1 && !TextUtils.isEmpty(scoreStr)) {// has score
            countVisible.set(true);
            scoreStr += "分";
            SpannableString builder = new SpannableString(scoreStr);
            builder.setSpan(new RelativeSizeSpan(0.6f), scoreStr.length() - 1, scoreStr.length() - 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, scoreStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countText.set(builder);
            episodeVisible.set(true);
        } else if (recommendType == 2 && !TextUtils.isEmpty(video.getRecommend())) {
            // Type 2 shows the recommend text, which bind has also put into the subtitle.
            countVisible.set(true);
            countText.set(video.getRecommend());
            episodeVisible.set(false);
        } else {
            // episodeVisible is not changed in this branch, so it keeps the value from the
            // holder's previous bind.
            countVisible.set(false);
        }
    }

    public ObservableInt getWidth() {
        return width;
    }

    public ObservableInt getHeight() {
        return height;
    }
}
