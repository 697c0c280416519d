/*
 * On the login screen's button, checks the phone and code fields, then posts a bind request with
 * the current user token. On success it stores the returned user, returns the phone number to the
 * calling screen and closes. Phone, code, loading, activity and showMessage come from
 * LoginPresenter. The request is bound to the activity until DESTROY, so neither callback runs
 * after the screen is gone.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selnofen.login.PhoneBindActivity;
import com.selnofen.service.response.RspUser;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The login screen's presenter for binding a phone: the login button binds the phone and SMS code
 * to the signed-in user (provider 1, phone in the open_id slot, code in the token slot) and
 * returns the phone to the caller.
 */
public class PhoneLoginPresenter extends LoginPresenter {

    public PhoneLoginPresenter(PhoneBindActivity activity) {
        super(activity);
    }

    @Override
    public void onLoginClick() {
        // Captured once so the phone sent to the server and the one put in the result intent are
        // the same, even if the field changes during the request.
        final String mobile = phone.get();
        if (TextUtils.isEmpty(mobile)) {
            showMessage("手机号不能为空，请输入");
            return;
        }
        // The phone check runs first, so with both fields empty only the phone message is shown.
        if (TextUtils.isEmpty(code.get())) {
            showMessage("请输入正确的验证码。");
            return;
        }
        // Set only after both checks pass. Both the success and error callbacks clear it again.
        loading.set(true);
        RequestParams params = new RequestParams();
        params.addInt("provider", 1);
        params.addString("open_id", mobile);
        params.addString("access_token", code.get());
        // The country code is always fixed here, whatever number was entered.
        params.addString("country_code", "+86");
        ApiClient.getRetrofit().create(UserApi.class)
                .bindAccount(UserManager.getToken(), params.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<RspUser>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((RspUser user) -> {
                    // Cleared before looking at err_code, so the spinner stops for both server
                    // success and server rejection.
                    loading.set(false);
                    if (user.getErr_code() == 0) {
                        // Replaces the cached user with the reply before the screen closes, so the
                        // caller sees the bound account.
                        UserManager.setUser(UserInfo2.fromResponse(user));
                        showMessage("绑定账号成功");
                        // The caller reads the number from the "phone" extra when the result is
                        // RESULT_OK.
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("phone", mobile));
                        activity.finish();
                    } else {
                        // A server rejection shows the server's own err_msg and leaves the screen
                        // open for another try.
                        showMessage(user.getErr_msg());
                    }
                }, (Throwable e) -> {
                    // Network or parsing failures show one fixed message and keep the screen open.
                    loading.set(false);
                    showMessage("绑定账号失败");
                });
    }
}
