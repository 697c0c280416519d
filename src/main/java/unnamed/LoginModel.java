/*
 * Runs the account network calls and hands their results to ResponseListener callbacks. Each call
 * builds an RxJava chain on UserApi that subscribes on the IO scheduler, delivers on the main
 * thread and, through bindLifecycle, stops when the owning screen is destroyed. Sign-in stores the
 * session token in UserManager, and updateProfile, uploadAvatar and fetchUser read it back through
 * getToken, so they depend on an earlier sign-in. Sign-in, updateProfile and fetchUser also write
 * the user to UserManager in a doOnNext step, so the store is updated before the listener runs.
 */
package unnamed;

import android.content.Context;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUpload;
import com.selnofen.service.response.RspUser;
import com.trello.rxlifecycle2.components.RxActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.Observable;

public class LoginModel {
    private UserApi api;
    /**
     * Only one of activity and context is set, by whichever constructor ran; bindLifecycle checks
     * them in turn.
     */
    private RxActivity activity;
    private Context context;
    private RxFragment fragmentLifecycle;

    public LoginModel(RxActivity activity) {
        this.activity = activity;
        api = ApiClient.getRetrofit().create(UserApi.class);
    }

    public LoginModel(Context context) {
        this.context = context;
        api = ApiClient.getRetrofit().create(UserApi.class);
    }

    /**
     * Signs in with a provider code and, on success, loads the full profile. LoginPresenter uses
     * code 1 for phone sign-in, passing the phone number as open_id and the SMS code as accessTok.
     * The country code is fixed to +86.
     */
    public void loginWithProvider(int provider, String open_id, String accessTok, final ResponseListener<UserInfo2> listener) {
        RequestParams params = new RequestParams();
        params.addInt("provider", provider);
        params.addString("open_id", open_id);
        params.addString("access_token", accessTok);
        params.addString("country_code", "+86");
        Observable<RspUser> observable = api.login(params.toRequestBody())
                .flatMap(new Function<RspUser, ObservableSource<RspUser>>() {
                    @Override
                    public ObservableSource<RspUser> apply(RspUser rspUser) throws Exception {
                        Observable<RspUser> result;
                        // A non-zero err_code becomes a stream error carrying err_msg, which
                        // ListenerFailConsumer passes to onFail; getUserInfo is then never called.
                        if (rspUser.getErr_code() != 0) {
                            result = Observable.<RspUser>error(new Throwable(rspUser.getErr_msg()));
                        } else {
                            String token = rspUser.getData().getToken();
                            // Stored for later calls, which read it through getToken; this request
                            // is given the token directly.
                            saveToken(token);
                            result = api.getUserInfo(token, new RequestParams().toFlatMap());
                        }
                        return result;
                    }
                })
                .doOnNext(LoginSaveConsumer.create(this))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());

        observable = bindLifecycle(observable);

