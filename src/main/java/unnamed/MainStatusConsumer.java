/*
 * RxJava success callback bound to one MainActivity: each item is cast to RspStatus and passed,
 * together with that activity, to the static MainActivity.onApStatusSuccess.
 */
package unnamed;

import com.selnofen.main.MainActivity;
import com.selnofen.service.response.RspStatus;
import io.reactivex.functions.Consumer;

public final class MainStatusConsumer implements Consumer {

    private final MainActivity activity;

    private MainStatusConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new MainStatusConsumer(activity);
    }

    @Override
    public void accept(Object rspStatus) throws Exception {
        MainActivity.onApStatusSuccess(activity, (RspStatus) rspStatus);
    }
}
