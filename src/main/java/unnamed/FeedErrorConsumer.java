/*
 * Turns any failure of a feed request into a "no_feed_data" event on the default EventBus, tagged
 * with that request's eventType; the throwable is dropped.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class FeedErrorConsumer implements Consumer<Throwable> {

	private final int eventType;

	private FeedErrorConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static Consumer<Throwable> create(final int eventType) {
		return new FeedErrorConsumer(eventType);
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		EventBus.getDefault().post(new EventMessage<>("no_feed_data", eventType));
	}
}
