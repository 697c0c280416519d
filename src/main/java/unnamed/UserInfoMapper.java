/*
 * Stateless shared mapping function that turns each RspUser into a UserInfo2 via
 * UserInfo2.fromResponse; fetchUser applies it before saving and delivery.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Function;

final class UserInfoMapper implements Function {
    private static final UserInfoMapper instance = new UserInfoMapper();

    private UserInfoMapper() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object value) {
        return UserInfo2.fromResponse((RspUser) value);
    }
}
