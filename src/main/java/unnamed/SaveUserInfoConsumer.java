/*
 * Stateless shared consumer that stores each UserInfo2 from fetchUser's mapped stream with
 * UserManager.setUser; getInstance always returns the same object.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SaveUserInfoConsumer implements Consumer {
    private static final SaveUserInfoConsumer instance = new SaveUserInfoConsumer();

    private SaveUserInfoConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object userInfo) {
        UserManager.setUser((UserInfo2) userInfo);
    }
}
