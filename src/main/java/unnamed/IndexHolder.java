/*
 * Declares a readable and settable index together with a count of items.
 */
package unnamed;

public interface IndexHolder {
    int getIndex();

    void setIndex(int index);

    int getCount();
}
