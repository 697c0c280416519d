/*
 * Keeps the app's server configuration in a static field, filled from a copy cached in the local
 * database and from a network request built from device details. Both sources go through
 * applyConfig, which stores the config and hands its ad section to AdManager only when the save
 * flag is set, then reports to the listener. Saved network responses are also written back to the
 * database, and their installation id goes to preferences.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigManager {

    private static ConfigManager configManager;
    /**
     * Static, so it is shared across instances and stays until clearConfig sets it to null.
     */
    private static RspConfig mRspConfig;

    public static ConfigManager getInstance() {
        if (configManager == null) {
            configManager = new ConfigManager();
        }
        return configManager;

    }

    public RspConfig getConfig() {
        return mRspConfig;
    }

    public long getInstallationId() {
        long installation_id = 0;
        // Stays 0 when no config is stored or any step of the chain is null, because the exception
        // is swallowed.
        try {
            installation_id = mRspConfig.getData().getGeneral().getInstallation_id();
        } catch (Exception e) {
        }
        return installation_id;
    }

    /**
     * Applies the cached copy first and then requests a fresh one with saving enabled. The
     * listener can therefore receive onSuccess twice: once from the database and once from the
     * network.
     */
    public void fetchConfig(final Activity activity, final ResponseListener<RspConfig> responseListener) {
        loadCachedConfig(activity, responseListener);
        requestConfig(activity, true, responseListener);
    }

    public void requestConfig(final Activity activity, final boolean isSave, final ResponseListener<RspConfig> responseListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addString("os_version", AppVersionUtils.getOsVersion());
        requestParams.addString("device_id", AppVersionUtils.getDeviceId(activity));
        requestParams.addString("mac_address", AppVersionUtils.getMacAddress(activity));
        requestParams.addString("imei", AppVersionUtils.getImei(activity));
        requestParams.addString("carrier", AppVersionUtils.getCarrier(activity));
        requestParams.addString("channel", AppUtils.getMarketId());
        if (AppUtils.isMiui()) {
            requestParams.addInt("push_type", 2);
        } else {
            requestParams.addInt("push_type", 1);
        }

        Location location = AppVersionUtils.getLocation(activity);
        if (location != null) {
            requestParams.addDouble("latitude", location.getLatitude());
            requestParams.addDouble("longitude", location.getLongitude());
        }
        requestParams.addString("push_token", PushPrefs.getPushToken(activity));
        requestParams.addInt("user_id", UserManager.getUserId());
        ConfigApi api = ApiClient.getRetrofit().create(ConfigApi.class);
        // The request runs on the io scheduler and results arrive on the Android main thread. On
        // failure, doOnError runs first, and then ConfigErrorConsumer receives the same throwable.
        api.postConfig(requestParams.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // 请求失败时用缓存的配置，并告知监听者
                    loadCachedConfig(activity, responseListener);
                    if (responseListener != null) {
                        responseListener.onFail(throwable);
                    }
                })
                .subscribe(ConfigConsumer.create(this, responseListener, isSave), ConfigErrorConsumer.getInstance());
    }

    // Success callback of the network config request
    static void onConfigResponse(ConfigManager owner, ResponseListener<RspConfig> responseListener, boolean isSave, RspConfig config) throws Exception {
        // A null config, or one without data, is dropped silently: nothing is applied, saved or
        // posted, and the listener is not called.
        if (null == config || null == config.getData()) {
            return;
        }
        owner.applyConfig(responseListener, config, isSave);
        if (isSave) {
            DbBizService.getInstance().insertConfigInfo(config, null);
            // The installation id is read after applyConfig, so it comes from the config just
            // stored.
            PrefUtils.put(SelnoFenTvApplication.snapshotActivityListeners(), "Long", "installation_id", owner.getInstallationId());
        }
        // Posted for every response with data, whether or not it was saved.
        EventBus.getDefault().post(new EventMessage<>("get_config_from_net"));
    }

    // Error callback of the network config request
    static void onConfigError(Throwable throwable) throws Exception {
        // Logged here; the cached config and the listener's onFail come from requestConfig.
        LogUtils.log("getConfigFromNet", "volleyError" + throwable.getMessage());
    }

    /**
     * The cached config is applied with the save flag set, so it becomes the current config and
     * updates AdManager. If the cache is missing or the database reports an error, state is left
     * unchanged and the listener is not called.
     */
    private void loadCachedConfig(final Activity activity, final ResponseListener<RspConfig> responseListener) {
        DbBizService.getInstance().getConfigInfo(new TypedResultCallback<RspConfig>() {
            @Override
            public void onResult(RspConfig rspConfig, PayloadItem extra) {
                if (rspConfig != null && rspConfig.getData() != null) {
                    applyConfig(responseListener, rspConfig, true);
                }
            }

            @Override
            public void onError(String error, PayloadItem extra) {

            }
        });
    }

    /**
     * Without the save flag the listener still gets the config, but the stored config and the ad
     * settings stay as they were.
     */
    private void applyConfig(final ResponseListener<RspConfig> responseListener, final RspConfig config, final boolean isSave) {
        if (isSave) {
            mRspConfig = config;
            AdManager.getInstance().setConfig(config.getData().getAd());
        }
        if (responseListener != null) {
            responseListener.onSuccess(config);
        }
    }

    public void clearConfig() {
        mRspConfig = null;
    }
}
