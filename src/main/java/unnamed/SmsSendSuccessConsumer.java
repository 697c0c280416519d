/*
 * Success callback for the SMS request: err_code 0 starts the countdown, marks the code as sent
 * and confirms by toast, while any other err_code shows the failure toast.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class SmsSendSuccessConsumer implements Consumer {

    private final LoginPresenter presenter;

    private SmsSendSuccessConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(LoginPresenter presenter) {
        return new SmsSendSuccessConsumer(presenter);
    }

    @Override
    public void accept(Object rspJson) throws Exception {
        RspUser response = (RspUser) rspJson;
        if (0 == response.getErr_code()) {
            // The countdown starts before codeSent is raised; its onFinished later sets codeSent
            // back to false.
            presenter.startCountdown();
            presenter.codeSent.set(true);
            presenter.showMessage("验证码已经发送到您的手机上，请注意查收。");
        } else {
            presenter.showMessage("手机验证码获取失败");
        }
    }
}
