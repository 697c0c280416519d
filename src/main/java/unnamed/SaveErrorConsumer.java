/*
 * RxJava error callback bound to one UserCenterViewModel: create builds it, and accept casts each
 * received object to Throwable and forwards it to UserCenterViewModel.onSaveError.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SaveErrorConsumer implements Consumer {
    private final UserCenterViewModel viewModel;

    private SaveErrorConsumer(UserCenterViewModel userCenterViewModel) {
        this.viewModel = userCenterViewModel;
    }

    public static Consumer create(UserCenterViewModel userCenterViewModel) {
        return new SaveErrorConsumer(userCenterViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserCenterViewModel.onSaveError(this.viewModel, (Throwable) obj);
    }
}
