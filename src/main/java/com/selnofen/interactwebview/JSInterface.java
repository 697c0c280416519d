/*
 * Declares the second bridge that InteractWebView exposes to page script under the name in JSNAME.
 * It covers reports of playback URLs, opening pages in a new screen, share analytics, and user-id
 * and signature strings returned to script.
 */
package com.selnofen.interactwebview;

import android.webkit.JavascriptInterface;

/**
 * js交互接口
 *
 */
public interface JSInterface {
    String JSNAME = "JSInterface";

    @JavascriptInterface
    void playUrl(String url);

    @JavascriptInterface
    void loadUrlSilently(String url);
    @JavascriptInterface
    void showSource(String url);
    @JavascriptInterface
    void playUrls(String urls);
    @JavascriptInterface
    String getChannelInfo();
    @JavascriptInterface
    void showSharePop(String name, String title, String content, String show_url);
    @JavascriptInterface
    void loadUrlNewPage(String url, String title);
    @JavascriptInterface
    void loadUrlNewPage(String url, String title, boolean enabled);
    @JavascriptInterface
    String getUserId();

    /**
     * Returns a signature string for the given timestamp and user id.
     */
    @JavascriptInterface
    String encrypt(long timestamp, String uid);

}
