/*
 * Fetches recommendations for one content item and reports through a ResponseListener rather than
 * EventBus. The request runs on the IO scheduler and both consumers on the main one.
 * RecommendSuccessConsumer calls parseRecommends, which reports a nonzero error code as onFail.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspRecommends;

import java.util.ArrayList;
import java.util.List;

public class RecommendRepository {

	public void getRecommendList(final int contentType, final int contentId, final ResponseListener<List<ContentItem>> listener) {
		RequestParams requestParams = new RequestParams();
		requestParams.addInt("content_type", contentType);
		requestParams.addInt("content_id", contentId);

		RecommendApi service = ApiClient.getRetrofit().create(RecommendApi.class);
		service.getRecommends(requestParams.toFlatMap())
				.subscribeOn(IoScheduler.get())
				.observeOn(MainScheduler.get())
				.subscribe(RecommendSuccessConsumer.create(this, listener), RecommendErrorConsumer.create(listener));
	}

	final List<ContentItem> parseRecommends(RspRecommends recommends, ResponseListener listener) {
		List<ContentItem> result = null;
		// A nonzero err_code becomes onFail with err_msg, and the null result tells the caller to
		// skip onSuccess.
		if (recommends.getErr_code() != 0) {
			listener.onFail(new Throwable(recommends.getErr_msg()));
		} else {
			result = new ArrayList<>();
			// Only content types 4 and 1 are kept, so a successful reply can yield an empty list.
			// Example: types [1, 4, 2] give [VideoItem, EpgSearchItem].
			for (RspRecommends.DataBean dataBean : recommends.getData()) {
				if (dataBean.getContent_type() == 4) {
					result.add(new EpgSearchItem(dataBean));
				} else if (dataBean.getContent_type() == 1) {
					result.add(new VideoItem(dataBean));
				}
			}
		}
		return result;
	}

}
