/*
 * Turns any request error into a get_pages_failed message carrying the requester's id as its code,
 * so only the matching PageViewModel reacts.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class PageErrorConsumer implements Consumer<Throwable> {
    private final int pageId;

    private PageErrorConsumer(int pageId) {
        this.pageId = pageId;
    }

    public static Consumer create(int pageId) {
        return new PageErrorConsumer(pageId);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        EventBus.getDefault().post(new EventMessage<ChannelPage>("get_pages_failed", pageId));
    }
}
