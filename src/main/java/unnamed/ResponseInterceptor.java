/*
 * Holds the app context for a static interceptor and lazily builds two Retrofit instances that
 * both turn response bodies into raw Strings. Call init before requests, because until then
 * context is null and intercept passes every request through unchanged. The plain instance adds an
 * RxJava2 call adapter and a bare OkHttpClient, so PostApi must be created from it to get its
 * Observable.
 */
package unnamed;

import android.content.Context;

import com.selnofen.service.response.BaseRetrofit;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 网络请求拦截：没有网络时请求只查缓存，不再发出（客户端不带缓存，所以立即以 504 失败，
 * 不必等连接超时）。另外提供统计上报用的 Retrofit，应答按原文字符串返回。
 */
public class ResponseInterceptor extends BaseRetrofit {

    /**
     * Stored as the application context from init.
     */
    private static Context context;
    private static Retrofit retrofit;
    private static Retrofit plainRetrofit;

    // 应答体原样转成 String
    private static final Converter.Factory STRING_CONVERTER = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory cannot convert the type. Since it is the
            // only converter, a service method with any non-String body type fails when it is
            // created.
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    };

    public static void init(Context ctx) {
        // Uses the application context, so a short-lived Activity passed in is not held.
        context = ctx.getApplicationContext();
    }

    public static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Skips the connectivity check entirely when init has not run.
        if (context != null && !AppUtils.isNetworkConnected(context)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    /**
     * 同步调用（Call&lt;String&gt;），经过拦截器
     */
    public static Retrofit getRetrofit() {
        // Built on first use and then reused. Its client comes from genericClient.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServerConfig.apiHost)
                    .addConverterFactory(STRING_CONVERTER)
                    .client(genericClient())
                    .build();
        }
        return retrofit;
    }

    /**
     * RxJava 调用，不经过拦截器
     */
    public static Retrofit getPlainRetrofit() {
        if (plainRetrofit == null) {
            // Has the RxJava2 adapter, so methods returning Observable, like PostApi, work here.
            plainRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerConfig.apiHost)
                    .addConverterFactory(STRING_CONVERTER)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(new OkHttpClient())
                    .build();
        }
        return plainRetrofit;
    }

    public interface PostApi {
        @POST
        Observable<String> postRequest(@Url String url, @Body RequestBody body);
    }
}
