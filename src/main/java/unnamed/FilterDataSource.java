/*
 * Sends the two filter-screen requests and routes their results to RxJava consumers. A tag
 * response is also reshaped here before it is published. fetchTags and fetchVideos each build a
 * Retrofit call for FilterApi, bind it to the held RxActivity's lifetime, run it on an IO
 * scheduler, and deliver on the main scheduler. The response and error consumers then publish the
 * outcome as EventBus messages. The tag response consumer calls back into addAllTagOption before
 * posting.
 */
package unnamed;

import com.selnofen.service.response.RspFilterTag;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.List;

public class FilterDataSource {
    /**
     * Supplies the lifecycle binding for both requests; it is set once in the constructor and
     * never replaced.
     */
    private RxActivity activity;

    public FilterDataSource(RxActivity activity) {
        this.activity = activity;
    }

    /**
     * The caller fills in paging and filter fields (see FilterRequester); success posts
     * "on_videos_response" and any error posts "no_videos".
     */
    public void fetchVideos(RequestParams requestParams) {
        // Called on the params before they are flattened, so whatever it adds to them is included
        // in the request; its return value is not used.
        requestParams.getSignedParams();
        ApiClient.getRetrofit().create(FilterApi.class).getFilteredVideos(requestParams.toFlatMap())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY)) // 当前 Activity 销毁后直接销毁连接，不再触发后续的回调处理
            .subscribeOn(IoScheduler.get()) // 由 io thread 执行网络处理
            .observeOn(MainScheduler.get()) // 将处理结果切换到 UI thread
            .subscribe(VideoResponseConsumer.getInstance(), VideoErrorConsumer.getInstance());
    }

    /**
     * Tags are requested for one category only; the response goes to a TagResponseConsumer holding
     * this source, so it can call addAllTagOption.
     */
    public void fetchTags(int categoryId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addInt("category_id", categoryId);
        ApiClient.getRetrofit().create(FilterApi.class).getFilterTags(requestParams.toFlatMap())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(TagResponseConsumer.create(this), TagErrorConsumer.getInstance());
    }

    /**
     * Mutates the response in place: each property with at least one tag gets a new first tag with
     * id -1, named after the property. For example, tags [A, B] under property P become [P(-1), A,
     * B]. Properties with null or empty tag lists are left as they are. Each tags list must accept
     * add(0, ...).
     */
    void addAllTagOption(RspFilterTag data) {
        List<RspFilterTag.PropertyBean> properties = data.getData().getProperties();
        for (int idx = 0; idx < properties.size(); idx++) {
            List<RspFilterTag.TagBean> tags = properties.get(idx).getTags();
            if (tags != null && tags.size() > 0) {
                RspFilterTag.TagBean tagBean = new RspFilterTag.TagBean();
                tagBean.setId(-1l);
                tagBean.setName(properties.get(idx).getName());
                // Index 0 matters: FilterTagAdapter selects position 0 by default, and
                // VideoFilterView drops the id "-1" from requests, so the default selection
                // applies no filter for that row.
                tags.add(0, tagBean);
            }
        }
    }
}
