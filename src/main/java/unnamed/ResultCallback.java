/*
 * Callback with a success path and an error path, each of which also receives a Payload of type K.
 */
package unnamed;

public interface ResultCallback<T, K extends Payload> {
    void onResult(T result, K payload);
    void onError(String message, K payload);
}
