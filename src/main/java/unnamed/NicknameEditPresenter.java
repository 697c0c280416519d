/*
 * Drives the edit-nickname screen: the bound nickname field starts as the current name, and
 * onSubmit checks it before sending a profile update. Empty, whitespace-only, over-length and
 * disallowed-character names each get a toast, and an unchanged name just closes the screen. The
 * update callback calls onUpdateResult, which stores the new name, refreshes the cached user and
 * returns the name to the caller before finishing.
 */
package unnamed;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.regex.Pattern;

public class NicknameEditPresenter {
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Kept to tell an unchanged submit from a real edit.
     */
    private String originalNickname;
    private RxActivity activity;
    private TitleBarViewModel titleBar;
    private LoginModel nicknameApi;

    public NicknameEditPresenter(String nickname, RxActivity activity) {
        this.originalNickname = nickname;
        this.nickname.set(nickname);
        this.activity = activity;
        this.titleBar = new TitleBarViewModel(activity);
        // init runs in the constructor, so the API model and title are ready as soon as the object
        // exists.
        init();
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    private void init() {
        initTitle();
        nicknameApi = new LoginModel(activity);
    }

    private void initTitle() {
        titleBar.setTitle("修改昵称");
    }

    public void onSubmit() {
        String nickname = this.nickname.get();
        // Passes an empty string or any text with a non-whitespace character; only whitespace-only
        // input such as "   " falls to the outer else toast. A null field throws here.
        if (nickname.length() <= 0 ||
                !TextUtils.isEmpty(nickname.replaceAll("\\s*", ""))) {
            if (TextUtils.isEmpty(nickname)) {
                showToast("昵称为空哦！");
            } else {
                // An unchanged name closes the screen without a request.
                if (!nickname.equals(originalNickname)) {
                    // Same as length > 16: 16 characters are accepted, 17 are rejected.
                    if (nickname.length() >= 16 && nickname.length() != 16) {
                        showToast("昵称不可超过16个字符");
                    } else {
                        if (isValidNickname(nickname)) {
                            loading.set(true);
                            updateNickname(this.nickname.get());
                        } else {
                            showToast("昵称只能由小写英文字母、中文、数字组成");
                        }
                    }
                } else {
                    activity.finish();
                }
            }
        } else {
            showToast("昵称只能由小写英文字母、中文、数字组成");
        }
        // Sent on every submit, whatever the outcome.
        AnalyticsFacade.sendEvent(activity, "EditNikeNameActivity.sure", null);

    }

    private boolean isValidNickname(String nickname) {
        // Accepts lowercase a-z, digits and the basic CJK range; uppercase letters, spaces and
        // symbols fail, so "Tom" is rejected and "tom1" passes.
        Pattern nicknamePattern = Pattern.compile("[a-z0-9\u4e00-\u9fa5]*");
        return nicknamePattern.matcher(nickname).matches() ? true : false;
    }

    private void updateNickname(String nickname) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addString("nickname", nickname);
        // Success casts the response to RspUser; a failure clears loading and keeps the screen
        // open.
        nicknameApi.updateProfile(mRequestParams, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                onUpdateResult((RspUser) response);
            }

            @Override
            public void onFail(Throwable e) {
                loading.set(false);
                showToast("修改失败");
            }
        });
    }

    /**
     * Empties the field only; nothing is sent until onSubmit.
     */
    public void onClear() {
        nickname.set("");
        AnalyticsFacade.sendEvent(activity, "EditNikeNameActivity.clear", null);
    }

    public void onUpdateResult(RspUser mRspUser) {
        // A null response does nothing, so loading stays on and the screen stays open.
        if (mRspUser != null) {
            if (mRspUser.getErr_code() == 0) {
                showToast("修改成功");
                UserManager.setNickname(nickname.get());
                saveNickname();
                loading.set(false);
                // The result extra key is "nikename"; the caller must read that exact key.
                activity.setResult(RxActivity.RESULT_OK, new Intent().putExtra("nikename", nickname.get()));
                activity.finish();
            } else {
                loading.set(false);
                // Shows the server's own error message, then closes the screen.
                showToast(mRspUser.getErr_msg());
                activity.finish();
            }
        }
    }

    private void saveNickname() {
        nicknameApi.refreshUser();
    }

    private void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
