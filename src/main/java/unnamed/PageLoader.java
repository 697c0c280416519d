/*
 * Requests the pages of the ChannelPage stored under key_page and reports the outcome as EventBus
 * messages tagged with the caller's code.
 */
package unnamed;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

public class PageLoader {
    public void loadPages(final int code, Bundle arguments) {
        ChannelPage type = (ChannelPage) arguments.getSerializable("key_page");
        // Without a page the failure is posted at once and no request is made.
        if (type == null) {
            EventBus.getDefault().post(new EventMessage<ChannelPage>("get_pages_failed", code));
            return;
        }

        final RequestParams params = new RequestParams();
        params.addInt("id", type.getId());
        PageApi api = ApiClient.getRetrofit().create(PageApi.class);
        // The request and the mapping run on the IO scheduler; results are delivered on the main
        // scheduler.
        api.getPage(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(IoScheduler.get())
                .map(PageDataMapper.getInstance())
                .observeOn(MainScheduler.get())
                .subscribe(PageSuccessConsumer.create(code), PageErrorConsumer.create(code));
    }
}
