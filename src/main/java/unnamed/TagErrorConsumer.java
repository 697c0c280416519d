/*
 * Error handler for the tag request. It ignores the throwable and posts "no_tags" on the default
 * EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class TagErrorConsumer implements Consumer {
    /**
     * Stateless, so one shared instance serves every request.
     */
    private static final TagErrorConsumer INSTANCE = new TagErrorConsumer();

    private TagErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        EventBus.getDefault().post(new EventMessage("no_tags"));
    }
}
