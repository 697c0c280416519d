/*
 * Success handler for the tag request. An absent or empty result becomes "no_tags". Otherwise the
 * "all" entries are inserted first, then "on_tags_response" is posted with the data.
 */
package unnamed;

import com.selnofen.service.response.RspFilterTag;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

final class TagResponseConsumer implements Consumer {
    private final FilterDataSource repository;

    private TagResponseConsumer(FilterDataSource repository) {
        this.repository = repository;
    }

    public static Consumer create(FilterDataSource repository) {
        return new TagResponseConsumer(repository);
    }

    @Override
    public void accept(Object response) throws Exception {
        // The cast fails with ClassCastException if the stream emits anything other than
        // RspFilterTag.
        RspFilterTag data = (RspFilterTag) response;
        if (data == null || data.getData() == null ||
            AppUtils.isEmpty(data.getData().getProperties())) {
            EventBus.getDefault().post(new EventMessage("no_tags"));
        } else {
            // Runs before posting, so subscribers such as VideoFilterView.bindTags receive lists
            // that already start with the -1 entry.
            repository.addAllTagOption(data);
            EventBus.getDefault().post(new EventMessage("on_tags_response", data));
        }
    }
}
