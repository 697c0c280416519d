/*
 * RxJava item callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to RspUser and passes it with that view model to
 * UserCenterViewModel.onUserDeleted.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class UserDeletedConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private UserDeletedConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new UserDeletedConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onUserDeleted(this.viewModel, (RspUser) obj);
    }
}
