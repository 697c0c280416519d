/*
 * Reads and writes single values in the default SharedPreferences, choosing the typed getter or
 * putter from a type-name string. Any unrecognized type name is treated as String.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 按类型名（"String"、"Integer"、"Long"、"Float"、"Boolean"）读写默认 SharedPreferences
 */
public class PrefUtils {

    /**
     * For the Integer, Long, Float and Boolean types, defValue must be a non-null value of that
     * boxed type, because it is cast and unboxed. A mismatch throws ClassCastException.
     */
    public static Object get(Context context, String type, String key, Object defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Type names must match exactly. "integer" falls through to the String branch.
        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defValue);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defValue);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defValue);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        // The String fallback also covers unknown type names, so a key stored as another type is
        // read with getString.
        return sp.getString(key, (String) defValue);
    }

    /**
     * value must match the named type and be non-null for the boxed types, for the same
     * cast-and-unbox reason as in get.
     */
    public static void put(Context context, String type, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes asynchronously, so a read right after still sees the new value in memory.
        editor.apply();
    }

    /**
     * Removes the key whatever type it was stored as.
     */
    public static void remove(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }
}
