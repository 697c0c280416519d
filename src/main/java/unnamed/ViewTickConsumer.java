/*
 * RxJava consumer bound to one BasePlayerView that passes each received tick to
 * BasePlayerView.reportProgress; the values must be Long, as Observable.interval emits them.
 */
package unnamed;

import com.selnofen.play.vodplayer.BasePlayerView;
import io.reactivex.functions.Consumer;

public final class ViewTickConsumer implements Consumer {
    private final BasePlayerView view;

    private ViewTickConsumer(BasePlayerView view) {
        this.view = view;
    }

    public static Consumer create(BasePlayerView playerView) {
        return new ViewTickConsumer(playerView);
    }

    @Override public void accept(Object o) throws Exception {
        BasePlayerView.reportProgress(view, (Long) o);
    }
}
