/*
 * Loads one product's detail by id on an I/O scheduler, then on the main thread fills the
 * observable fields a detail screen binds to. The loading and error flags drive the screen's
 * state, and retryClick repeats the request with the stored goodsId. addToCart and refreshCart
 * read the product stored by bindGoods, so they depend on a load having succeeded first. The cart
 * bar's total is recomputed after each add, and onPause unregisters the bar.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.selnofen.service.response.RspGoodsDetail;

import java.text.DecimalFormat;
import io.reactivex.functions.Consumer;

public class GoodsDetailViewModel {
    private final Activity activity;
    private CartBarViewModel cart;

    public MutableValue<ShopProduct> goodsDetail = new MutableValue<>();
    private MutableValue<String> title = new MutableValue<>();
    private MutableValue<String> imageUrl = new MutableValue<>();
    public MutableValue<String> price = new MutableValue<>();
    public MutableValue<String> description = new MutableValue<>();
    private final TitleBarViewModel cartViewModel;

    private String goodsId;

    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean error = new ObservableBoolean(false);


    /**
     * Reuses the id saved by the last loadGoods call, so loadGoods must have run once.
     */
    public ViewClickListener retryClick = new ViewClickListener() {
        @Override
        public void onClick(View v) {
            loadGoods(goodsId);
        }
    };

    public GoodsDetailViewModel(Activity activity) {
        this.activity = activity;
        cartViewModel = new TitleBarViewModel(this.activity);
        cart = new CartBarViewModel(activity);
        // Computed at construction so the cart bar shows the current cart total before any product
        // loads.
        cart.updateTotalPrice();

    }


    public TitleBarViewModel getCartViewModel() {
        return cartViewModel;
    }

    public MutableValue<String> getTitle() {
        return title;
    }

    public MutableValue<String> getImageUrl() {
        return imageUrl;
    }

    public CartBarViewModel getCart() {
        return cart;
    }

    public void addToCart() {
        ToastUtils.showToast("已添加到购物车");
        ShoppingCart.getInstance().addGoods(goodsDetail.get());
        // Recomputed after adding so the bar's total includes the item just added.
        cart.updateTotalPrice();
    }

    public void onPause() {
        cart.unregister();
    }

    public void refreshCart() {
        // goodsDetail is set only by bindGoods, so this needs a successful load first.
        cartViewModel.setTitle(goodsDetail.get().getTitle());
        cartViewModel.setTitleVisible(true);
    }

    public void loadGoods(String goodsId) {
        this.goodsId = goodsId;
        RequestParams params = new RequestParams();
        params.addString("id", goodsId);
        ApiClient.getRetrofit().create(GoodsApi.class)
                .getGoodsDetail(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspGoodsDetail>() {
                    @Override
                    public void accept(RspGoodsDetail rspGoodsDetail) {
                        LogUtils.log("GoodsDetailViewModel", "requestData, success!");
                        loading.set(false);
                        // A null response clears loading but leaves error as it was and binds
                        // nothing.
                        if (rspGoodsDetail != null) {
                            error.set(false);
                            ShopProduct product = new ShopProduct(rspGoodsDetail.getData());
                            bindGoods(product);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("GoodsDetailViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        loading.set(false);
                        error.set(true);
                    }
                });

    }


    private void bindGoods(ShopProduct product) {
        goodsDetail.set(product);
        title.set(product.getTitle());
        // With no images, imageUrl keeps its previous value, so a reload keeps the earlier image.
        if (product.getImages() != null && product.getImages().size() > 0) {
            imageUrl.set(product.getImages().get(0));
        }
        // For example, a price of 2500 becomes "¥ 25.00".
        price.set("¥ " + new DecimalFormat("0.00").format(product.getPrice() / 100f));
        description.set(product.getDescription());
    }


}
