/*
 * Item view model that fills title, subtitle, image and access type from a ContentItem and, on a
 * like click, asks the player to switch to that item while logging a "click_like" analytics event.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LikeActionHandler extends ItemViewModel {
    public LikeActionHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void bind(FeedItem item) {
        setItem(item);
        bindChannelData(item);
    }

    /**
     * EpgSearchItem is checked before ContentItem so such items take the EPG path; any other item
     * type sends an empty ChannelVideoInfo.
     */
    public void onLikeClick(View v) {
        ChannelVideoInfo playerInfo = new ChannelVideoInfo();
        if (this.item.get() instanceof EpgSearchItem) {
            playerInfo = new ChannelEpgInfo((ContentItem) this.item.get());
        } else if (this.item.get() instanceof ContentItem) {
            playerInfo = new ChannelPlaylistInfo((ContentItem) this.item.get());
        }

        EventMessage em = new EventMessage<>(
                "EVENT_SWITCH_CHANNEL", playerInfo);
        EventBus.getDefault().post(em);
        MobclickAgent.onEvent(activity, "click_like");
    }

    protected void bindChannelData(FeedItem item) {
        // Items other than ContentItem leave the bound fields as they were.
        if (item instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) item;
            // Requests the image URL for the two-in-a-row image type.
            imageUrl.set(ImageUrlBuilder.resolveImageUrl(item,
                    ImageUrlBuilder.ImageType.TYPE_TWO_IN_A_ROW));
            subtitle.set(contentItem.getRecommend());
            accessType.set(contentItem.getAccessType());

            title.set(contentItem.getTitleText());
        }
    }
}
