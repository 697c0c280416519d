/*
 * RxJava success callback that converts each RspUser from the sign-in stream to a UserInfo2 with
 * UserInfo2.fromResponse and passes it to onSuccess.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class LoginResultConsumer implements Consumer {

    private final ResponseListener listener;

    private LoginResultConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    public static Consumer create(ResponseListener listener) {
        return new LoginResultConsumer(listener);
    }

    @Override
    public void accept(Object rspJson) throws Exception {
        // In loginWithProvider this runs after LoginSaveConsumer, so the user is already stored.
        listener.onSuccess(UserInfo2.fromResponse((RspUser) rspJson));
    }
}
