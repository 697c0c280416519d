/*
 * Generic carrier that holds the source object given at construction, a settable flag and an
 * untyped value. Callers must cast the value back to its real type.
 */
package unnamed;

public class Payload<T> {
    private String key;
    private boolean flag;
    private Object value;

    private final T source;

    public Payload(T source) {
        this.source = source;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setValue(Object object) {
        this.value = object;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
