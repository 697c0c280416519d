/*
 * Backs a user profile screen with data-binding observables: it loads the user through LoginModel,
 * copies the fields into observables in applyUserInfo, and derives the masked phone text and
 * per-provider bind button states in refreshUi. User actions start child activities under fixed
 * request codes, send profile updates, bind or unbind third-party accounts through UserApi on Rx,
 * and crop and upload an avatar. Results come back through ResponseListener callbacks, Rx
 * subscribers observed on the main thread, EventBus events, a "wxlogin" broadcast, or the hosting
 * activity forwarding results into the on...Result methods. init must run before the click
 * handlers, since it creates the third-party helper and the registrations that release removes;
 * pendingProvider carries the provider of the last click into the bind and unbind completions.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.seltara.crhtv.R;
import com.selnofen.login.PhoneBindActivity;
import com.selnofen.mine.EditNickNameActivity;
import com.selnofen.mine.editaddress.EditAddressActivity;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserCenterViewModel {

    /**
     * Set by showLoading when a bind, unbind, logout or avatar upload starts, and cleared by
     * hideLoading in the result handlers.
     */
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableBoolean headDialogVisible = new ObservableBoolean();
    /**
     * Only ever set, to true, in onHeadClick; nothing in this class clears it.
     */
    public ObservableBoolean headUploading = new ObservableBoolean();
    public ObservableBoolean birthdayPickerVisible = new ObservableBoolean();
    public MutableValue<String> avatarUrl = new MutableValue<>();
    public MutableValue<String> nickname = new MutableValue<>();
    public MutableValue<Integer> gender = new MutableValue<>();
    public MutableValue<String> birthday = new MutableValue<>();
    public MutableValue<String> address = new MutableValue<>();
    /**
     * Placeholder shown until refreshUi replaces it with a masked number or the same placeholder.
     */
    public MutableValue<String> phone = new MutableValue<>("未绑定");
    public MutableValue<String> wxBindText = new MutableValue<>("添加绑定");
    public MutableValue<String> qqBindText = new MutableValue<>("添加绑定");
    public MutableValue<String> weiboBindText = new MutableValue<>("添加绑定");
    public MutableValue<Drawable> headIcon = new MutableValue<>(null);
    public ObservableInt wxBindState = new ObservableInt(3); // 1: bound, 2: cancel bind, 3: add bind
    public ObservableInt qqBindState = new ObservableInt(3);
    public ObservableInt weiboBindState = new ObservableInt(3);
    /**
     * Rebuilt from userInfo.auths by parseBindStates; the click handlers read them to choose
     * between unbinding and starting a bind flow.
     */
    public boolean qqBound;
    public boolean weiboBound;
    public boolean wxBound;
    public boolean phoneBound;
    RxActivity activity;
    private TitleBarViewModel titleBar;
    /**
     * Null until the first load or refresh event arrives; applyUserInfo, refreshUi, onBindSuccess,
     * onUnbindSuccess and setPhoneNumber dereference it, so they need a loaded user.
     */
    private UserInfo2 userInfo;
    private LoginModel userService;
    private ThirdPartyLoginHelper thirdPartyLogin;
    /**
     * Receives the code sent by the WeChat login flow and turns it into a provider-2 bind request;
     * it only acts when a non-null code is present.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wxlogin")) {
                String wxCode = intent.getStringExtra("code");
                if (wxCode != null && userService != null) {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("open_id", wxCode);
                    stringObjectHashMap.put("provider", 2);
                    bindThirdParty(stringObjectHashMap);
                    LogUtils.debug("UserCenterViewModel", "openid received");
                }
            }
            // Stops the broadcast from reaching lower-priority receivers once this screen has
            // handled it; this only takes effect for an ordered broadcast.
            abortBroadcast();
        }
    };
    /**
     * Content URI of the photo file created by takePhoto; startCrop reads it later, so it must be
     * set before the camera result is cropped.
     */
    private Uri cameraUri;
    /**
     * URI of the fixed crop output file set by cropImage and read back by onCropImageDone.
     */
    private Uri cropUri;
    /**
     * Last gender value loaded from the server or sent by updateGender; onGenderChanged compares
     * against it so that an unchanged selection sends no request.
     */
    private int gender2 = 0;
    /**
     * Provider code (2, 3 or 4) of the last third-party click; the bind and unbind completions use
     * it to add or remove the matching auth entry.
     */
    int pendingProvider = 0;

    /**
     * Only the title bar and LoginModel are created here; the helper, subscriptions and first load
     * wait for init.
     */
    public UserCenterViewModel(RxActivity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(this.activity);
        userService = new LoginModel(this.activity);
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    /**
     * The order matters: EventBus is registered before the fetch so refresh events are not missed,
     * and thirdPartyLogin must exist before any bind click or onActivityResult forwarding.
     */
    public void init() {
        setupTitle();
        registerEventBus();
        thirdPartyLogin = new ThirdPartyLoginHelper(activity);
        // A failed fetch is ignored, so the observables keep their initial values and userInfo
        // stays null.
        userService.fetchUser(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleUserInfo((UserInfo2) data);
            }

            private void handleUserInfo(UserInfo2 userInfo2) {
                userInfo = userInfo2;
                applyUserInfo();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
        registerLoginReceiver();
    }

    /**
     * Reloads from the locally stored user rather than the server; on success it goes through the
     * same applyUserInfo path as init, and a failure changes nothing.
     */
    public void loadUserInfo() {
        userService.loadLocalUser(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleUserInfo((UserInfo2) data);
            }

            private void handleUserInfo(UserInfo2 userInfo2) {
                userInfo = userInfo2;
                applyUserInfo();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Registers the ordered-broadcast receiver for the "wxlogin" action at priority 2, so it runs
     * before receivers with a lower priority.
     */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // 自定义广播接收器
        intentFilter.addAction("wxlogin");
        // 设定优先级
        intentFilter.setPriority(2);

        // Only senders holding WeChatManager.LOGIN_PERMISSION can deliver to this receiver;
        // delivery happens on the main thread because no handler is given.
        activity.registerReceiver(loginReceiver, intentFilter, WeChatManager.LOGIN_PERMISSION, null);
    }

    private void setupTitle() {
        titleBar.setTitle("我");
    }

    /**
     * The avatar dialog toggles only when a third-party nickname is stored; otherwise a string
     * resource asks the user to bind a phone first. The analytics event is sent in both cases.
     */
    public void onHeadClick() {
        headUploading.set(true);
        if (!TextUtils.isEmpty(UserManager.getThirdPartyNickname())) {
            headDialogVisible.set(!headDialogVisible.get());
        } else {
            toastRes(R.string.plz_bind_tel_then_change_head);
        }
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.userhead", null);
    }

    /**
     * Opens the nickname editor under request code 10, passing the current nickname under
     * "nike_name"; onNickNameResult reads the edited value back.
     */
    public void onNickNameClick() {
        if (!TextUtils.isEmpty(UserManager.getThirdPartyNickname())) {
            Intent i = new Intent();
            i.putExtra("nike_name", nickname.get());
            i.setClass(activity, EditNickNameActivity.class);
            activity.startActivityForResult(i, 10);
            AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.nikename", null);
        } else {
            toastRes(R.string.plz_bind_tel_then_change_name);
        }
    }

    /**
     * Maps the checked radio button to a gender code: radiobutton01 gives 1, radiobutton02 gives
     * 2, any other id gives 0. Example: checking radiobutton02 while gender2 is 1 sets gender2 to
     * 2 and sends one update, and checking it again sends nothing.
     */
    public void onGenderChanged(RadioGroup group, int checkedId) {
        int gender;
        if (checkedId == R.id.radiobutton01) {
            gender = 1;
        } else if (checkedId == R.id.radiobutton02) {
            gender = 2;
        } else {
            gender = 0;
        }
        if (gender2 != gender) {
            gender2 = gender;
            updateGender(gender);
        }
    }

    public void onBirthdayClick() {
        birthdayPickerVisible.set(true);
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.birthday", null);
    }

    /**
     * Opens the address editor under request code 12 with the stored city; onAddressResult parses
     * what comes back.
     */
    public void onAddressClick() {
        String city = UserManager.getCity();
        Intent intent = new Intent();
        intent.putExtra("address", city);
        intent.setClass(activity, EditAddressActivity.class);
        activity.startActivityForResult(intent, 12);
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.address", null);
    }

    /**
     * Passes the displayed phone text only when a phone auth exists, so after refreshUi this is
     * the masked form, for example "123****8901". With no phone bound, only the title extra is set
     * and no phone extra is added.
     */
    public void onPhoneClick() {
        String mobile = phoneBound ? phone.get() : null;
        Intent i = new Intent();
        if (TextUtils.isEmpty(mobile)) {
            i.putExtra("title", "手机绑定");
        } else {
            i.putExtra("title", "更改手机绑定");
            i.putExtra("phone", mobile);
        }
        i.setClass(activity, PhoneBindActivity.class);
        activity.startActivityForResult(i, 13);
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.phone", null);
    }

    /**
     * pendingProvider is set before either branch so the later completion knows which auth entry
     * to change; when not bound, the helper starts the bind flow, whose result arrives through the
     * broadcast receiver or the EventBus subscriber.
     */
    public void onWxClick() {
        pendingProvider = 2;
        if (wxBound) {
            unbindThirdParty(pendingProvider);
        } else {
            thirdPartyLogin.bindWeixin();
        }
    }

    public void onQqClick() {
        pendingProvider = 3;
        if (qqBound) {
            unbindThirdParty(pendingProvider);
        } else {
            thirdPartyLogin.bindQq();
        }
    }

    public void onWeiboClick() {
        pendingProvider = 4;
        if (weiboBound) {
            unbindThirdParty(pendingProvider);
        } else {
            thirdPartyLogin.bindWeibo();
        }
    }

    /**
     * Local sign-out happens whether or not the server call succeeds: the success path clears the
     * user in doOnNext, and the error path clears it itself before finishing the screen.
     */
    public void logout() {
        showLoading();
        ApiClient.getRetrofit().create(UserApi.class)
                .logout(
                        UserManager.getToken(),
                        new RequestParams().toFlatMap()
                )
                .doOnNext((RspUser user) -> {
                    // Runs on the io scheduler before the result is moved to the main thread, so
                    // the user is already cleared when onLogoutResult runs.
                    UserManager.setUser(null);
                    PrefUtils.remove(activity, "isShowDialog");
                    AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.quitlogin", null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((RspUser user) -> onLogoutResult(), (Throwable e) -> {
                    UserManager.setUser(null);
                    PrefUtils.remove(activity, "isShowDialog");
                    onLogoutResult();
                });
    }

    public void hideHeadDialog() {
        headDialogVisible.set(false);
    }

    public void onTakePhotoClick() {
        takePhoto();
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.pz", null);
    }

    public void onPickPhotoClick() {
        pickPhoto();
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.photo", null);
    }

    public void onCancelUpload() {
        hideHeadDialog();
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.cancelupload", null);
    }

    /**
     * Sends only the gender field; success and failure both pass through onUpdateUserInfoResult or
     * onUpdateFail, which reset the bound gender to the stored value on failure.
     */
    private void updateGender(int gender) {
        RequestParams params = new RequestParams();
        params.addInt("gender", gender);
        userService.updateProfile(params, new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleUserResult((RspUser) data);
            }

            private void handleUserResult(RspUser user) {
                onUpdateUserInfoResult(user);
            }

            @Override
            public void onFail(Throwable e) {
                onUpdateFail();
            }
        });
    }


    /**
     * Handles bind authorisation results posted on the EventBus with tag
     * "on_shouquan_sresponse_bind"; the event's map becomes the bind request body. Priority 8 runs
     * it ahead of lower-priority subscribers to the same event type.
     */
    @Subscribe(priority = 8, threadMode = ThreadMode.MAIN)
    public void onEventcheckLogin(EventMessage<HashMap<String, Object>> event) {
        if (event == null) return;
        if (event.tag.equals("on_shouquan_sresponse_bind")) {
            bindThirdParty(event.data);
        }
    }


    /**
     * Replaces the whole user with the event payload when the tag is "refresh"; a null payload is
     * ignored.
     */
    @Subscribe(priority = 6, threadMode = ThreadMode.MAIN)
    public void onEventrefresh(EventMessage<UserInfo2> event) {
        if (AppUtils.isNull(event)) return;
        if ("refresh".equals(event.tag) && (event.data != null)) {
            userInfo = event.data;
            applyUserInfo();
        }
    }


    /**
     * Copies the fields into the observables in a fixed order and ends with refreshUi. A birthday
     * that TimeUtils cannot format shows as an empty string instead of stopping the update.
     */
    private void applyUserInfo() {
        nickname.set(userInfo.nickname);
        address.set(userInfo.city);
        try {
            birthday.set(TimeUtils.formatDate(userInfo.birthday));
        } catch (Exception e) {
            birthday.set("");
        }
        gender.set(userInfo.gender);
        avatarUrl.set(userInfo.avatar);
        // This raw value is only temporary: refreshUi, called below, overwrites phone with a
        // masked number or the placeholder.
        phone.set(userInfo.thirdPartyNickname);
        gender2 = userInfo.gender;
        refreshUi();
    }

    /**
     * Keeps the first three and the last four characters of an 11-character value, for example
     * "12345678901" becomes "123****8901". The caller passes only 11-character strings; shorter
     * than 7 characters would throw.
     */
    private String maskPhone(String thirdPartyNickname) {
        return thirdPartyNickname.substring(0, 3) + "****" + thirdPartyNickname.substring(7, thirdPartyNickname.length());
    }

    /**
     * The phone is shown masked only when a provider-1 auth exists and the stored value has
     * exactly 11 characters; every other case shows the placeholder text.
     */
    private void refreshUi() {
        parseBindStates();
        if (phoneBound) {
            if (!TextUtils.isEmpty(userInfo.thirdPartyNickname)) {
                if (userInfo.thirdPartyNickname.length() == 11) {
                    phone.set(maskPhone(userInfo.thirdPartyNickname));
                } else {
                    phone.set("未绑定");
                }
            } else {
                phone.set("未绑定");
            }
        } else {
            phone.set("未绑定");
        }

        updateBindButtons();
    }

    /**
     * All four flags are cleared first, so a provider removed from auths also clears its flag.
     * Provider codes are 1 phone, 2 wx, 3 qq and 4 weibo; other codes are ignored.
     */
    private void parseBindStates() {
        phoneBound = false;
        qqBound = false;
        weiboBound = false;
        wxBound = false;
        if (!AppUtils.isEmpty(userInfo.auths)) {
            for (UserInfo2.AuthInfo2 authInfo : userInfo.auths) {
                if (authInfo.provider == 3) {
                    qqBound = true;
                } else if (authInfo.provider == 4) {
                    weiboBound = true;
                } else if (authInfo.provider == 2) {
                    wxBound = true;
                } else if (authInfo.provider == 1) {
                    phoneBound = true;
                }
            }
        }
    }

    /**
     * A bound provider gets state 2, showing the cancel text, only when at least one other login
     * (phone or another provider) is also bound; otherwise it gets state 1 and cannot be removed.
     * Example: qq alone gives qq state 1, while qq plus phone gives qq state 2; unbound providers
     * get state 3.
     */
    private void updateBindButtons() {
        if (qqBound) {
            if (weiboBound || phoneBound || wxBound) {
                qqBindText.set("取消绑定");
                qqBindState.set(2);
            } else {
                qqBindText.set("已绑定");
                qqBindState.set(1);
            }
        } else {
            qqBindText.set("添加绑定");
            qqBindState.set(3);
        }
        if (weiboBound) {
            if (qqBound || phoneBound || wxBound) {
                weiboBindText.set("取消绑定");
                weiboBindState.set(2);
            } else {
                weiboBindText.set("已绑定");
                weiboBindState.set(1);
            }
        } else {
            weiboBindText.set("添加绑定");
            weiboBindState.set(3);
        }
        if (wxBound) {
            if (weiboBound || phoneBound || qqBound) {
                wxBindText.set("取消绑定");
                wxBindState.set(2);
            } else {
                wxBindText.set("已绑定");
                wxBindState.set(1);
            }
        } else {
            wxBindText.set("添加绑定");
            wxBindState.set(3);
        }
        // The bind icon is tinted again with the theme colour on every refresh.
        headIcon.set(DrawableTintUtils.tintDrawable(ResourceUtils.getDrawableById(R.drawable.bind_icon), R.color.theme_color));
    }

    /**
     * Passes the code to the helper's unbind in every case; only a code of 0, used by logout,
     * clears the Sina token, sets result 1 and finishes the activity. The bind and unbind paths
     * pass 2 to 4, so the screen stays open.
     */
    private void finishWithResult(int result_code) {
        thirdPartyLogin.unbind(result_code);
        if (result_code == 0) {
            Intent intent = new Intent();
            TokenStore.clearSinaToken(activity);
            activity.setResult(1, intent);
            activity.finish();
        }
    }

    /**
     * Only pendingProvider values 2, 3 and 4 are copied into the new entry. The auth list is
     * updated locally and saved, not reloaded from the server, and needs userInfo and its auths
     * list to be non-null.
     */
    public void onBindSuccess() {
        // Finished bind task add the auth info to list.
        UserInfo2.AuthInfo2 authInfo = new UserInfo2.AuthInfo2();

        if (pendingProvider == 3) {
            authInfo.provider = 3;
        } else if (pendingProvider == 4) {
            authInfo.provider = 4;
        } else if (pendingProvider == 2) {
            authInfo.provider = 2;
        }
        userInfo.auths.add(authInfo);
        UserManager.saveUser(userInfo, null);
        toast("绑定账号成功");
        refreshUi();
    }

    /**
     * Removes every entry whose provider matches pendingProvider, saves the user locally, then
     * recomputes the flags and buttons.
     */
    public void onUnbindSuccess() {
        // Finished unbind task remove the auth info from list.
        Iterator<UserInfo2.AuthInfo2> iterator = userInfo.auths.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().provider == pendingProvider) {
                iterator.remove();
            }
        }
        UserManager.saveUser(userInfo, null);
        toast("解除绑定账号成功");
        refreshUi();
        finishWithResult(pendingProvider);
    }

    /**
     * Used by both the WeChat receiver and the EventBus subscriber; the map's entries become the
     * request body. An error code of 0 means success, and any other code shows the server message.
     */
    public void bindThirdParty(HashMap<String, Object> map) {
        showLoading();
        RequestParams jsonObject = new RequestParams();
        jsonObject.addAll(map);
        ApiClient.getRetrofit().create(UserApi.class)
                .bindAccount(UserManager.getToken(),
                        jsonObject.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((RspUser user) -> {
                    hideLoading();
                    if (user.getErr_code() == 0) {
                        onBindSuccess();
                    } else {
                        toast(user.getErr_msg());
                        // Failure paths still call finishWithResult with the pending provider,
                        // which reaches the helper's unbind but does not close the screen.
                        finishWithResult(pendingProvider);
                    }
                }, (Throwable e) -> {
                    hideLoading();
                    toast("绑定账号失败");
                    finishWithResult(pendingProvider);
                });
    }

    /**
     * Shared by the gender update and onUserSaved. A null response shows no toast but still resets
     * gender to the stored value.
     */
    public void onUpdateUserInfoResult(RspUser user) {
        hideLoading();
        if (user != null && user.getErr_code() == 0) {
            toast("修改成功");
            reloadUserInfo();
        } else {
            if (user != null) toast("修改失败");
            gender.set(UserManager.getGender());
        }
    }

    /**
     * Asks LoginModel for a server refresh; nothing here waits for it.
     */
    private void reloadUserInfo() {
        userService.refreshUser();
    }

    public void onUpdateFail() {
        hideLoading();
        toast("修改失败");
        gender.set(UserManager.getGender());
    }

    /**
     * The stored and displayed birthday are updated only after the server reports error code 0,
     * using the string that was sent.
     */
    public void onBirthdayUpdated(RspUser user, String birthday) {
        hideLoading();
        if (user != null && user.getErr_code() == 0) {
            UserManager.setBirthday(birthday);
            this.birthday.set(birthday);
            toast("修改成功");
            reloadUserInfo();
        } else {
            toast("修改失败");
        }
    }

    public void onBirthdayFail() {
        hideLoading();
        toast("修改失败");
    }

    /**
     * On success the stored avatar and the bound URL are updated before the dialog closes; a null
     * result only clears the loading state.
     */
    public void onUploadHeadResult(UserInfo2 result) {
        hideLoading();
        if (result != null && result.errCode == 0) {
            UserManager.setAvatar(result.avatar);
            avatarUrl.set(result.avatar);
            reloadUserInfo();
            hideHeadDialog();
        } else if (result != null) {
            toast(result.errMsg);
        }
    }

    /**
     * A failure closes the avatar dialog, unlike a server error in onUploadHeadResult, which
     * leaves it open.
     */
    public void onUploadHeadFail(Throwable e) {
        hideLoading();
        hideHeadDialog();
        e.printStackTrace();
        toast("上传头像失败了！");
    }

    /**
     * Called both after a server response and after an error, so the screen finishes in either
     * case.
     */
    public void onLogoutResult() {
        hideLoading();
        logoutSuccess();
    }

    private void logoutSuccess() {
        finishWithResult(0);
        toast("退出成功");
    }

    public void updateBirthday(String birthday) {
        updateBirthdayRemote(birthday);
        AnalyticsFacade.sendEvent(activity, "UserCenterActivtiy.sure", null);
    }

    /**
     * The parameter is final because the anonymous listener captures it for onBirthdayUpdated.
     */
    private void updateBirthdayRemote(final String birthday) {
        RequestParams params = new RequestParams();
        params.addString("birthday", birthday);
        userService.updateProfile(params, new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleBirthdayResult((RspUser) data);
            }

            private void handleBirthdayResult(RspUser user) {
                onBirthdayUpdated(user, birthday);
            }

            @Override
            public void onFail(Throwable e) {
                onBirthdayFail();
            }
        });
    }

    /**
     * Only the provider code is sent. A non-zero error code shows the server message and leaves
     * the local auth list as it was.
     */
    private void unbindThirdParty(int provider) {
        showLoading();
        RequestParams params = new RequestParams();
        params.addInt("provider", provider);
        ApiClient.getRetrofit().create(UserApi.class)
                .unbindAccount(UserManager.getToken(),
                        params.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((RspUser user) -> {
                    hideLoading();
                    if (user.getErr_code() == 0) {
                        onUnbindSuccess();
                    } else {
                        toast(user.getErr_msg());
                    }
                }, (Throwable e) -> {
                    hideLoading();
                    toast("解除绑定账号失败");
                });
    }

    /**
     * Creates a timestamped JPEG in the cache directory, exposed through the package's
     * FileProvider authority, and asks the camera to write into it under request code 9. The
     * external storage check decides whether the camera is offered at all.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getCacheDir(), "pic_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                activity.startActivityForResult(intent, 9);
            } catch (ActivityNotFoundException e) {
                toast("wy_toast_no_camera");
            }
        } else {
            toast("无法拍照");
        }
    }

    /**
     * Starts a gallery picker for any image type under request code 8; a missing picker shows a
     * string resource.
     */
    private void pickPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 8);
        } catch (ActivityNotFoundException e) {
            toastRes(R.string.no_image_gallery);
        }
    }

    /**
     * Requests a square crop of r by r pixels under request code 6. The output always goes to the
     * same "small.jpg" in the cache directory, so each crop overwrites the last.
     */
    public void cropImage(Uri data, int r) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", r);
        intent.putExtra("outputY", r);
        intent.putExtra("return-data", true);
        cropUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getCacheDir(), "small.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // the crop app may write the output only through a granted clip
        intent.setClipData(ClipData.newRawUri(null, cropUri));
        // These grants apply to the intent's data and clip data URIs, letting the crop app read
        // the source and write the output file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 6);
    }

    public void setAddressText(String address) {
        this.address.set(address);
    }

    public void setNickName(String nickName) {
        this.nickname.set(nickName);
    }

    public void setPhoneNumber(String thirdPartyNickname) {
        userInfo.thirdPartyNickname = thirdPartyNickname;
        refreshUi();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the file the crop app wrote at cropUri and uploads it; if the file cannot be opened,
     * the stack trace is printed and nothing is uploaded.
     */
    public void onCropImageDone() {
        try {
            Bitmap photo = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(cropUri));
            byte[] avatarData = ImageUtils.bitmapToBytes(photo);
            uploadHead(avatarData);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void uploadHead(byte[] avatarData) {
        showLoading();
        userService.uploadAvatar(avatarData, new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleUploadResult((UserInfo2) data);
            }

            private void handleUploadResult(UserInfo2 result) {
                onUploadHeadResult(result);
            }

            @Override
            public void onFail(Throwable e) {
                onUploadHeadFail(e);
            }
        });
    }

    /**
     * Used when the crop returns its bitmap inline under "data" because of return-data; with no
     * extras, nothing is uploaded.
     */
    public void onCropReturned(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            byte[] avatarData = ImageUtils.bitmapToBytes(photo);
            uploadHead(avatarData);
        }
    }

    /**
     * Crops the camera photo at cameraUri to 220 by 220 pixels under request code 7, granting the
     * crop app read access to the FileProvider URI.
     */
    public void startCrop() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(cameraUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 220);
            intent.putExtra("outputY", 220);
            intent.putExtra("return-data", true);
            activity.startActivityForResult(intent, 7);
        } catch (ActivityNotFoundException e) {
            toastRes(R.string.no_image_gallery);
        }
    }

    /**
     * Reads the edited name under the "nikename" key; a missing extra sets the nickname to null.
     */
    public void onNickNameResult(Intent data) {
        if (data != null) {
            String nickName = data.getStringExtra("nikename");
            setNickName(nickName);
        }
    }

    /**
     * For "CityA,CityB" only the first part, "CityA", is shown. A value such as "CityA," splits to
     * one element, since split drops trailing empty strings, so the address stays unchanged. An
     * empty or missing value falls back to the stored city.
     */
    public void onAddressResult(Intent data) {
        if (data != null) {
            String add_ress = data.getStringExtra("address");
            if (!TextUtils.isEmpty(add_ress)) {
                if (add_ress.contains(",")) {
                    String split[] = add_ress.split(",");
                    if (split.length > 1) {
                        setAddressText(split[0]);
                    }
                } else {
                    setAddressText(add_ress);
                }
            } else {
                setAddressText(UserManager.getCity());
            }
        }
    }

    /**
     * Stores the returned phone in userInfo and reruns refreshUi, which masks it only if a
     * provider-1 auth exists and it has 11 characters.
     */
    public void onPhoneResult(Intent data) {
        if (data != null) {
            String thirdPartyNickname = data.getStringExtra("phone");
            setPhoneNumber(thirdPartyNickname);
        }
    }

    // Handlers of the request consumers (UserLoadedConsumer ... DeleteErrorConsumer).
    static void onUserLoaded(UserCenterViewModel viewModel, RspUser user) {
        // Converts the response into a UserInfo2 and applies it exactly as a normal load does; a
        // refresh takes the same path.
        viewModel.userInfo = UserInfo2.fromResponse(user);
        viewModel.applyUserInfo();
    }

    static void onUserRefreshed(UserCenterViewModel viewModel, RspUser user) {
        onUserLoaded(viewModel, user);
    }

    static void onUserSaved(UserCenterViewModel viewModel, RspUser user) {
        viewModel.onUpdateUserInfoResult(user);
    }

    static void onUserDeleted(UserCenterViewModel viewModel, RspUser user) {
        viewModel.onLogoutResult();
    }

    /**
     * Load errors go to UserManager and leave the view model's state untouched.
     */
    static void onLoadError(UserCenterViewModel viewModel, Throwable e) {
        UserManager.handleError(e);
    }

    static void onSaveError(UserCenterViewModel viewModel, Throwable e) {
        viewModel.onUpdateFail();
    }

    /**
     * A failed logout request still ends in onLogoutResult, so the screen finishes either way.
     */
    static void onDeleteError(UserCenterViewModel viewModel, Throwable e) {
        viewModel.onLogoutResult();
    }

    private void registerEventBus() {
        EventBusHelper.registerEventBus(this);
    }

    private void unregisterEventBus() {
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * Undoes both registrations that init makes, so it belongs after init, typically when the
     * activity is destroyed.
     */
    public void release() {
        unregisterEventBus();
        activity.unregisterReceiver(loginReceiver);
    }

    /**
     * Not private, which lets the Rx lambdas and the static handlers above reach it.
     */
    final void toast(String message) {
        ToastUtils.showToast(message);
    }

    private void toastRes(int id) {
        ToastUtils.showToast(id);
    }

    private void showLoading() {
        loading.set(true);
    }

    final void hideLoading() {
        loading.set(false);
    }
}
