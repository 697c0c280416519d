/*
 * News feed entry built on BaseFeedItem that adds an origin, an image list and a kind, either
 * article or gallery. The one-argument page constructor keeps the empty image list and the article
 * kind, while the typed constructors take the images, origin and kind from the response.
 * getFormattedTime parses the ISO publish time and formats it, returning null when the time is
 * empty or parseIso gives null.
 */
package unnamed;

import android.text.TextUtils;

import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspSearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItem extends BaseFeedItem {

    public final static int NEWS_ITEM_ARTICLE = 1;
    public final static int NEWS_ITEM_GALLERY = 2;

    private String origin;
    private List<String> images = new ArrayList<>();
    private int newsType = NEWS_ITEM_ARTICLE;

    public NewsItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);
    }

    public NewsItem(RspSearchResult.DataBean data, int type) {
        super(data);
        // Replaces the empty default list with whatever list the response holds.
        this.images = data.getImages();
        this.origin = data.getOrigin();
        this.newsType = type;
    }

    public NewsItem(RspPage.DataBean.SectionsBean.FeedsBean data, int type) {
        this(data);
        this.images = data.getImages();
        this.origin = data.getOrigin();
        this.newsType = type;
    }

    public String getOrigin() {
        return origin;
    }

    public List<String> getImages() {
        return images;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getFormattedTime() {
        if (!TextUtils.isEmpty(publishedAt)) {
            Date date = TimeUtils.parseIso(publishedAt);
            if (date != null) {
                return TimeFormatUtils.formatTime(date.getTime());
            }
        }
        return null;
    }

}
