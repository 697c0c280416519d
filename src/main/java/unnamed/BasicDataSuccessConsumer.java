package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Only null counts as no data here; an empty list is still posted as "basic_data_response".
 */
final class BasicDataSuccessConsumer implements ResultObserver<ArrayList<ChannelSection>> {

	private final int eventType;

	private BasicDataSuccessConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static ResultObserver<ArrayList<ChannelSection>> create(final int eventType) {
		return new BasicDataSuccessConsumer(eventType);
	}

	@Override
	public void accept(ArrayList<ChannelSection> channelSections) throws Exception {
		if (channelSections == null) {
			EventBus.getDefault().post(new BusEvent<>("no_basic_data", eventType));
		} else {
			EventBus.getDefault().post(new BusEvent<>(
					"basic_data_response", eventType, channelSections));
		}
	}
}
