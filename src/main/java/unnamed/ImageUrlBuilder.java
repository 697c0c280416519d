/*
 * Builds image URLs for feed items by inserting a size suffix, picked by ImageType, just before
 * the file extension. resolveImageUrl dispatches on the item's type: VideoItem goes through
 * getImageUrlForItem, EpgSearchItem gets a time-bucket query string, and every other FeedItem goes
 * straight through appendSuffix. As written, only TYPE_TWO_IN_A_ROW maps to a non-empty suffix,
 * and screens wider than 1080 px drop the suffix for every type.
 */
package unnamed;

import android.text.TextUtils;

import com.selnofen.SelnoFenTvApplication;

public class ImageUrlBuilder {

    public enum ImageType {
        TYPE_THUMB_NAIL,//缩略图
        TYPE_THREE_IN_A_ROW,//一行三图
        TYPE_TWO_IN_A_ROW,//一行两图
        TYPE_SCREEN_WIDE,//满屏宽
        TYPE_FULL_SCREEN//满宽满高
    }

    public static String getUrlSuffix(ImageType type) {
        String suffix = "";
        switch (type) {
            case TYPE_SCREEN_WIDE:
            case TYPE_FULL_SCREEN:
                suffix = "";
                break;
            case TYPE_THREE_IN_A_ROW:
                suffix = "";
                break;
            case TYPE_TWO_IN_A_ROW:
                suffix = "@w500_h246";
                break;
            case TYPE_THUMB_NAIL:
                suffix = "";
                break;
        }
        if (isLargeScreen()) {
            suffix = "";
        }
        return suffix;
    }

    /**
     * The comparison is strict, so a screen exactly 1080 px wide is not large and keeps its
     * suffix.
     */
    private static boolean isLargeScreen() {
        int screenWidth = AppUtils.getScreenWidth(SelnoFenTvApplication.snapshotActivityListeners());
        return screenWidth > 1080;
    }

    public static String appendSuffix(String image, ImageType type) {
        if (!TextUtils.isEmpty(image)) {
            String suffix = getUrlSuffix(type);
            if (hasExtension(image)) {
                String name = image.substring(0, image.lastIndexOf("."));
                String ext = image.substring(image.lastIndexOf("."));
                image = name + suffix + ext;
            } else {
                image = image + suffix;
            }
        }
        return image;
    }

    /**
     * Three-in-a-row takes the item's getImageY and two-in-a-row its getImage; any other type
     * returns "" rather than an image URL.
     */
    public static String getImageUrlForItem(VideoItem item, ImageType type) {

        String image = "";

        switch (type) {

            case TYPE_THREE_IN_A_ROW:

                image = appendSuffix(item.getImageY(), type);
                break;

            case TYPE_TWO_IN_A_ROW:

                image = appendSuffix(item.getImage(), type);
                break;

        }
        return image;
    }

    /**
     * Dividing by 30000 buckets the time into 30 second steps (for example, 90000 ms gives 3), so
     * the URL and any cache entry keyed on it change at most every 30 seconds.
     */
    public static String buildTimestampUrl(EpgSearchItem epgItem) {
        return epgItem.getImage() + "?" + System.currentTimeMillis() / 30000L;
    }

    public static String resolveImageUrl(FeedItem item, ImageType type) {
        if (item instanceof VideoItem) {
            return getImageUrlForItem((VideoItem) item, type);
        } else if (item instanceof EpgSearchItem) {
            return buildTimestampUrl((EpgSearchItem) item);
        } else {
            FeedItem feedItem = item;
            return appendSuffix(feedItem.getImage(), type);
        }
    }

    /**
     * Dots in directory names are ignored: "img.v1/pic" checks only "pic" and returns false.
     */
    public static boolean hasExtension(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // A URL without a slash (lastIndexOf("/") of -1) is checked whole.
            String temp = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
            if (!TextUtils.isEmpty(temp) && temp.contains(".")) return true;
        }
        return false;
    }
}
