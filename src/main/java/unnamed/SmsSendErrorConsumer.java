/*
 * Error callback for the SMS request: any stream error, whatever its cause, shows the same failure
 * toast through the presenter.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SmsSendErrorConsumer implements Consumer {

    private final LoginPresenter presenter;

    private SmsSendErrorConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(LoginPresenter presenter) {
        return new SmsSendErrorConsumer(presenter);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        presenter.showMessage("手机验证码获取失败");
    }
}
