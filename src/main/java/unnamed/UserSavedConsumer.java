/*
 * RxJava item callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to RspUser and passes it with that view model to
 * UserCenterViewModel.onUserSaved.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class UserSavedConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private UserSavedConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new UserSavedConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onUserSaved(this.viewModel, (RspUser) obj);
    }
}
