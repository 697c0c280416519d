/*
 * Turns a Weibo API response string into its error fields when it looks like an error. Any other
 * or unreadable text gives null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新浪微博接口返回的错误信息（JSON：error、error_code、request）。
 */
public class ShareError {
    public String error;
    public String errorCode;
    public String request;

    /**
     * Returns null when the text is not a Weibo error JSON.
     */
    public static ShareError parse(String json) {
        // Null input returns null without trying to parse.
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // Needs at least one of "error" or "error_code". A valid JSON object with neither,
            // such as a normal success reply, counts as not an error.
            if (!object.has("error") && !object.has("error_code")) {
                return null;
            }
            ShareError shareError = new ShareError();
            // optString gives an empty string for a missing key, so a reply with only error_code
            // leaves error empty rather than null.
            shareError.error = object.optString("error");
            shareError.errorCode = object.optString("error_code");
            shareError.request = object.optString("request");
            return shareError;
        } catch (JSONException e) {
            return null;
        }
    }
}
