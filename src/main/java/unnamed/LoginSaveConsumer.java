package unnamed;

import com.selnofen.service.response.RspUser;

/**
 * Saves the profile from the login chain through LoginModel.saveUser.
 */
final class LoginSaveConsumer implements ResultObserver {

    private final LoginModel model;

    private LoginSaveConsumer(LoginModel model) {
        this.model = model;
    }

    public static ResultObserver create(LoginModel model) {
        return new LoginSaveConsumer(model);
    }

    @Override
    public void accept(Object rspJson) throws Exception {
        model.saveUser((RspUser) rspJson);
    }
}
