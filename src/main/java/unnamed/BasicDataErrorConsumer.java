package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * A failure is posted with the same tag as a missing page or an empty response.
 */
final class BasicDataErrorConsumer implements ResultObserver<Throwable> {

	private final int eventType;

	private BasicDataErrorConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static ResultObserver<Throwable> create(final int eventType) {
		return new BasicDataErrorConsumer(eventType);
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		EventBus.getDefault().post(new BusEvent<>("no_basic_data", eventType));
	}
}
