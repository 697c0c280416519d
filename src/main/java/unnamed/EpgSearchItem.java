/*
 * Content item that can carry program-guide entries. When built from a page feed, it keeps the
 * first two guide entries as EpgInfo, sets content type 4 and stores the first entry's title.
 * getContent prefers the first entry's name and falls back to that title. The other constructors
 * defer to ContentItem and leave the guide fields null.
 */
package unnamed;

import android.text.TextUtils;

import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspRecommends;
import com.selnofen.service.response.RspSearchResult;

public class EpgSearchItem extends ContentItem {

    private EpgInfo firstEpg;
    private EpgInfo secondEpg;
    private String epgTitle;


    public EpgSearchItem(RspSearchResult.DataBean data) {
        super(data);
        ChannelEpgInfo program = new ChannelEpgInfo();
        program.videoId = data.getContent_id();
        program.showId = data.getContent_id();
        program.showName = data.getTitle();
        program.label = data.getThumb_x();

        program.videoName = data.getTitle();
    }

    public EpgSearchItem(VideoHistory historyVideo) {
        super(historyVideo);
    }

    public EpgSearchItem(RspRecommends.DataBean data) {
        super(data);
    }

    public EpgSearchItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);

        // One try covers both lookups. A list with a single entry leaves secondEpg null. A missing
        // list leaves both null, and any other exception from toEpg is swallowed the same way.
        try {
            firstEpg = toEpg(data.getEpg().get(0));
            secondEpg = toEpg(data.getEpg().get(1));
        } catch (Exception e) {
            // ignore
        }

        // Set after super, so it replaces whatever content type ContentItem assigned.
        this.contentType = 4;
        this.epgTitle = extractEpgTitle(data);
    }

    private static EpgInfo toEpg(RspPage.DataBean.SectionsBean.FeedsBean.EpgBean e) {
        EpgInfo epg = null;
        // A null guide record gives null rather than an empty EpgInfo.
        if (e != null) {
            epg = new EpgInfo();
            epg.epgId = e.getId();
            epg.name = e.getTitle();
            epg.startTime = TimeFormatUtils.toMillis(e.getStart());
            epg.endTime = TimeFormatUtils.toMillis(e.getEnd());
            epg.showId = e.getStream_id();
            // A blocked entry is marked as not allowed for review.
            epg.isReviewAllowed = !e.isBlocked();
        }
        return epg;
    }

    private static String extractEpgTitle(RspPage.DataBean.SectionsBean.FeedsBean data) {
        // Returns "" when the list is missing or empty, or when its first title is null, so
        // epgTitle is never null for items built from a page feed.
        return data.getEpg() != null && data.getEpg().size() > 0 && data.getEpg().get(0).getTitle() != null ? data.getEpg().get(0).getTitle() : "";
    }

    public EpgInfo getFirstEpg() {
        return firstEpg;
    }

    public String getEpgTitle() {
        return epgTitle;
    }

    @Override
    public String getRecommend() {
        return recommend;
    }

    @Override
    public String getImage() {
        return imageX;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        // A first entry named "News" yields "News". A null first entry or an empty name yields
        // epgTitle instead, which is "" for feed-built items and null for the others.
        return getFirstEpg() != null && !TextUtils.isEmpty(getFirstEpg().name) ? getFirstEpg().name : getEpgTitle();
    }

}
