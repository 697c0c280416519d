/*
 * Collects request parameters in insertion order, starting with fixed client fields, and signs
 * them with a timestamp and an HMAC-SHA1 sign before they are sent as a query map or as a JSON
 * body. Signing runs inside toFlatMap and writes timestamp and sign into this same map.
 * buildQueryString fixes the order the signature covers by sorting both keys and list values.
 */
package unnamed;

import com.google.gson.Gson;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.util.EncryptUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络请求参数
 */
public class RequestParams {
    /**
     * Parameter store shared by all add methods and by signing; a repeated key overwrites the
     * earlier value.
     */
    private LinkedHashMap<String, Object> params;

    public RequestParams() {
        params = new LinkedHashMap<>();
        // Every request starts with these four client fields, so they are always part of the
        // signed string.
        params.put("os_type", 1);
        params.put("app_key", "YOUR_APP_KEY");
        params.put("app_version", AppVersionUtils.getVersionName(SelnoFenTvApplication.snapshotActivityListeners()));
        // Falls back to 0 when no installation id has been stored.
        params.put("installation_id", PrefUtils.get(SelnoFenTvApplication.snapshotActivityListeners(), "Long", "installation_id", 0l));
    }

    public RequestParams addString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestParams addInt(String key, int value) {
        params.put(key, value);
        return this;
    }

    public RequestParams addLong(String key, long value) {
        params.put(key, value);
        return this;
    }

    public RequestParams addList(String key, List value) {
        params.put(key, value);
        return this;
    }

    public RequestParams addDouble(String key, double value) {
        params.put(key, value);
        return this;
    }

    public RequestParams addAll(Map<String, Object> newParams) {
        params.putAll(newParams);
        return this;
    }

    /**
     * Signs the parameters, then expands every List value into one entry per element;
     * IdentityHashMap compares keys by reference, so new String copies let one name repeat, e.g.
     * tags=[a,b] gives two tags entries.
     */
    public IdentityHashMap<String, Object> toFlatMap() {
        // Adds timestamp and sign to params before they are copied out; the returned map is not
        // needed because signing works in place.
        getSignedParams();
        IdentityHashMap<String, Object> flatMap = new IdentityHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof List) {
                List values = (List) entry.getValue();
                for (Object value : values) {
                    // 每个值使用独立的键对象，使同名参数可以重复出现
                    flatMap.put(new String(entry.getKey()), value);
                }
            } else {
                // Non-list values keep their original key object, so each such name appears once.
                flatMap.put(entry.getKey(), entry.getValue());
            }
        }
        return flatMap;
    }

    public RequestBody toRequestBody() {
        // Serialises the signed, flattened map with Gson as an application/json body.
        String requestString = new Gson().toJson(toFlatMap());
        return RequestBody.create(MediaType.parse("application/json"), requestString);
    }

    /**
     * Works in place on the given map and returns that same map; the timestamp is server-adjusted
     * time in whole seconds from TimeManager, e.g. 12345678 ms gives 12345.
     */
    public static Map<String, Object> signParams(Map<String, Object> params) {
        // 再次签名时，上一次的 sign 不参与签名
        params.remove("sign");
        // Depends on TimeManager's offset, so a wrong device clock is corrected only after a time
        // sync.
        long timestamp = TimeManager.getInstance().getServerTimeMillis() / 1000;
        params.put("timestamp", timestamp);
        // The signed string holds the new timestamp but no sign entry, since the old sign was
        // removed first.
        String sb = buildQueryString(params);

        // The HMAC key is derived from the same timestamp and used as its decimal string.
        long keyL = EncryptUtil.generateSecret(timestamp);
        LogUtils.d("smsverify", "sb " + sb);

        try {
            // If hashing throws, the map is returned with timestamp set and no sign entry.
            String sign = EncryptUtil.hmacSha1(sb, Long.toString(keyL));
            params.put("sign", sign);
        } catch (Exception e) {
        }

        return params;
    }

    /**
     * Uses the same keying as signParams for a caller that brings its own timestamp and base
     * string; returns an empty string when hashing throws.
     */
    public static String computeSignature(long timestamp, String baseString) {
        long keyL = EncryptUtil.generateSecret(timestamp);
        LogUtils.d("smsverify", "sb " + baseString);

        try {
            return EncryptUtil.hmacSha1(baseString, Long.toString(keyL));
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Signs this object's own map, so later reads see the added timestamp and sign.
     */
    public Map<String, Object> getSignedParams() {
        return signParams(params);
    }

    /**
     * Joins key=value pairs with & in ascending key order; a List gives one pair per element, e.g.
     * {b=2, a=[y,x]} gives a=x&a=y&b=2.
     */
    public static String buildQueryString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();

        List<String> keySet = new ArrayList<>();
        keySet.addAll(params.keySet());
        Collections.sort(keySet);

        for (String key : keySet) {
            Object obj = params.get(key);
            if (obj instanceof List) {
                List values = (List) obj;
                // Sorts the stored list itself, so its elements must be mutually comparable.
                Collections.sort(values);

                for (Object value : values) {
                    sb.append("&").append(key).append("=").append(value);
                }
            } else {
                sb.append("&").append(key).append("=").append(params.get(key));
            }
        }

        // Drops the leading & added before the first pair; an empty map yields an empty string.
        if (sb.length() > 1) {
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }
}
