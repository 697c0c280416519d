/*
 * Reads and writes fields and calls methods by name through reflection, calling setAccessible
 * first so private members can be reached. getDeclaredField and getDeclaredMethod find only
 * members declared on the given class itself, not inherited ones. Any exception is logged as a
 * warning with its stack trace and swallowed, so a failure returns null, which looks the same as a
 * real null value or a void method.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    private static final String TAG = ReflectUtils.class.getName();

    /**
     * Pass a null target to read a static field.
     */
    public static Object getFieldValue(Class<?> clazz, String fieldName, Object target) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            Log.w(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * A failed write is only logged, so the caller cannot tell whether the field changed.
     */
    public static void setFieldValue(Class<?> clazz, String fieldName, Object target, Object fieldValue) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, fieldValue);
        } catch (Exception e) {
            Log.w(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * parameterTypes must match the declared signature exactly. An exception thrown by the invoked
     * method arrives wrapped in InvocationTargetException and is swallowed like any other.
     */
    public static Object invokeMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            Log.w(TAG, Log.getStackTraceString(e));
            return null;
        }
    }
}
