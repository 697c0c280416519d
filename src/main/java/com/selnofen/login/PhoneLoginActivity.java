/*
 * Shows a data-bound phone login or phone binding screen and hands all login work to a
 * LoginPresenter, which serves as the layout's view model. onCreate reads the title and
 * login-source extras before building the presenter, so the presenter gets the source at
 * construction time. Third-party login results arrive three ways: a "wxlogin" broadcast, EventBus
 * messages, and activity results passed to the presenter's Weibo helper. The receiver and the
 * EventBus subscription are both registered in onCreate and both released in onDestroy.
 */
package com.selnofen.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityPhoneLoginBinding;
import unnamed.EventMessage;
import unnamed.DataBindingUtil;
import unnamed.EventBusHelper;
import unnamed.LoginPresenter;
import android.databinding.Observable;
import unnamed.ToastUtils;
import unnamed.WeChatManager;

/**
 * 登录、绑定手机界面
 */
public class PhoneLoginActivity extends StatusActivity {
    protected LoginPresenter presenter;
    protected ActivityPhoneLoginBinding binding;

    private String title;
    private int loginCode;//登录来源的标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = this.getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent, so a missing code and a code of 0 end up the
        // same.
        loginCode = this.getIntent().getIntExtra("code", 0);

        // initBinding must run first because setupViews dereferences both presenter and binding.
        initBinding();
        setupViews();

        registerWxReceiver();
        EventBusHelper.registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
        unregisterReceiver(wxLoginReceiver);
    }

    protected void setupViews() {
        presenter.getShareHelper().setTitle(title);
        // When sendingSms becomes true, the flag is cleared and focus moves to the code field; the
        // set(false) fires this callback again, but the false check makes that second call do
        // nothing.
        presenter.sendingSms.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (presenter.sendingSms.get()) {
                    presenter.sendingSms.set(false);
                    binding.codeEdit.requestFocus();
                }
            }
        });

        binding.phoneEdit.requestFocus();
        showSoftKeyboard();

        // Asks for the keyboard once more after 100 ms, from the Timer's own thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                showSoftKeyboard();
            }
        }, 100);

        presenter.bindClickListener();
    }

    protected void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) binding.phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.phoneEdit, 0);
    }

    protected void initBinding() {
        binding = (ActivityPhoneLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_phone_login);
        presenter = new LoginPresenter(this);
        presenter.setLoginSource(loginCode);
        binding.setViewModel(presenter);
    }

    public void registerWxReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("wxlogin");
        filter.setPriority(1);
        // Only senders holding WeChatManager.LOGIN_PERMISSION can deliver to this receiver.
        registerReceiver(wxLoginReceiver, filter, WeChatManager.LOGIN_PERMISSION, null);
    }

    private BroadcastReceiver wxLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("wxlogin")) {
                if(null != presenter) {
                    // Loading turns on even when the broadcast carries no code; login with
                    // provider 2 starts only when the code extra is non-null.
                    presenter.setLoading(true);
                }
                String code = intent.getStringExtra("code");
                if (null != code && null != presenter) {
                    presenter.loginWithThirdParty(2, code, "");
                }
            }
        }
    };

    /**
     * Runs on the main thread; the success tag's map must hold an Integer "provider" and String
     * "open_id" and "access_token" for the casts to succeed.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventLogin(EventMessage<HashMap> busEvent) {
        if (busEvent.tag !=null) {
            if (busEvent.tag.equals("on_shouquan_sresponse_login")) {
                presenter.setLoading(true);
                HashMap map = busEvent.data;
                presenter.loginWithThirdParty((Integer) map.get("provider"), (String) map.get("open_id"),
                                              (String) map.get("access_token"));
            } else if (busEvent.tag.equals("on_shouquan_eresponse_login")) {
                ToastUtils.showToast("授权失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that come back without a data Intent are not forwarded to the Weibo helper.
        if (data != null) {
            presenter.getWeiboHelper().onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * 打开登录界面
     */
    public static void startLoginActivity(Context context, int code) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("title", "登录");
        // A code of 0 is left out of the Intent, and onCreate reads it back as the default 0.
        if (code != 0) {
            intent.putExtra("code", code);
        }
        context.startActivity(intent);
    }
}
