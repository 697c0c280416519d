/*
 * Keeps a goods-detail screen's views in step with a GoodsDetailViewModel through Android data
 * binding. Changes arrive in two ways. setViewModel and invalidateAll set bits in dirtyFlags
 * directly. Observable fields registered during executeBindings call back through onFieldChange,
 * whose helpers each set one bit. requestRebind schedules executeBindings, which snapshots and
 * clears the bits, reads only the view-model fields whose masks match, pushes the values into
 * texts, an image and visibilities, and then runs the three included layout bindings. A click on
 * nameText goes through a PositionClickListener to onItemClick, which calls addToCart on the view
 * model.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;
import com.selnofen.customview.MyNestedScrollView;

public class GoodsDetailBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Made INVISIBLE while the view model's loading flag is true and VISIBLE otherwise; it is only
     * touched when a mask containing bit 1, 512 or 1024 matches.
     */
    private final MyNestedScrollView scrollView;
    public final ProgressBar loadingBar;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView stockText;
    public final SimpleDraweeView coverImage;
    public final TextView descText;
    private final RelativeLayout topLayout;
    private final RelativeLayout bottomLayout;
    /**
     * The three included layout bindings. Their pending work is checked in hasPendingBindings and
     * flushed at the end of executeBindings.
     */
    public final ViewNullDataBinding nullDataBinding;
    public final ViewTitleBinding titleBinding;
    public final ViewShoppingCartBinding cartBinding;
    /**
     * The view model itself is not registered as an observable; only its individual fields are.
     * Replacing it must go through setViewModel, so that bit 512 is marked.
     */
    private GoodsDetailViewModel viewModel;
    /**
     * Handed to nameText on passes where bit 1024 is set.
     */
    private final View.OnClickListener clickListener;
    /**
     * Describes which mapped views host included layouts; it is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIncludes;
    // One bit per binding expression that still has to be applied.
    private long dirtyFlags = -1L;

    /**
     * Resets the pending bits to 1024 alone. Every mask tested in executeBindings contains that
     * bit, so the next pass rebinds every expression and reattaches the nameText listener. The
     * included bindings are invalidated as well, so they also rebind fully.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }

        this.titleBinding.invalidateAll();
        this.cartBinding.invalidateAll();
        this.nullDataBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else if (this.cartBinding.hasPendingBindings()) {
            return true;
        } else if (this.nullDataBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 512 is part of every view-model-dependent mask. A new view model therefore re-reads and
     * re-registers all of its fields on the next pass, and hands fresh view models to the included
     * bindings.
     */
    public void setViewModel(GoodsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeLoadingFlag((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = this.onChangeEmptyFlag((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = this.onChangeNullDataBinding((ViewNullDataBinding) object, fieldId);
                break;
            case 3:
                changed = this.onChangeDescText((ObservableField) object, fieldId);
                break;
            case 4:
                changed = this.onChangeStockText((ObservableField) object, fieldId);
                break;
            case 5:
                changed = this.onChangeTitleBinding((ViewTitleBinding) object, fieldId);
                break;
            case 6:
                changed = this.onChangeCartBinding((ViewShoppingCartBinding) object, fieldId);
                break;
            case 7:
                changed = this.onChangeCoverImage((ObservableField) object, fieldId);
                break;
            case 8:
                changed = this.onChangePriceText((ObservableField) object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    /**
     * fieldId 0 means the whole observable changed and sets this slot's bit. Any other id is
     * ignored and returns false. Each onChange helper below follows the same pattern with its own
     * bit.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeEmptyFlag(ObservableBoolean extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slots 2, 5 and 6 receive the included bindings. Their bits 4, 32 and 64 are in none of the
     * masks tested in executeBindings, so they only keep hasPendingBindings true until the next
     * pass clears them.
     */
    private boolean onChangeNullDataBinding(ViewNullDataBinding extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDescText(ObservableField<String> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeStockText(ObservableField<String> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleBinding(ViewTitleBinding extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCartBinding(ViewShoppingCartBinding extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCoverImage(ObservableField<String> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePriceText(ObservableField<String> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableBoolean loadingField = null;
        ViewClickListener nullDataHandler = null;
        int nullDataVisibility = 0;
        int scrollVisibility = 0;
        TitleBarViewModel titleBarViewModel = null;
        CartBarViewModel cartBarViewModel = null;
        GoodsDetailViewModel viewModel = this.viewModel;
        String description = null;
        int loadingBarVisibility = 0;
        String coverUrl = null;
        String price = null;
        String stock = null;
        // 1947 is the union of bits 1, 2, 8, 16, 128, 256, 512 and 1024. When none of them is set,
        // no view-model field is read.
        if ((1947L & dirtyFlags) != 0L) {
            // 1537 = 1024 | 512 | 1, meaning a full rebind, a new view model or a change to the
            // loading flag.
            if ((1537L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    loadingField = viewModel.loading;
                }

                // Registering slot 0 listens to the current loading observable in place of any
                // earlier one. With a null view model, null is registered and loading reads as
                // false.
                this.updateRegistration(0, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if ((1537L & dirtyFlags) != 0L) {
                    if (loading) {
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                    }
                }

                // While loading, the progress bar is VISIBLE (0) and the scroll view INVISIBLE
                // (4), so the content keeps its layout space. Otherwise the bar is GONE (8) and
                // the content VISIBLE.
                if (loading) {
                    loadingBarVisibility = 0;
                } else {
                    loadingBarVisibility = 8;
                }

                if (loading) {
                    scrollVisibility = 4;
                } else {
                    scrollVisibility = 0;
                }
            }

            // 1538 = 1024 | 512 | 2. The error flag makes the included null-data view VISIBLE when
            // true and GONE otherwise; a null view model counts as false.
            if ((1538L & dirtyFlags) != 0L) {
                ObservableBoolean showNullDataField;
                if (viewModel != null) {
                    showNullDataField = viewModel.error;
                } else {
                    showNullDataField = null;
                }

                this.updateRegistration(1, showNullDataField);
                boolean showNullData;
                if (showNullDataField != null) {
                    showNullData = showNullDataField.get();
                } else {
                    showNullData = false;
                }
                if ((1538L & dirtyFlags) != 0L) {
                    if (showNullData) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                if (showNullData) {
                    nullDataVisibility = 0;
                } else {
                    nullDataVisibility = 8;
                }
            }

            // These three values have no observable slot, so they are refreshed only on a full
            // rebind (1024) or a new view model (512).
            if ((1536L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    nullDataHandler = viewModel.retryClick;
                    titleBarViewModel = viewModel.getCartViewModel();
                    cartBarViewModel = viewModel.getCart();
                }
            }

            if ((1544L & dirtyFlags) != 0L) {
                ObservableField<String> descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.description;
                } else {
                    descriptionField = null;
                }

                this.updateRegistration(3, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }

            // 1552 = 1024 | 512 | 16. The observable returned by getTitle is what fills stockText.
            if ((1552L & dirtyFlags) != 0L) {
                ObservableField<String> stockField;
                if (viewModel != null) {
                    stockField = viewModel.getTitle();
                } else {
                    stockField = null;
                }

                this.updateRegistration(4, stockField);
                if (stockField != null) {
                    stock = stockField.get();
                }
            }

            // 1664 = 1024 | 512 | 128, for the cover image URL.
            if ((1664L & dirtyFlags) != 0L) {
                ObservableField<String> coverUrlField;
                if (viewModel != null) {
                    coverUrlField = viewModel.getImageUrl();
                } else {
                    coverUrlField = null;
                }

                this.updateRegistration(7, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                }
            }

            // 1792 = 1024 | 512 | 256, for the price text.
            if ((1792L & dirtyFlags) != 0L) {
                ObservableField<String> priceField;
                if (viewModel != null) {
                    priceField = viewModel.price;
                } else {
                    priceField = null;
                }

                this.updateRegistration(8, priceField);
                if (priceField != null) {
                    price = priceField.get();
                }
            }
        }

        // Only invalidateAll sets bit 1024, so the listener is attached on the first pass and
        // after full invalidations, not on every change.
        if ((1024L & dirtyFlags) != 0L) {
            this.nameText.setOnClickListener(this.clickListener);
        }

        if ((1792L & dirtyFlags) != 0L) {
            // Receives null when the view model or its price field is null.
            TextViewBindings.setTextIfChanged(this.priceText, price);
        }

        if ((1552L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.stockText, stock);
        }

        if ((1664L & dirtyFlags) != 0L) {
            FrescoBindingAdapter.setImageUrl(this.coverImage, coverUrl);
        }

        if ((1544L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.descText, description);
        }

        if ((1538L & dirtyFlags) != 0L) {
            // Only the root visibility of the included layout is set here; its contents are bound
            // by its own binding.
            this.nullDataBinding.getRoot().setVisibility(nullDataVisibility);
        }

        if ((1536L & dirtyFlags) != 0L) {
            // A null view model passes null to all three included bindings.
            this.nullDataBinding.setViewModel(nullDataHandler);
            this.titleBinding.setViewModel(titleBarViewModel);
            this.cartBinding.setViewModel(cartBarViewModel);
        }

        if ((1537L & dirtyFlags) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
            this.loadingBar.setVisibility(loadingBarVisibility);
        }

        // These run after this pass has handed the included bindings their view models, so they
        // apply those values in the same pass.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
        ViewDataBinding.executeBindingsOn(this.cartBinding);
        ViewDataBinding.executeBindingsOn(this.nullDataBinding);
    }

    @Override
    public final void onItemClick(int position, View view) {
        GoodsDetailViewModel viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
            viewModel.addToCart();
        }
    }

    /**
     * The root must carry this layout's tag. Any other tag, or none, raises a RuntimeException
     * before anything is built.
     */
    public static GoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GoodsDetailBinding(bindingComponent, view);
        }
    }

    public GoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of observable slots, matching the cases in onFieldChange. mapBindings
        // fills indices 0-11 with views and included bindings.
        super(bindingComponent, root, 9);
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sparseIncludes);
        this.scrollView = (MyNestedScrollView) bindings[2];
        // Each mapped view's lookup tag is cleared once the view has been taken from the array.
        this.scrollView.setTag(null);
        this.loadingBar = (ProgressBar) bindings[8];
        this.loadingBar.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.stockText = (TextView) bindings[4];
        this.stockText.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[3];
        this.coverImage.setTag(null);
        this.descText = (TextView) bindings[5];
        this.descText.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        // Indices 9-11 hold the bindings of the layouts declared as includes in the static block.
        this.nullDataBinding = (ViewNullDataBinding) bindings[11];
        this.setContainedBinding(this.nullDataBinding);
        this.titleBinding = (ViewTitleBinding) bindings[9];
        this.setContainedBinding(this.titleBinding);
        this.cartBinding = (ViewShoppingCartBinding) bindings[10];
        this.setContainedBinding(this.cartBinding);
        this.setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to nameText.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets bit 1024 and schedules the first pass.
        this.invalidateAll();
    }

    static {
        // Index 1 (bottomLayout) hosts the shopping-cart and null-data layouts at indices 10 and
        // 11. Index 0 (topLayout) hosts the title layout at index 9. No views are located by id,
        // so sparseIncludes is null.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, new String[]{"view_shopping_cart", "view_null_data"}, new int[]{10, 11},
                new int[]{R.layout.view_shopping_cart, R.layout.view_null_data});
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{9}, new int[]{R.layout.view_title});
        sparseIncludes = null;
    }
}
