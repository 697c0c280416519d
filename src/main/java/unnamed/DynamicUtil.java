/*
 * Each overload turns null into 0, 0f or false and otherwise unboxes, so a null box in a binding
 * never throws.
 */
package unnamed;

/**
 * Unboxing for binding expressions: a null box reads as the type's default value.
 */
public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
