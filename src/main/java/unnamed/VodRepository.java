/*
 * Requests a video or show detail with content_id and content_type parameters. The call runs on
 * the IO scheduler, and results reach the VodDetail consumers on the main scheduler.
 */
package unnamed;

public class VodRepository {
    public void requestContentDetail(int contentId, int contentType) {
        RequestParams params = new RequestParams();
        params.addInt("content_id", contentId);
        params.addInt("content_type", contentType);
        ApiClient.getRetrofit().create(VideoApi.class).getVideoDetail(params.toFlatMap())
                .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(VodDetailConsumer.getInstance(), VodDetailErrorConsumer.getInstance());
    }
}
