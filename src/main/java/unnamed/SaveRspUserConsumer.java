/*
 * doOnNext step of updateProfile: passes each RspUser to LoginModel.saveUser, which stores the
 * user only when err_code is 0 and data is present.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class SaveRspUserConsumer implements Consumer {

    private final LoginModel model;

    private SaveRspUserConsumer(LoginModel model) {
        this.model = model;
    }

    public static Consumer create(LoginModel model) {
        return new SaveRspUserConsumer(model);
    }

    @Override
    public void accept(Object responseUser) throws Exception {
        model.saveUser((RspUser) responseUser);
    }
}
