/*
 * RxJava item callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to RspUser and passes it with that view model to
 * UserCenterViewModel.onUserRefreshed.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class UserRefreshedConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private UserRefreshedConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new UserRefreshedConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onUserRefreshed(this.viewModel, (RspUser) obj);
    }
}
