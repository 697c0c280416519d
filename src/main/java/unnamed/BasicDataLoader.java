/*
 * Requests a channel page's sections and reports the outcome only as EventBus events carrying
 * eventType. Without a "key_page" page it posts "no_basic_data" at once. The request and mapping
 * run on the IO scheduler, and the success or error consumer runs on the main scheduler.
 */
package unnamed;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

public class BasicDataLoader {

	public void load(final int eventType, Bundle arguments) {
		ChannelPage page = (ChannelPage) arguments.getSerializable("key_page");
		if (page == null) {
			EventBus.getDefault().post(new EventMessage<>("no_basic_data", eventType));
		} else {
			RequestParams requestParams = new RequestParams();
			requestParams.addInt("id", page.getId());
			int content_type = arguments.getInt("content_type", 0);
			// The default 0, or any negative value, leaves content_type out of the request.
			if (content_type > 0) {
				requestParams.addInt("content_type", content_type);
			}
			PageApi service = ApiClient.getRetrofit().create(PageApi.class);
			service.getPage(requestParams.toFlatMap())
					.subscribeOn(IoScheduler.get())
					.observeOn(IoScheduler.get())
					.map(BasicDataMapper.getInstance())
					.observeOn(MainScheduler.get())
					.subscribe(
							BasicDataSuccessConsumer.create(eventType),
							BasicDataErrorConsumer.create(eventType));
		}
	}

}
