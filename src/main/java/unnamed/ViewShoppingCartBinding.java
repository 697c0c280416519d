/*
 * Binds a shopping-cart bar: it shows the CartBarViewModel's observable total price prefixed with
 * ¥ and routes two clicks. The container calls toggleCart and the checkout button calls checkout.
 * Both click listeners are PositionClickListener objects built once in the constructor with ids 1
 * and 2, which are the clickType values onItemClick handles. That callback reads the current model
 * at the moment of the click. The dirty bits are 0x1 for the price field, 0x2 for a new model and
 * 0x4 for a full invalidation.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ViewShoppingCartBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // bottomView has an id but no bound value, so it is looked up by id at index 3 and keeps
        // its tag.
        ViewShoppingCartBinding.sViewsWithIds.put(R.id.bottomView, 3);
    }

    public final LinearLayout bottomView;
    private final LinearLayout container;
    private final TextView priceText;
    private final Button checkoutButton;
    private final View.OnClickListener checkoutClickListener;
    private final View.OnClickListener removeClickListener;
    private CartBarViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ViewShoppingCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ViewShoppingCartBinding.sIncludes, ViewShoppingCartBinding.sViewsWithIds);
        this.bottomView = (LinearLayout) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag((Object) null);
        this.checkoutButton = (Button) bindings[2];
        this.checkoutButton.setTag((Object) null);
        this.setRootTag(root);
        // Ids 2 and 1 are the clickType values that onItemClick switches on: 2 checks out and 1
        // toggles the cart.
        this.checkoutClickListener = new PositionClickListener(this, 2);
        this.removeClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that reattaches the listeners, and both masks in executeBindings
            // include it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setViewModel(CartBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the totalPrice field registered in executeBindings.
                return this.onChangeViewModelPrice((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelPrice(ObservableField<String> MutableStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String priceString = null;
        ObservableField<String> totalPrice = null;
        final CartBarViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0x0L) {

            // With no model, totalPrice stays null and so does priceString.
            if (viewModel != null) {
                totalPrice = viewModel.totalPrice;
            }
            this.updateRegistration(0, totalPrice);
            if (totalPrice != null) {
                priceString = (String) totalPrice.get();
            }
            // Concatenation turns a null price into "¥null", while a value of "12.50" becomes
            // "¥12.50".
            priceString = "¥" + priceString;
        }
        // The listeners don't depend on the model, so they are set only on full invalidation.
        // Swapping the model needs no reattachment, because onItemClick reads this.viewModel at
        // click time.
        if ((dirtyFlags & 0x4L) != 0x0) {
            this.container.setOnClickListener(this.removeClickListener);
            this.checkoutButton.setOnClickListener(this.checkoutClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0) {
            TextViewBindings.setTextIfChanged(this.priceText, priceString);
        }
    }

    @Override
    public final void onItemClick(int clickType, View view) {
        switch (clickType) {
            case 1: {
                final CartBarViewModel viewModel = this.viewModel;
                // A click that arrives while no model is set is ignored.
                if (viewModel != null) {
                    viewModel.toggleCart();
                }
                break;
            }
            case 2: {
                final CartBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.checkout();
                }
                break;
            }
            // Any other click id does nothing.
            default: {
            }
        }
    }

    public static ViewShoppingCartBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if (!"layout/view_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShoppingCartBinding(dataBindingComponent, view);
    }
}
