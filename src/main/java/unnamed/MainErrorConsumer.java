/*
 * RxJava error callback bound to one MainActivity: each error is cast to Throwable and passed with
 * that activity to the static MainActivity.onApStatusError.
 */
package unnamed;

import com.selnofen.main.MainActivity;
import io.reactivex.functions.Consumer;

public final class MainErrorConsumer implements Consumer {

    private final MainActivity activity;

    private MainErrorConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new MainErrorConsumer(activity);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        MainActivity.onApStatusError(activity, (Throwable) throwable);
    }
}
