/*
 * RxJava error callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to Throwable and forwards it with that view model to
 * UserCenterViewModel.onDeleteError.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class DeleteErrorConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private DeleteErrorConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new DeleteErrorConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onDeleteError(this.viewModel, (Throwable) obj);
    }
}
