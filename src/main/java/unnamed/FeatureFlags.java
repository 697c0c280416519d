/*
 * One global switch, false until some code sets enabled to true.
 */
package unnamed;

public class FeatureFlags {

    public static boolean enabled = false;
}
