package unnamed;

/**
 * Shared stateless instance that stores the mapped user in UserManager.
 */
final class SaveUserInfoConsumer implements ResultObserver {
    private static final SaveUserInfoConsumer instance = new SaveUserInfoConsumer();

    private SaveUserInfoConsumer() {
    }

    public static ResultObserver getInstance() {
        return instance;
    }

    @Override
    public void accept(Object userInfo) {
        UserManager.setUser((UserInfo2) userInfo);
    }
}
