/*
 * RxJava error callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to Throwable and forwards it to UserCenterViewModel.onLoadError.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private LoadErrorConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new LoadErrorConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onLoadError(this.viewModel, (Throwable) obj);
    }
}
