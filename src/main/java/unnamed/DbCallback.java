package unnamed;

/**
 * Receives a DbBizService job's result on the main thread: onResult when its flag is set,
 * otherwise onError.
 */
public interface DbCallback<T> extends ResultCallback<T, PayloadItem> {
}
