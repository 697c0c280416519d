/*
 * Singleton that keeps the ad configuration and answers lookups over it: which ad and units are
 * set for a page and type, which provider id a provider type maps to, and the key string naming a
 * page, type and provider. setConfig must run first; until then adConfig is null and the config
 * lookups return -1, null or false. An event report resolves an ad id and a unit from that config.
 * sendAdReport then sends it twice: as a network request through the Retrofit API and as an
 * analytics event.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.RspAdReport;
import com.selnofen.service.response.RspConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.functions.Consumer;

public class AdManager {

    public static final int UNITY_TYPE_CUSTOM = 2;

    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static AdManager instance;

    private Activity activity;

    /**
     * Set only by setConfig. The lookup methods read it, and while it is null they fall through to
     * their not-found result.
     */
    private RspConfig.DataBean.AdBeanX adConfig;

    public static final int CUSTOM_TYPE_PIC = 1;
    public static final int CUSTOM_TYPE_VOD = 2;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Keeps the config in memory and also persists it through SharedPreferencesUtils using the
     * application context.
     */
    public void setConfig(RspConfig.DataBean.AdBeanX config) {
        adConfig = config;
        SharedPreferencesUtils.saveAdInfoBean(SelnoFenTvApplication.snapshotActivityListeners(), config);
    }

    /**
     * True only when the first config with this page and type has a non-empty units list. Unlike
     * getAd, it never checks a later match that does have units.
     */
    public boolean hasUnits(String page, String type) {
        List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> units = getUnits(page, type);
        return !AppUtils.isEmpty(units);
    }

    /**
     * Maps a provider type code to the configured provider id by linear search, and the first
     * match wins. Returns -1 when there is no config, no providers or no match.
     */
    public int getProviderId(int providerType) {
        if (adConfig == null || AppUtils.isEmpty(adConfig.getProviders())) {
            return -1;
        }
        for (RspConfig.DataBean.AdBeanX.ProvidersBean provider : adConfig.getProviders()) {
            if (providerType == provider.getProvider()) {
                return provider.getId();
            }
        }
        return -1;
    }

    /**
     * Returns the ad id of the first config with equal page and type. Any exception, such as from
     * a null adConfig or a matching config with no ad, is logged and becomes -1, the same value as
     * no match.
     */
    public int getAdId(String page, String type) {
        try {
            for (RspConfig.DataBean.AdBeanX.ConfigsBean config : adConfig.getConfigs()) {
                if (config.getPage().equals(page) && config.getType().equals(type)) {
                    int index = config.getAd().getId();
                    return index;
                }
            }
        } catch (Exception e) {
            Log.i("AdManager", "getAdId, e = " + e.getMessage());
        }
        return -1;
    }

    /**
     * Searches by ad id instead of page and type and returns the first matching ad's units, which
     * may be null. It also returns null on no match or any exception, and a config with a null ad
     * ends the search that way.
     */
    public List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> getUnitsByAdId(int adId) {
        try {
            for (RspConfig.DataBean.AdBeanX.ConfigsBean config : adConfig.getConfigs()) {
                if (adId == config.getAd().getId()) {
                    Log.i("AdManager", "getAdUnits! configAdName = " + config.getAd().getName());
                    return config.getAd().getUnits();
                }
            }
        } catch (Exception e) {
            Log.i("AdManager", "getAdUnits, e = " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the units of the first config with equal page and type, even when that list is empty
     * or null. It returns null on no match or on an exception. hasUnits and reportAdEvent build on
     * it.
     */
    public List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> getUnits(String page, String type) {
        try {
            for (RspConfig.DataBean.AdBeanX.ConfigsBean config : adConfig.getConfigs()) {
                if (config.getPage().equals(page) && config.getType().equals(type)) {
                    Log.i("AdManager", "getAdUnits! configAdName = " + config.getAd().getName());
                    return config.getAd().getUnits();
                }
            }
        } catch (Exception e) {
            Log.i("AdManager", "getAdUnits, e = " + e.getMessage());
        }
        return null;
    }

    /**
     * Unlike getUnits, skips configs whose ad is null or has no units, so a later config with the
     * same page and type can still match.
     */
    public RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean getAd(String page, String type) {
        try {
            for (RspConfig.DataBean.AdBeanX.ConfigsBean config : adConfig.getConfigs()) {
                if (config.getPage().equals(page)
                        && config.getType().equals(type)
                        && config.getAd() != null
                        && !AppUtils.isEmpty(config.getAd().getUnits())) {
                    Log.i("AdManager", "getAdUnits! configAdName = " + config.getAd().getName());
                    return config.getAd();
                }
            }
        } catch (Exception e) {
            Log.i("AdManager", "getAdUnits, e = " + e.getMessage());
        }
        return null;
    }

    /**
     * Builds the key that AdRequestTimeManager uses for start times, averages and default
     * timeouts. For example, page "app", type "exit" and provider 0 give "app_exit_custom". Codes
     * outside 0 to 6 all end in "unknown", so they share one key per page and type.
     */
    public String buildAdKey(String page, String type, int provider) {
        return page + "_" + type + "_" + getProviderName(provider);
    }

    /**
     * Changing a name here changes every key built by buildAdKey. Averages that
     * AdRequestTimeManager loaded under the old keys would then no longer be found.
     */
    private String getProviderName(int provider) {
        String providerName;
        switch (provider) {
            case 0:
                providerName = "custom";
                break;
            case 1:
                providerName = "baidu";
                break;
            case 2:
                providerName = "gdt";
                break;
            case 3:
                providerName = "xunfei";
                break;
            case 4:
                providerName = "ssp";
                break;
            case 5:
                providerName = "tuia";
                break;
            case 6:
                providerName = "toutiao";
                break;
            default:
                providerName = "unknown";
        }
        return providerName;
    }

    /**
     * Resolves the ad id and the units from page and type, each through its own scan of the
     * configs, then delegates. With no match the ad id is -1 and the units are null, so nothing is
     * reported.
     */
    public void reportAdEvent(String page, String type, int eventType, int provider) {
        Log.i("AdManager", "reportAdEvent page = " + page
                + ", type = " + type + ", eventType = " + eventType + ", provider = " + provider);
        int adId = getAdId(page, type);
        List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> units = getUnits(page, type);
        reportUnitEvent(eventType, provider, adId, units);
    }

    /**
     * For callers that already know the ad id, as AdRequest does for feed items; the units come
     * from the config holding that id.
     */
    public void reportAdEvent(int adId, int eventType, int provider) {
        Log.i("AdManager", "reportAdEvent adId = " + adId
                + ", eventType = " + eventType + ", provider = " + provider);
        List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> units = getUnitsByAdId(adId);
        reportUnitEvent(eventType, provider, adId, units);
    }

    /**
     * Picks the first unit whose provider id equals the configured id for this provider type, and
     * reports with that unit's id. Example: provider type 2 is configured as id 7, and units have
     * provider ids 5 and 7, so the second unit is chosen. Empty or null units, or no matching
     * unit, send nothing.
     */
    private void reportUnitEvent(int eventType, int provider, int adId, List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> units) {
        if (!AppUtils.isEmpty(units)) {
            int unitId = -1;
            for (RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean unit : units) {
                if (getProviderId(provider) == unit.getProvider_id()) {
                    unitId = unit.getId();
                    break;
                }
            }

            if (unitId != -1) {
                sendAdReport(eventType, adId, unitId);
            }
        }
    }

    /**
     * Sends one ad event as a request with ad_id, unit_id and type parameters. It also sends an
     * analytics event ad_event with the same three values as strings. Event types already in
     * reportedTypes are dropped before either is sent.
     */
    public void sendAdReport(final int eventType, final int adId, final int unitId) {
        if (reportedTypes.contains(eventType)) {
            return;
        }

        final AdReportApi adReportApi = ApiClient.getRetrofit().create(AdReportApi.class);

        RequestParams paramsBuilder = new RequestParams();
        paramsBuilder.addInt("ad_id", adId);
        paramsBuilder.addInt("unit_id", unitId);
        paramsBuilder.addInt("type", eventType);

        // The request runs on the IO scheduler, and both outcomes are only logged on the main
        // thread. The analytics event below goes out at once, without waiting for this result.
        adReportApi.reportAd(paramsBuilder.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspAdReport>() {
            @Override
            public void accept(final RspAdReport rspAdReport) throws Exception {
                Log.i("AdReportRequest", "AdReportRequest adId = " + adId
                        + ", unitId = " + unitId + ", eventType = " + eventType);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                Log.i("AdReportRequest", "AdReportRequest, report fail! throwable = " + throwable.getMessage());
            }
        });

        HashMap<String, String> props = new HashMap<>();
        props.put("ad_id", String.valueOf(adId));
        props.put("unit_id", String.valueOf(unitId));
        props.put("type", String.valueOf(eventType));
        AnalyticsFacade.sendEvent(SelnoFenTvApplication.snapshotActivityListeners(), "ad_event", props);
    }

    /**
     * Read by sendAdReport; any event type it contains is not reported again.
     */
    private List<Integer> reportedTypes = new ArrayList<>();

}
