/*
 * Drives the login screen: data-binding fields hold the phone, SMS code, countdown text and busy
 * flags, and the methods run phone sign-in, SMS requests and third-party sign-in. Phone and
 * third-party sign-in both go through LoginModel.loginWithProvider and end in handleLoginResult,
 * which clears loading and either closes the activity or shows an error toast.
 * startThirdPartyLogin, reached from LoginClickListener, only obtains the provider's credentials
 * and posts them as an event; loginWithThirdParty is the step that takes an open id and token and
 * signs in.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.Observable;

public class LoginPresenter {
    protected RxActivity activity;
    private LoginModel loginModel;

    private TitleBarViewModel shareHelper;
    private LoginButtonState loginButtonState;

    /**
     * Raised only by loginByPhone; cleared by handleLoginResult and by both onFail callbacks.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Becomes true when the SMS send succeeds and false when the countdown finishes.
     */
    public ObservableBoolean codeSent = new ObservableBoolean(false);
    public MutableValue<String> phone = new MutableValue<>();
    public MutableValue<String> code = new MutableValue<>();
    /**
     * Initial countdown label; startCountdown overwrites it on every tick.
     */
    public MutableValue<String> countdownText = new MutableValue<>("60秒后再次发送");
    public ObservableBoolean sendingSms = new ObservableBoolean(false);
    /**
     * Carried in the refresh event after a successful login; set through setLoginSource.
     */
    private int loginSource;

    public LoginPresenter(RxActivity activity) {
        this.activity = activity;

        shareHelper = new TitleBarViewModel(this.activity);
        loginButtonState = new LoginButtonState();
        loginModel = new LoginModel(activity);
    }

    public TitleBarViewModel getShareHelper() {
        return shareHelper;
    }

    public LoginButtonState getLoginButtonState() {
        return loginButtonState;
    }

    public void bindClickListener() {
        loginButtonState.setClickListener(LoginClickListener.create(this));
    }


    private WeiboManager weiboHelper;

    public WeiboManager getWeiboHelper() {
        if (weiboHelper == null) {
            weiboHelper = WeiboManager.initWithActivity(activity);
        }
        return weiboHelper;
    }

    /**
     * Provider code of the last tapped button; package-private, and LoginClickListener writes it.
     */
    int loginType = 0;
    WeChatManager weixinHelper = null;

    /**
     * Creates the Weibo helper on first use and stores it, so this method and getWeiboHelper share
     * one instance; dispatchLogin then runs the provider flow and posts credentials under the
     * login event name.
     */
    final void startThirdPartyLogin(int type) {
        if (weiboHelper == null) {
            weiboHelper = WeiboManager.initWithActivity(activity);
        }
        ThirdPartyLoginHelper.dispatchLogin(type, activity, weiboHelper, "on_shouquan_sresponse_login");
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public void onLoginClick() {
        loginByPhone();
    }

    /**
     * Validates phone first, then code, stopping at the first empty field with a toast. The phone
     * goes in the open_id slot and the SMS code in the access_token slot of provider 1.
     */
    private void loginByPhone() {
        if (TextUtils.isEmpty(phone.get())) {
            showMessage("手机号不能为空，请输入");
            return;
        }

        if (TextUtils.isEmpty(code.get())) {
            showMessage("请输入正确的验证码。");
            return;
        }
        // Raised before the call; handleLoginResult or onFail clears it.
        loading.set(true);
        loginModel.loginWithProvider(1, phone.get(), code.get(), new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((UserInfo2) result);
            }

            public void handleResponse(UserInfo2 response) {
                EventBus.getDefault().post(new EventMessage("on_phone_login_sresponse", response));
                handleLoginResult(response);
            }

            @Override
            public void onFail(Throwable throwable) {
                loading.set(false);
                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests an SMS only for a non-empty phone; sendingSms is raised here and requestSmsCode
     * makes the network call.
     */
    public void sendSmsCode() {
        if (!TextUtils.isEmpty(phone.get())) {
            sendingSms.set(true);
            requestSmsCode(phone.get());
        } else {
            showMessage("手机号不能为空，请输入");
        }
    }

    public void requestSmsCode(String phone) {
        RequestParams params = new RequestParams();
        params.addString("mobile", phone);
        params.addString("country_code", "+86");
        // Each request creates its own UserApi instead of using LoginModel's.
        UserApi api = ApiClient.getRetrofit().create(UserApi.class);
        Observable<RspUser> observable = api.sendSmsCode(params.toRequestBody())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .compose(activity.<RspUser>bindUntilEvent(ActivityEvent.DESTROY));

        // Bound to the activity's destroy event, so neither the success nor the error toast fires
        // after the screen is gone.
        observable.subscribe(
                SmsSendSuccessConsumer.create(this),
                SmsSendErrorConsumer.create(this));
    }

    void startCountdown() {
        IntervalTimer countdownTimer = new IntervalTimer(0, 61, 0, 1000, new IntervalTimer.TickListener() {
            @Override
            public void onTick(Long tick) {
                // Shows 60 minus the tick count, so tick 0 reads 60 and tick 60 reads 0.
                countdownText.set(String.format(ResourceUtils.getStringById(R.string.phone_verification), "" + (60 - tick)));
            }

            @Override
            public void onFinished() {
                codeSent.set(false);
            }
        });
        countdownTimer.bindLifecycle(activity);
    }

    /**
     * Clears loading first so every branch ends the busy state. errCode 0 saves the user, closes
     * the screen, clears both inputs and posts refresh with loginSource; otherwise the server's
     * errMsg is shown, or the generic failure toast when errMsg is empty or the response is null.
     */
    public void handleLoginResult(UserInfo2 response) {
        loading.set(false);
        if (null != response) {
            int errCode = response.errCode;
            if (0 == errCode) {
                UserManager.saveUser(response, null);
                activity.finish();
                showLoginSuccess();
                phone.set((String) null);
                code.set((String) null);
                EventBus.getDefault().post(new EventMessage("refresh", loginSource, response));
            } else {
                if (!TextUtils.isEmpty(response.errMsg)) {
                    showMessage(response.errMsg);
                } else {
                    showLoginFail();
                }
            }
        } else {
            showLoginFail();
        }
    }

    protected void showToast(int strId) {
        ToastUtils.showToast(strId);
    }

    protected void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    protected void showLoginSuccess() {
        showToast(R.string.login_success);
    }

    protected void showLoginFail() {
        showToast(R.string.login_fail);
    }

    public void setLoginSource(int source) {
        this.loginSource = source;
    }

    /**
     * Signs in with credentials returned by a provider, creating the model if it is missing.
     * Unlike loginByPhone, it does not raise loading.
     */
    public void loginWithThirdParty(int type, String openId, String token) {
        if (loginModel == null) {
            loginModel = new LoginModel(activity);
        }
        loginModel.loginWithProvider(type, openId, token, new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((UserInfo2) result);
            }

            public void handleResponse(UserInfo2 response) {
                EventBus.getDefault().post(new EventMessage("on_login_sresponse", response));
                HashMap<String, String> map = new HashMap<>();
                // The pipeline's saveUser step runs before onSuccess, so these reads come after
                // the new user was stored whenever the response succeeded.
                map.put("uid", String.valueOf(UserManager.getUserId()));
                map.put("tel", UserManager.getThirdPartyNickname());
                AnalyticsFacade.sendEvent(activity, "fun_login", map);
                handleLoginResult(response);
            }

            @Override
            public void onFail(Throwable throwable) {
                setLoading(false);
                showToast(R.string.login_fail);
            }
        });
    }

    public void resetButtonState() {
        loginButtonState.disable();
    }
}
