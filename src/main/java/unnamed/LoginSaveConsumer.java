/*
 * Side-effect step of the sign-in stream: each profile response goes to LoginModel.saveUser, which
 * stores it only when err_code is 0 and data is present.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class LoginSaveConsumer implements Consumer {

    private final LoginModel model;

    private LoginSaveConsumer(LoginModel model) {
        this.model = model;
    }

    public static Consumer create(LoginModel model) {
        return new LoginSaveConsumer(model);
    }

    @Override
    public void accept(Object rspJson) throws Exception {
        model.saveUser((RspUser) rspJson);
    }
}
