package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspRecommends;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Parses on the main thread and calls onSuccess only when parsing has not already called
 * onFail and returned null.
 */
final class RecommendSuccessConsumer implements Consumer<RspRecommends> {

	private final RecommendRepository loader;

	private final ResponseListener listener;

	private RecommendSuccessConsumer(final RecommendRepository loader, final ResponseListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	public static Consumer<RspRecommends> create(final RecommendRepository loader,
																		   final ResponseListener listener) {
		return new RecommendSuccessConsumer(loader, listener);
	}

	@Override
	public void accept(RspRecommends recommends) throws Exception {
		List<ContentItem> items = loader.parseRecommends(recommends, listener);
		if (items != null) {
			listener.onSuccess(items);
		}
	}
}
