/*
 * Handles taps on the three third-party sign-in buttons for a LoginPresenter: each branch records
 * the provider code in presenter.loginType, starts sign-in through startThirdPartyLogin and logs
 * an analytics event.
 */
package unnamed;

import android.view.View;

import com.seltara.crhtv.R;

final class LoginClickListener implements View.OnClickListener {

    private final LoginPresenter presenter;

    private LoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(LoginPresenter presenter) {
        return new LoginClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons fall through with no effect.
        switch (view.getId()) {
            case R.id.qq_login:
                presenter.loginType = 3;
                presenter.startThirdPartyLogin(presenter.loginType);
                AnalyticsFacade.sendEvent(presenter.activity, "LoginActivity.tengxunlogin", null);
                break;
            case R.id.wx_login:
                presenter.loginType = 2;
                // The WeChat helper is fetched once and kept on the presenter, so later taps reuse
                // it.
                if (presenter.weixinHelper == null) {
                    presenter.weixinHelper = WeChatManager.getInstance(presenter.activity);
                }
                // Only WeChat is checked for installation here; the QQ branch leaves that check to
                // dispatchLogin. The analytics event below is sent whether or not sign-in starts.
                if (!presenter.weixinHelper.isWeChatInstalled()) {
                    presenter.showMessage("亲~，您没装微信客户端哦，快去下载再登录吧！");
                } else {
                    presenter.startThirdPartyLogin(presenter.loginType);
                }
                AnalyticsFacade.sendEvent(presenter.activity, "LoginActivity.weixinlogin", null);
                break;
            case R.id.sina_login:
                presenter.loginType = 4;
                presenter.startThirdPartyLogin(presenter.loginType);
                AnalyticsFacade.sendEvent(presenter.activity, "LoginActivity.sinalogin", null);
                break;
        }
    }
}
