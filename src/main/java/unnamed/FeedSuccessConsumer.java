package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts "no_feed_data" when CollectionUtil reports the list empty, and "on_feed_response" with the
 * list otherwise. Subscribers tell requests apart by eventType.
 */
final class FeedSuccessConsumer implements ResultObserver<ArrayList<ChannelSection>> {

	private final int eventType;

	private FeedSuccessConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static ResultObserver<ArrayList<ChannelSection>> create(final int eventType) {
		return new FeedSuccessConsumer(eventType);
	}

	@Override
	public void accept(ArrayList<ChannelSection> channelSections) throws Exception {
		if (CollectionUtil.isEmpty(channelSections)) {
			EventBus.getDefault().post(new BusEvent<>("no_feed_data", eventType));
		} else {
			EventBus.getDefault().post(new BusEvent<>(
					"on_feed_response", eventType, channelSections));
		}
	}
}
