/*
 * Passes any failure of the recommendation request straight to the listener's onFail, unchanged. A
 * new instance is made for each request with that request's listener.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import io.reactivex.functions.Consumer;

final class RecommendErrorConsumer implements Consumer<Throwable> {

	private final ResponseListener listener;

	private RecommendErrorConsumer(ResponseListener listener) {
		this.listener = listener;
	}

	public static Consumer<Throwable> create(ResponseListener listener) {
		return new RecommendErrorConsumer(listener);
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		listener.onFail(throwable);
	}
}
