/*
 * Hands out one shared Retrofit instance that uses Gson conversion, RxJava 2 call adapting and the
 * client from genericClient(). It also supplies the user token as the device key.
 */
package unnamed;

import android.text.TextUtils;

import com.selnofen.service.response.BaseRetrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API基类
 */

public class ApiClient extends BaseRetrofit {

    /**
     * Cached instance, reused until ServerConfig.apiHost no longer matches baseUrl.
     */
    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getRetrofit() {
        // Rebuilds on the first call, or when the configured host has changed since the last
        // build, so a host switch takes effect on the next call; TextUtils.equals treats two nulls
        // as equal.
        if (retrofit == null || !TextUtils.equals(baseUrl, ServerConfig.apiHost)) {
            baseUrl = ServerConfig.apiHost;
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(ServerConfig.apiHost)
                    .client(genericClient())
                    .build();
        }
        return retrofit;
    }

    public static String getDeviceKey() {
        return UserManager.getToken();
    }
}
