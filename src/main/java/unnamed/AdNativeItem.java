/*
 * Holds an ad's image, title and text for display in a feed, and answers the ad interface from
 * those fields and two status flags. The report and click hooks are empty here. The type and
 * landing queries return fixed values: null and 0.
 */
package unnamed;

import android.view.View;

import com.selnofen.data.bean.AdNativeInterface;

public class AdNativeItem extends FeedItem implements AdNativeInterface{
    protected String image;
    protected String title;
    protected String content;

    public int landingType = -1;

    /**
     * Both flags start false and nothing in this class sets them, so hasShown and hasClicked
     * report false unless other code in the package changes them.
     */
    protected boolean shown = false;
    protected boolean clicked = false;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void reportAdShown(View adView) {
    }

    @Override
    public void clickAd(View adView) {
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasClicked() {
        return clicked;
    }

    @Override
    public String getAdNativeType() {
        return null;
    }

    @Override
    public int getLandingType() {
        return 0;
    }
}
