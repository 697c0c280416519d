/*
 * OkHttp interceptor kept as one shared instance. It hands each chain straight to the static
 * ResponseInterceptor.intercept and returns that response unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DelegatingInterceptor implements Interceptor {
    private static final DelegatingInterceptor INSTANCE = new DelegatingInterceptor();
    public static Interceptor getInstance() {
        return INSTANCE;
    }

    private DelegatingInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        return ResponseInterceptor.intercept(chain);
    }
}
