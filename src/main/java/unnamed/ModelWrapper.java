/*
 * Exposes a TitleBarViewModel field through a getter.
 */
package unnamed;

public class ModelWrapper {
    private TitleBarViewModel model;

    public TitleBarViewModel getModel() {
        return model;
    }
}
