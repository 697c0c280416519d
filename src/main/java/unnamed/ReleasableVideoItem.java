/*
 * Video item from a filter response that also keeps its release and expiry times as the raw
 * strings the response gives, without parsing them.
 */
package unnamed;

import com.selnofen.service.response.RspFilterVideo;

public class ReleasableVideoItem extends VideoItem {
    private String releasedAt;
    private String expiredAt;

    public ReleasableVideoItem(RspFilterVideo.VideoBean data) {
        super(data);

        this.releasedAt = data.getReleased_at();
        this.expiredAt = data.getExpired_at();
    }

    public String getReleasedAt() {
        return releasedAt;
    }

    public String getExpiredAt() {
        return expiredAt;
    }
}
