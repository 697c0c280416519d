/*
 * A marker subtype of DbCallback that declares no methods of its own.
 */
package unnamed;

public interface TypedResultCallback<T> extends DbCallback<T> {
}
