package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Any failure uses the same "no_feed_data" tag as an empty response, so subscribers cannot tell
 * the two apart.
 */
final class FeedErrorConsumer implements ResultObserver<Throwable> {

	private final int eventType;

	private FeedErrorConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static ResultObserver<Throwable> create(final int eventType) {
		return new FeedErrorConsumer(eventType);
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		EventBus.getDefault().post(new BusEvent<>("no_feed_data", eventType));
	}
}
