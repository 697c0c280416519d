package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

/**
 * Posts "no_feed_data" when AppUtils reports the list empty, and "on_feed_response" with the
 * list otherwise. Subscribers tell requests apart by eventType.
 */
final class FeedSuccessConsumer implements Consumer<ArrayList<ChannelSection>> {

	private final int eventType;

	private FeedSuccessConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static Consumer<ArrayList<ChannelSection>> create(final int eventType) {
		return new FeedSuccessConsumer(eventType);
	}

	@Override
	public void accept(ArrayList<ChannelSection> channelSections) throws Exception {
		if (AppUtils.isEmpty(channelSections)) {
			EventBus.getDefault().post(new EventMessage<>("no_feed_data", eventType));
		} else {
			EventBus.getDefault().post(new EventMessage<>(
					"on_feed_response", eventType, channelSections));
		}
	}
}
