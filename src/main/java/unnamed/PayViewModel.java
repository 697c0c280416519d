/*
 * Backs a payment-method screen. It sets the title bar, reads the order type and pay source id
 * from the launching intent, and exposes one click listener per payment channel; each listener
 * calls payHelper.pay, with channel code 2 for the alipay listener and 3 for the wxpay one.
 * Results for the wxpay path come back as a broadcast, which this class turns into success or
 * failure on the helper. initPay must run before the listeners are read or unregister is called,
 * because it creates both.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.trello.rxlifecycle2.components.RxActivity;

public class PayViewModel {
    private final RxActivity activity;
    private PayHelper payHelper;
    private final TitleBarViewModel toolbarViewModel;
    private final TouchBlockerViewModel loadingViewModel;
    private View.OnClickListener alipayClickListener;
    private View.OnClickListener wxpayClickListener;

    public PayViewModel(RxActivity activity) {
        this.activity = activity;
        this.toolbarViewModel = new TitleBarViewModel(activity);
        this.loadingViewModel = new TouchBlockerViewModel();
    }

    public TitleBarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    public TouchBlockerViewModel getLoadingViewModel() {
        return loadingViewModel;
    }

    public View.OnClickListener getAlipayClickListener() {
        return alipayClickListener;
    }

    public View.OnClickListener getWxpayClickListener() {
        return wxpayClickListener;
    }

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "wxpay" action is handled. A Responsecode of 0 means success; any other
            // value is a failure, including the -10 used when the extra is missing.
            if(intent.getAction().equals("wxpay")){
                if(intent.getIntExtra("Responsecode",-10)==0){
                    payHelper.onPaySuccess();
                }else{
                    payHelper.onPayFail();
                }
            }
        }
    };

    public void initPay(Intent i) {
        toolbarViewModel.setTitle(ResourceUtils.getStringById(R.string.pay_way));
        toolbarViewModel.setTitleVisible(true);
        payHelper = PayHelper.getInstance(activity);

        // Missing extras default to 0. The click listeners treat 0 as an unusable order and show
        // an error toast instead of paying.
        final int orderType = i.getIntExtra("order_type", 0);
        final int paySourceId = i.getIntExtra("pay_source_id", 0);
        payHelper.init();
        //微信支付回调
        IntentFilter filter=new IntentFilter();
        filter.addAction("wxpay");
        // The receiver stays registered until unregister runs, so the owner must call it before
        // the activity is destroyed.
        activity.registerReceiver(payResultReceiver, filter);

        alipayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("PayViewModel", "mOnAlipayClickListener");
                if(paySourceId == 0||orderType==0){
                    showToast(ResourceUtils.getStringById(R.string.get_order_error));
                }else {
                    payHelper.pay(paySourceId, orderType, 2, activity);
                }
            }
        };

        wxpayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("PayViewModel", "mOnWxpayClickListener");
                if(paySourceId == 0||orderType==0){
                    showToast(ResourceUtils.getStringById(R.string.get_order_error));
                }else {
                    payHelper.pay(paySourceId, orderType, 3, activity);
                }
            }
        };
    }


    public void setLoading(boolean loading) {
        loadingViewModel.getLoading().set(loading);
    }

    public void unregister() {
        activity.unregisterReceiver(payResultReceiver);
    }

    private void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
