package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspRecommends;
import io.reactivex.functions.Consumer;

/**
 * Parses on the main thread and always calls onSuccess, even when parsing has already called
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
		listener.onSuccess(loader.parseRecommends(recommends, listener));
	}
}
