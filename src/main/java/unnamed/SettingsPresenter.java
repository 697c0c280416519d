/*
 * Backs the settings screen: title bar, upgrade check, log upload, the About screen and the cache
 * size with its clear-cache dialog. Size measurement runs on the IO scheduler and lands in
 * cacheSizeSubject on the main scheduler; the dialog's two click listeners share cacheDialog with
 * this class and null it when closing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.selnofen.mine.setting.AboutActivity;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;
import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingsPresenter {

    private final TitleBarViewModel titleBar;
    final Activity activity;
    /**
     * Package-visible so the dialog's click listeners can dismiss and clear it.
     */
    Dialog cacheDialog;

    MutableValue<String> cacheSizeSubject = new MutableValue<>();

    public SettingsPresenter(Activity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(activity);
        titleBar.setTitle("系统设置");

        // The cache size starts loading as soon as the presenter exists.
        loadCacheSize();
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public void checkUpgrade() {
        // Passes false to requestConfig; a failed request is ignored, and a success hands the
        // config's upgrade section to UpdateManager with true.
        ConfigManager.getInstance().requestConfig(activity, false, new ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                handleConfig((RspConfig) object);
            }

            @Override
            public void onFail(Throwable e) {
            }

            public void handleConfig(RspConfig rspConfig) {
                UpdateManager.getInstance().checkUpdate(activity, true, rspConfig.getData().getUpgrade());
            }
        });
    }

    /**
     * Dumps this process's log (what LogUtils writes) into the cache folder and sends it through
     * the file upload API; the result is toasted.
     */
    public void uploadLog() {
        final File log = new File(FileUtils.getCacheDirectory(activity), "log.txt");
        // logcat -d dumps the buffer to the file and exits, and waitFor blocks the IO thread until
        // then; the file is then uploaded as text/plain with the user's token. An err_code of 0
        // toasts success, any other shows the server's message, and an error toasts failure.
        Observable.fromCallable(() -> Runtime.getRuntime().exec(new String[] {"logcat", "-d", "-f", log.getPath()}).waitFor())
                .flatMap(exit -> ApiClient.getRetrofit().create(UserApi.class).uploadFile(UserManager.getToken(), new RequestParams().toFlatMap(),
                        MultipartBody.Part.createFormData("file", log.getName(), RequestBody.create(MediaType.parse("text/plain"), log))))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(rsp -> ToastUtils.showToast(rsp.getErr_code() == 0 ? "日志上传成功" : rsp.getErr_msg()),
                        e -> ToastUtils.showToast("日志上传失败"));
    }

    public void showClearCacheDialog() {
        cacheDialog = DialogFactory.createClearCacheDialog(
                activity,
                true,
                false,
                ClearCacheClickListener.create(this),
                CancelClickListener.create(this)
        );
    }

    public void loadCacheSize() {
        // Each call measures afresh, and the result replaces the previous value in
        // cacheSizeSubject.
        Observable.create(CacheSizeSubscriber.create(this))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(CacheSizeConsumer.create(this));
    }

    public MutableValue<String> getCacheSizeSubject() {
        return cacheSizeSubject;
    }

    public void openAbout() {
        final Intent i = new Intent(activity, AboutActivity.class);
        activity.startActivity(i);
    }

}
