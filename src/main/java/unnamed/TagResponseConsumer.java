package unnamed;

import com.selnofen.service.response.RspFilterTag;

import org.greenrobot.eventbus.EventBus;

/**
 * Null or empty tag data becomes "no_tags". Otherwise the "all" options are inserted before the
 * data is posted, so rows open with that option at index 0.
 */
final class TagResponseConsumer implements ResultObserver {
    private final FilterDataSource repository;

    private TagResponseConsumer(FilterDataSource repository) {
        this.repository = repository;
    }

    public static ResultObserver create(FilterDataSource repository) {
        return new TagResponseConsumer(repository);
    }

    @Override
    public void accept(Object response) throws Exception {
        RspFilterTag data = (RspFilterTag) response;
        if (data == null || data.getData() == null ||
            CollectionUtil.isEmpty(data.getData().getProperties())) {
            EventBus.getDefault().post(new BusEvent("no_tags"));
        } else {
            repository.addAllTagOption(data);
            EventBus.getDefault().post(new BusEvent("on_tags_response", data));
        }
    }
}
