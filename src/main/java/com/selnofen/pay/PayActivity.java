/*
 * Runs a payment screen. A PayViewModel bound to the layout starts the payment from the launching
 * intent, and results arrive as EventBus messages handled on the main thread. The activity
 * registers on the bus in onStart and unregisters in onDestroy. Because the subscription is
 * sticky, a message posted before registration is still delivered. Success and failure set a
 * result code and close the screen, while the other error tags only clear the loading state and
 * leave the screen open.
 */
package com.selnofen.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityPayBinding;
import unnamed.EventMessage;
import unnamed.DataBindingUtil;
import unnamed.EventBusHelper;
import unnamed.PayViewModel;

/**
 * 支付 Activity
 */
public class PayActivity extends StatusActivity {
    private final String TAG = "PayActivity";

    /**
     * Result codes passed to setResult for the caller to read; they are public and not final.
     */
    public static int resultSuccess = 1;
    public static int resultError = 2;

    private ActivityPayBinding binding;

    private PayViewModel payPresenter;
    /**
     * The activity itself, used as the Context for toasts.
     */
    private Context activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.activity_pay);
        payPresenter = new PayViewModel(this);
        binding.setViewModel(payPresenter);
        activity = this;

        payPresenter.initPay(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBusHelper.registerEventBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        // Leaving the foreground turns off the loading indicator before the base class pauses.
        stopOrderCheck();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        payPresenter.unregister();
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * 从EventBus 获取支付信息
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventgetPayInfo(EventMessage event) {
        // A switch on a String compares with equals; unknown tags fall to default and are ignored.
        switch (event.tag) {
            case "pay_sucess": // 支付成功
                stopOrderCheck();
                Toast.makeText(activity, "支付成功!", Toast.LENGTH_SHORT).show();
                setResult(resultSuccess, new Intent());
                finish();
                break;
            case "pay_error": // 支付失败
                stopOrderCheck();
                setResult(resultError, new Intent());
                finish();
                break;
            // An order fetch failure shows a message but keeps the screen open.
            case "get_dingdan_error":
                stopOrderCheck();
                Toast.makeText(activity, getString(R.string.get_order_error), Toast.LENGTH_SHORT).show();
                break;
            case "alipay_error":
                stopOrderCheck();
                break;
            case "wx_error":
                Toast.makeText(activity, "支付失败!", Toast.LENGTH_SHORT).show();
                stopOrderCheck();
                break;
            // Only this tag turns loading on; each success and error tag above turns it off.
            case "begin_check_order":
                payPresenter.setLoading(true);
                break;
            default:
                break;
        }
    }

    private void stopOrderCheck() {
        payPresenter.setLoading(false);
    }
}
