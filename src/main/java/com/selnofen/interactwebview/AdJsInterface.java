/*
 * Declares the ad methods that page script can call under the global name in JSNAME once an
 * implementation is added with addJavascriptInterface; only methods marked @JavascriptInterface
 * are reachable.
 */
package com.selnofen.interactwebview;

import android.webkit.JavascriptInterface;

/**
 * 广告js交互接口
 */
public interface AdJsInterface {
    String JSNAME = "dopoolAdInterface";

    @JavascriptInterface
    void dowloadApp(String downloadurl, String appName);

    @JavascriptInterface
    boolean intentOtherApp(String packageName, String className);

    @JavascriptInterface
    boolean intentOtherApp(String uri);

    @JavascriptInterface
    String[] dowloadApps(String[] url);

    @JavascriptInterface
    void ForcedDowloadApp(String downloadurl, String appName);


}
