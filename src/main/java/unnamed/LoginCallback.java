/*
 * A success carries a JSONObject, a failure only a message string, and a cancellation nothing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 第三方（QQ）登录结果回调。
 */
public interface LoginCallback {
    void onComplete(JSONObject data);

    void onError(String errMsg);

    void onCancel();
}
