/*
 * The bind calls a DAO makes while filling a statement: one per column type, plus clearing earlier
 * bindings.
 */
package unnamed;

/**
 * The bind calls a DAO makes on a compiled statement (greenDAO's DatabaseStatement).
 */
public interface SqlStatement {
    void clearBindings();

    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);
}
