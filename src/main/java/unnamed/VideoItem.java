/*
 * Video feed entry on top of ContentItem that adds a score, an overlay label and a ChannelUrl
 * extras object, filled differently depending on which response it came from.
 */
package unnamed;

import com.selnofen.service.response.RspFilterVideo;
import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspRecommends;
import com.selnofen.service.response.RspSearchResult;

public class VideoItem extends ContentItem {
    private String score;
    private String overlay;

    private ChannelUrl extras;

    public VideoItem(RspPage.DataBean.SectionsBean.FeedsBean feed) {
        super(feed);
        // Page feeds are always content type 1, and their numeric score is kept as text.
        this.contentType = 1;
        extras = new ChannelUrl();
        overlay = feed.getOverlay();
        score = String.valueOf(feed.getScore());
    }

    public VideoItem(RspSearchResult.DataBean feed) {
        super(feed);
        String s = "";
        // The score is the first tag of the first property; if any step is missing, the exception
        // is swallowed and the score stays "".
        try {
            s = feed.getProperties().get(0).getTags().get(0).getName();
        } catch (Exception e) {

        }
        this.score = s;
        extras = new ChannelUrl();
    }

    /**
     * History and recommendation items leave score, overlay and extras null.
     */
    public VideoItem(VideoHistory videoHistory) {
        super(videoHistory);
    }

    public VideoItem(RspRecommends.DataBean rspRecommends) {
        super(rspRecommends);
    }

    public VideoItem(RspFilterVideo.VideoBean videoBean) {
        super(videoBean);
        // A score of -1 is stored as null, and any other value is converted to text.
        this.score = videoBean.getScore() == -1 ? null : String.valueOf(videoBean.getScore());
        extras = new ChannelUrl();
    }

    public String getOverlay() {
        return overlay;
    }

    public String getScore() {
        return score;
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
        return getRecommend();
    }
}
