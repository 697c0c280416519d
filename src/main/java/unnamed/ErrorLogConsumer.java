/*
 * A single shared, stateless error handler for the category request: it casts the received object
 * to Throwable and logs its message under the AllGoodsViewModel tag. Any object other than a
 * Throwable fails the cast.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {

    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        LogUtils.d("AllGoodsViewModel", "requestAllData, error! throwable = " + throwable.getMessage());
    }
}