        // LoginSaveConsumer has already run on the getUserInfo response, not the login one, before
        // LoginResultConsumer converts it for the listener.
        observable.subscribe(
                LoginResultConsumer.create(listener),
                ListenerFailConsumer.create(listener));
    }

    /**
     * Stores the user only when err_code is 0 and data is present; any other response is logged
     * and leaves UserManager's user unchanged.
     */
    void saveUser(RspUser response) {
        LogUtils.d("LoginModel", "save");
        if (response.getErr_code() == 0 && response.getData() != null) {
            UserInfo2 user = UserInfo2.fromResponse(response);
            UserManager.setUser(user);
        }
    }

    /**
     * Sends the given fields to updateUser with the stored token; the response is saved through
     * saveUser, then handed to the listener unconverted as RspUser.
     */
    public void updateProfile(RequestParams params, final ResponseListener<RspUser> listener) {
        Observable<RspUser> observable = api.updateUser(getToken(), params.toRequestBody())
                .doOnNext(SaveRspUserConsumer.create(this))
                .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get());

        observable = bindLifecycle(observable);

        observable.subscribe(
                RspUserSuccessConsumer.create(listener),
                ListenerErrorConsumer.create(listener));
    }

    public void uploadAvatar(byte[] data, final ResponseListener<UserInfo2> listener) {
        // One-element array so the URL set inside the anonymous flatMap function can be read later
        // by UploadAvatarConsumer; a captured local String could not be reassigned there.
        final String[] avatarUrl = new String[1];
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "blob.jpg", RequestBody.create(MediaType.parse("image/jpeg"), data));
        Observable<RspUser> observable = api.uploadFile(getToken(), new RequestParams().toFlatMap(), part)
                .flatMap(new Function<RspUpload, ObservableSource<RspUser>>() {
                    @Override
                    public ObservableSource<RspUser> apply(RspUpload rspUpload) throws Exception {
                        Observable<RspUser> result;
                        // A failed upload ends the stream with err_msg, so updateUser is skipped,
                        // avatarUrl[0] stays null and UploadErrorConsumer reports the error.
                        if (rspUpload.getErr_code() != 0) {
                            result = Observable.<RspUser>error(new Throwable(rspUpload.getErr_msg()));
                        } else {
                            avatarUrl[0] = rspUpload.getData();
                            RequestParams params = new RequestParams();
                            params.addString("avatar", avatarUrl[0]);
                            // Only the avatar field is sent; the listener receives buildResult's
                            // summary of this response, not the profile itself.
                            result = api.updateUser(getToken(), params.toRequestBody());
                        }
                        return result;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());

        observable = bindLifecycle(observable);

        observable.subscribe(
                UploadAvatarConsumer.create(this, listener, avatarUrl),
                UploadErrorConsumer.create(listener));
    }

    /**
     * Builds a sparse result: only errCode from the update response and the uploaded URL are set,
     * and every other field keeps its default, so a success yields errCode 0 plus the avatar URL.
     */
    UserInfo2 buildResult(RspUser response, String url) {
        UserInfo2 userInfo = new UserInfo2();
        userInfo.errCode = response.getErr_code();
        userInfo.avatar = url;
        return userInfo;
    }

    /**
     * Builds a UserInfo2 from values cached in UserManager and calls onSuccess synchronously on
     * the caller's thread; no network call is made and onFail is never used.
     */
    public void loadLocalUser(ResponseListener<UserInfo2> listener) {
        UserInfo2 result = new UserInfo2();
        result.city = UserManager.getCity();
        result.nickname = UserManager.getNickname();
        result.thirdPartyNickname = UserManager.getThirdPartyNickname();
        result.birthday = UserManager.getBirthday();
        result.gender = UserManager.getGender();
        result.avatar = UserManager.getAvatar();
        result.auths = UserManager.getAuths();

        listener.onSuccess(result);
    }

    public void refreshUser() {
        fetchUser(null);
    }

    public void fetchUser(ResponseListener<UserInfo2> listener) {
        Observable<RspUser> observable = api.getUserInfo(getToken(),
                new RequestParams().toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get());

        // refreshUser passes no listener and only stores the profile; its callers close their
        // screen right after it, so that save is left unbound.
        if (listener != null) {
            observable = bindLifecycle(observable);
        }

        // map and doOnNext come after observeOn, so the conversion to UserInfo2 and the
        // UserManager save run on the main thread; both final consumers accept a null listener.
        observable
                .map(UserInfoMapper.<RspUser>getInstance())
                .doOnNext(SaveUserInfoConsumer.<UserInfo2>getInstance())
                .subscribe(ResponseSuccessConsumer.<UserInfo2>create(listener),
                        ResponseErrorConsumer.<UserInfo2>create(listener));
    }

    /**
     * Returns the observable bound to the known lifecycle, or the observable itself when none is
     * known.
     */
    private Observable<RspUser> bindLifecycle(Observable<RspUser> observable) {
        // The activity field wins over fragmentLifecycle, which wins over a context that is an
        // RxActivity; a plain Context gets no binding and the stream runs to completion.
        if (activity != null) {
            return observable.compose(activity.<RspUser>bindUntilEvent(ActivityEvent.DESTROY));
        } else if (fragmentLifecycle != null) {
            return observable.compose(fragmentLifecycle.<RspUser>bindUntilEvent(FragmentEvent.DESTROY));
        } else if (context != null && context instanceof RxActivity) {
            return observable.compose(((RxActivity) context).<RspUser>bindUntilEvent(ActivityEvent.DESTROY));
        }
        return observable;
    }

    private String getToken() {
        return UserManager.getToken();
    }

    private void saveToken(String token) {
        UserManager.setToken(token);
    }
}
