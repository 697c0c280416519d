/*
 * Mutable holder for one String, kept in a public field.
 */
package unnamed;

public class TextHolder {
    public String text = null;
    public TextHolder(String value){
        this.text = value;
    }
}
