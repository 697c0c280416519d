/*
 * An empty subclass of SearchFragment; it adds no members and inherits all behavior.
 */
package unnamed;

public class BaseShoppingPopup extends SearchFragment {
}
