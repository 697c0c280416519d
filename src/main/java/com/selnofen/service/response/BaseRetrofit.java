/*
 * Hands every API the same OkHttpClient, built on the first call and reused after that, with
 * DelegatingInterceptor's shared instance added as an application interceptor.
 */
package com.selnofen.service.response;

import okhttp3.OkHttpClient;
import unnamed.DelegatingInterceptor;

/**
 * Retrofit 基类：各 API 共用一个 OkHttp 客户端，每个请求都经过 ResponseInterceptor
 */
public class BaseRetrofit {

    private static OkHttpClient client;

    protected static OkHttpClient genericClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(DelegatingInterceptor.getInstance())
                    .build();
        }
        return client;
    }
}
