/*
 * Posts the sections on the default EventBus as "basic_data_response" with the request's
 * eventType, or "no_basic_data" when given null. An empty but non-null list still counts as a
 * response.
 */
package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class BasicDataSuccessConsumer implements Consumer<ArrayList<ChannelSection>> {

	private final int eventType;

	private BasicDataSuccessConsumer(final int eventType) {
		this.eventType = eventType;
	}

	public static Consumer<ArrayList<ChannelSection>> create(final int eventType) {
		return new BasicDataSuccessConsumer(eventType);
	}

	@Override
	public void accept(ArrayList<ChannelSection> channelSections) throws Exception {
		if (channelSections == null) {
			EventBus.getDefault().post(new EventMessage<>("no_basic_data", eventType));
		} else {
			EventBus.getDefault().post(new EventMessage<>(
					"basic_data_response", eventType, channelSections));
		}
	}
}
