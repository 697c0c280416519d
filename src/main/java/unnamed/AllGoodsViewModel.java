/*
 * Backs the goods browsing screen. It loads a category list and a page of goods over the network,
 * turns each goods record into a ShopProduct shown by goodsAdapter, and lets a category popup
 * narrow the request. Counts already in the shared ShoppingCart are copied onto each freshly
 * loaded list, and EventBus messages from the cart keep those counts current afterwards. The
 * constructor registers with EventBus, so unregister has to be called when the screen goes away,
 * and setupCategoryListener starts the first load.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.selnofen.service.response.RspGoodsCategory;
import com.selnofen.service.response.RspGoodsList;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;

public class AllGoodsViewModel {
    public ObservableBoolean categoryPopupOpen = new ObservableBoolean();
    public ObservableBoolean hasMore = new ObservableBoolean();
    /**
     * Default title text shown before a category is picked; a category click replaces it with the
     * chosen category's name.
     */
    public MutableValue<String> categoryTitle = new MutableValue<>("所有类别");
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean error = new ObservableBoolean(false);
    /**
     * Holds the products from the latest goods response; updateGoodsNum and onEvent change counts
     * on the objects in this list in place.
     */
    public MutableValue<List<ShopProduct>> goodsList = new MutableValue<>();
    private ObservableBoolean contentVisible = new ObservableBoolean(false);
    private ObservableBoolean emptyVisible = new ObservableBoolean(false);
    private ObservableBoolean errorVisible = new ObservableBoolean(false);
    private ObservableBoolean loadingVisible = new ObservableBoolean(false);
    /**
     * Retry reloads categories and the unfiltered first page; categoryId is left unchanged, so a
     * later reloadGoods still uses the last selected category.
     */
    public ViewClickListener retryHandler = new ViewClickListener() {
        @Override
        public void onClick(View view) {
            refreshAll();
        }
    };
    private GoodsDecoration goodsAdapter;
    GoodsAdapter categoryAdapter;
    private CartBarViewModel cartViewModel;
    /**
     * Category currently selected; 0 means no category_id parameter is sent, so goods from every
     * category are listed.
     */
    private int categoryId;

    public ObservableBoolean getEmptyVisible() {
        return emptyVisible;
    }

    public ObservableBoolean getErrorVisible() {
        return errorVisible;
    }

    public ObservableBoolean getLoadingVisible() {
        return loadingVisible;
    }

    public ObservableBoolean getContentVisible() {
        return contentVisible;
    }

    public GoodsDecoration getGoodsAdapter() {
        return goodsAdapter;
    }

    public GoodsAdapter getCategoryAdapter() {
        return categoryAdapter;
    }

    public TitleBarViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public CartBarViewModel getCartViewModel() {
        return cartViewModel;
    }

    private final TitleBarViewModel titleViewModel;

    /**
     * Registers with EventBus right away, so it pairs with unregister.
     */
    public AllGoodsViewModel(Activity context) {
        goodsAdapter = new GoodsDecoration(context);
        categoryAdapter = new GoodsAdapter();
        cartViewModel = new CartBarViewModel(context);
        titleViewModel = new TitleBarViewModel(context);
        titleViewModel.setTitle("所有商品");
        EventBusHelper.registerEventBus(this);
        // Tapping a goods row opens the detail screen for that product; a null item does nothing.
        goodsAdapter.setOnItemClickListener(new BookListListener.ItemListener() {
            @Override
            public void onItemClick(int position) {
                ShopProduct item = goodsAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The numeric id is passed as a string under detail_content_id.
                    intent.putExtra("detail_content_id", String.valueOf(item.getId()));
                    context.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Starts the first categories-and-goods load, then installs the handler for taps on category
     * rows.
     */
    public void setupCategoryListener() {
        refreshAll();
        categoryAdapter.setOnItemClickListener(new ClickableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is stored and goods reloaded before the title and popup change; a row
                // with id 0, such as the entry CategoryLoadConsumer appends, reloads the
                // unfiltered list.
                selectCategory(categoryAdapter.getItem(position).getId());
                categoryTitle.setValue(categoryAdapter.getItem(position).getName());
                hideCategoryPopup();
            }
        });
    }

    /**
     * Always loads the unfiltered first page, whatever categoryId holds.
     */
    private void refreshAll() {
        requestCategories();
        requestGoods(0, 0);
    }

    public void selectCategory(int id) {
        categoryId = id;
        requestGoods(categoryId, 0);
    }

    public void reloadGoods() {
        requestGoods(categoryId, 0);
    }

    private void requestCategories() {
        RequestParams params = new RequestParams();
        params.addInt("content_type", 28);

        ApiClient.getRetrofit().create(GoodsCategoryApi.class).getGoodsCategories(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(CategoryLoadConsumer.create(this), ErrorLogConsumer.getInstance());
    }

    /**
     * Requests one page of AllGoodsActivity.pageSize items starting at offset; every caller here
     * passes 0. Results arrive on the main scheduler, where the list is rebuilt and shown, while
     * an error only clears loading and sets error.
     */
    public void requestGoods(int categoryId, int offset) {
        RequestParams params = new RequestParams();
        params.addInt("limit", AllGoodsActivity.pageSize);
        params.addInt("offset", offset);
        // Example: categoryId 0 sends just limit and offset, while categoryId 7 also sends
        // category_id=7.
        if (categoryId != 0) {
            params.addInt("category_id", categoryId);
        }

        ApiClient.getRetrofit().create(GoodsListApi.class).getGoodsList(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspGoodsList>() {
                    @Override
                    public void accept(RspGoodsList rspGoodsList) {
                        LogUtils.d("AllGoodsViewModel", "requestAllData, success!");
                        loading.set(false);
                        // A null response or null data only clears loading; the list already
                        // displayed stays as it is.
                        if (rspGoodsList != null && rspGoodsList.getData() != null) {
                            contentVisible.set(true);
                            error.set(false);
                            // Each DataBean becomes a new ShopProduct, so cart counts have to be
                            // reapplied, which showGoods does through syncCart.
                            List<ShopProduct> shopProductList = new ArrayList<>();
                            for (RspGoodsList.DataBean dataBean : rspGoodsList.getData()) {
                                ShopProduct shopProduct = new ShopProduct(dataBean);
                                shopProductList.add(shopProduct);
                            }
                            goodsList.setValue(shopProductList);
                            showGoods(goodsList.getValue());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("AllGoodsViewModel", "requestAllData, error! throwable = " + throwable.getMessage());
                        loading.set(false);
                        error.set(true);
                    }
                });

    }

    /**
     * syncCart runs before setData so the new ShopProduct objects already carry cart counts when
     * the adapter refreshes; it reads goodsList, which is set just before this call.
     */
    private void showGoods(List<ShopProduct> data) {
        syncCart();
        goodsAdapter.setData(data);
        goodsAdapter.notifyDataSetChanged();
    }

    public void toggleCategoryPopup() {
        categoryPopupOpen.set(!categoryPopupOpen.get());
    }

    public void hideCategoryPopup() {
        categoryPopupOpen.set(false);
    }

    /**
     * Handles cart messages posted by ShoppingCart: a count change carries the changed ShopProduct
     * as data, and a clear resets every loaded product to 0 without refetching.
     */
    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        if ("KEY_UPDATE_GOODS_NUM".equals(eventMessage.tag)) {
            updateGoodsNum((ShopProduct) eventMessage.data);
        } else if ("KEY_CLEAR_SHOPPING_CART".equals(eventMessage.tag)) {
            for (ShopProduct shopProduct : goodsList.getValue()) {
                shopProduct.setCount(0);
            }
            goodsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Matches by id rather than by reference because the loaded list holds objects separate from
     * the cart's; every product with that id gets the count, e.g. a cart count of 3 for id 12 sets
     * 3 on each id-12 row.
     */
    private void updateGoodsNum(ShopProduct shopProduct) {
        for (ShopProduct shopProduct1 : goodsList.getValue()) {
            if (shopProduct1.getId() == (shopProduct.getId())) {
                shopProduct1.setCount(shopProduct.getCount());
            }
        }

        goodsAdapter.notifyDataSetChanged();


    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public void onCleared() {

    }

    /**
     * Copies each cart entry's count onto the loaded list, then asks the cart bar to recompute its
     * total; with an empty cart nothing changes, so loaded products keep the count they were built
     * with.
     */
    public void syncCart() {
        if (!ShoppingCart.getInstance().isEmpty()) {
            for (ShopProduct shopProduct : ShoppingCart.getInstance().getGoods()) {
                updateGoodsNum(shopProduct);
            }
            cartViewModel.updateTotalPrice();
        }

    }

}
