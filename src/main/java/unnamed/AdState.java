/*
 * Plain bean holding a text label and an enabled flag, with a getter and setter for each.
 */
package unnamed;

public class AdState {
    private String label;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
