/*
 * RxJava item callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to RspUser and passes it with that view model to
 * UserCenterViewModel.onUserLoaded.
 */
package unnamed;

import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class UserLoadedConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private UserLoadedConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new UserLoadedConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onUserLoaded(this.viewModel, (RspUser) obj);
    }
}
