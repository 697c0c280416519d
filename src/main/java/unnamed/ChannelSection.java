/*
 * Describes one section of a channel page: a layout constant from the list below, titles, an API
 * name, and the feed items and extra entries to show. The type field and viewType are independent.
 * The constructor sets only viewType, while type stays 0 and position and sectionIndex stay -1
 * until a caller assigns them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChannelSection {

    public static final int FOCUS = 1;
    public static final int NAV_ICON = 2;
    public static final int NAV_ICON_LIST = 3;
    public static final int ONE_IMG = 4;
    public static final int TWO_IMG = 5;
    public static final int THREE_IMG = 6;
    public static final int NEWS_ONE = 7;
    public static final int BOOK_THREE = 8;
    public static final int MUSIC_TWO = 9;
    public static final int MUSIC_THREE = 10;
    public static final int GAME_ONE = 11;
    public static final int GAME_FOUR = 12;
    public static final int MALL_TWO = 13;
    public static final int TITLE = 21;

    public int type;
    public int position = -1;

    public String headerTitle;
    public String title;
    public String subtitle;
    public String apiName;
    public String jumpTitle;

    public ArrayList<FeedItem> items = new ArrayList<>();
    public List<ChannelExtra> entries = new ArrayList<>();

    protected int viewType;
    public int sectionIndex = -1;

    public ChannelSection(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Prints the fields with an m prefix and leaves out subtitle and entries; items prints
        // through the list's and each FeedItem's own toString.
        return "ChannelType{" +
                "mType=" + type +
                ", mPosition=" + position +
                ", mHeaderTitle='" + headerTitle + '\'' +
                ", mTitle='" + title + '\'' +
                ", mApiName='" + apiName + '\'' +
                ", mJumpTitle='" + jumpTitle + '\'' +
                ", mItems=" + items +
                '}';
    }

    public int getViewType() {
        return viewType;
    }
}
