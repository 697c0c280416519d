/*
 * Turns any failure of the page request into a "no_basic_data" event on the default EventBus,
 * tagged with the creating request's eventType; the throwable itself is dropped.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class BasicDataErrorConsumer implements Consumer<Throwable> {

	private final int eventType;

	private BasicDataErrorConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static Consumer<Throwable> create(final int eventType) {
		return new BasicDataErrorConsumer(eventType);
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		EventBus.getDefault().post(new EventMessage<>("no_basic_data", eventType));
	}
}
