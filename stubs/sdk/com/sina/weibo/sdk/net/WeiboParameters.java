// Stand-in for the Weibo SDK's request parameters (com.sina.weibo.sdk.net.WeiboParameters).
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }
}
