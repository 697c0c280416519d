package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspRecommends;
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
		ifNotNull(loader.parseRecommends(recommends, listener), listener::onSuccess);
	}

	private static <T> void ifNotNull(final T value, final Consumer<? super T> action) throws Exception {
		if (value != null) {
			action.accept(value);
		}
	}
}
