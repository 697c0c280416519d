/*
 * Sends popup clicks back to CartBarViewModel: tapping bottomView closes the popup and the pay
 * button runs checkout. Any other view is ignored.
 */
package unnamed;

import android.view.View;

import com.seltara.crhtv.R;

final class CartClickListener implements View.OnClickListener {
    private final CartBarViewModel viewModel;

    private CartClickListener(CartBarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnClickListener create(CartBarViewModel viewModel) {
        return new CartClickListener(viewModel);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bottomView) {
            viewModel.dialog.dismiss();
        } else if (view.getId() == R.id.btn_pay) {
            viewModel.checkout();
        }
    }
}
