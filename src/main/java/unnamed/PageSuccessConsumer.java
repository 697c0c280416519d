/*
 * Posts the loaded pages as get_pages_success with the requester's code, or get_pages_failed when
 * the list is null or empty, so subscribers see one outcome per request.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import io.reactivex.functions.Consumer;

final class PageSuccessConsumer implements Consumer<List<ChannelPage>> {
    private final int pageId;

    private PageSuccessConsumer(int pageId) {
        this.pageId = pageId;
    }

    public static Consumer create(int pageId) {
        return new PageSuccessConsumer(pageId);
    }

    @Override
    public void accept(List<ChannelPage> pages) throws Exception {
        if (AppUtils.isEmpty(pages)) {
            EventBus.getDefault().post(new EventMessage<ChannelPage>("get_pages_failed", pageId));
        } else {
            EventBus.getDefault().post(new EventMessage<>("get_pages_success", pageId, pages));
        }
    }
}
