/*
 * Mutable pair of two strings, both null until assigned.
 */
package unnamed;

public class StringPair {
    public String first;
    public String second;
}
