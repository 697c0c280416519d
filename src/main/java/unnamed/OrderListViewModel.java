/*
 * Backs the order list screen. It fetches the first page of the user's orders from ShopOrderApi
 * for one status filter and exposes the results and display flags as observables for data binding.
 * The filter panel built by setupFilter calls switchStatus, which stores the status and loads.
 * Delete and cancel events from EventBus reload with the stored status. Each load clears both
 * lists, increments requestSeq and ignores any success response that does not come from the latest
 * request. Network calls run on the IO scheduler and callbacks on the main scheduler.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ObservableArrayList;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspShopOrderList;
import com.selnofen.shop.view.AllGoodsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.functions.Consumer;

public class OrderListViewModel {
    private final Activity activity;
    /**
     * Toggled by the title bar's filter icon and cleared once a filter is chosen.
     */
    public ObservableBoolean filterOpen = new ObservableBoolean(false);
    private ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableBoolean empty = new ObservableBoolean(false);
    private final TitleBarViewModel titleBar;
    private final BookHistoryHeader emptyState;
    private final OrderFilterAdapter filterAdapter;
    /**
     * orderList is the bound list. orders is a plain list that each successful response fills
     * before it is copied across in one addAll.
     */
    private ObservableList<ShopOrder> orderList = new ObservableArrayList<>();
    private ObservableBoolean showContent = new ObservableBoolean(false);
    private ObservableBoolean showRefreshing = new ObservableBoolean(false);
    private ObservableBoolean showLoadMore = new ObservableBoolean(false);
    private ObservableBoolean showList = new ObservableBoolean(false);
    private List<ShopOrder> orders = new ArrayList<>();
    /**
     * Sent with every request; the default 0 is the "all orders" filter.
     */
    private int status;
    private boolean isLoaded = false;
    /**
     * Incremented by each load. A response is applied only while its captured number still
     * matches, so the latest request wins.
     */
    private int requestSeq = 0;


    public OrderFilterAdapter getFilterAdapter() {
        return filterAdapter;
    }

    public ObservableList<ShopOrder> getOrderList() {
        return orderList;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public BookHistoryHeader getEmptyState() {
        return emptyState;
    }

    public ObservableBoolean getShowContent() {
        return showContent;
    }

    public ObservableBoolean getShowRefreshing() {
        return showRefreshing;
    }

    public ObservableBoolean getShowLoadMore() {
        return showLoadMore;
    }

    public ObservableBoolean getShowList() {
        return showList;
    }

    /**
     * setupFilter is not called here; the owner must call it before the filter panel has any
     * entries.
     */
    public OrderListViewModel(Activity activity) {
        this.activity = activity;
        this.titleBar = new TitleBarViewModel(activity);
        this.emptyState = new BookHistoryHeader(activity);
        this.filterAdapter = new OrderFilterAdapter();

        setupTitleBar();
        initEmptyState();
        EventBusHelper.registerEventBus(this);
    }

    private void initEmptyState() {
        // Starts with the request-failed message. A successful empty response replaces it with the
        // no-orders text, and later errors leave whichever text was set last.
        emptyState.setIcon(ResourceUtils.getDrawableById(R.drawable.icn_no_content));
        emptyState.setText(ResourceUtils.getStringById(R.string.request_order_fail));
    }

    private void setupTitleBar() {
        titleBar.setTitle("我的订单");
        titleBar.setCustomIcon(ResourceUtils.getDrawableById(R.drawable.icn_filter));
        // Tapping the custom icon toggles the filter panel open or closed.
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterOpen.set(!filterOpen.get());
            }
        });
    }

    /**
     * Builds five filters that map labels to status codes: all orders 0, waiting for acceptance 2,
     * waiting for delivery 3, delivered 4, cancelled 6. The same list is given to the adapter and
     * read by the click listener, so the clicked position indexes it directly. Choosing one loads
     * that status and closes the panel.
     */
    public void setupFilter() {
        final List<OrderFilterItem> filters = new ArrayList<>();
        OrderFilterItem item0 = new OrderFilterItem(0, "所有订单");
        OrderFilterItem item1 = new OrderFilterItem(2, "等待接单");
        OrderFilterItem item2 = new OrderFilterItem(3, "等待配送");
        OrderFilterItem item3 = new OrderFilterItem(4, "已送达");
        OrderFilterItem item5 = new OrderFilterItem(6, "已取消");
        filters.add(item0);
        filters.add(item1);
        filters.add(item2);
        filters.add(item3);
        filters.add(item5);
        filterAdapter.setData(filters);
        filterAdapter.setOnItemClickListener(new ClickableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderFilterItem filter = filters.get(position);
                switchStatus(filter.getStatus());
                closeFilter();
            }
        });
    }

    /**
     * Repeats the loadOrders request with the stored status. The delete and cancel events use
     * this, so the list keeps the filter the user last chose.
     */
    public void reloadOrders() {
        orderList.clear();
        orders.clear();
        // Captured by the callbacks below. For example, if loads 3 and 4 overlap, the reply to
        // load 3 sees requestSeq 4 and is dropped.
        final int seq = ++requestSeq;

        RequestParams params = new RequestParams();
        // With offset 0 and the page size from AllGoodsActivity, only the first page is requested.
        params.addInt("limit", AllGoodsActivity.pageSize);
        params.addInt("offset", 0);
        params.addInt("status", status);

        ApiClient.getRetrofit()
                .create(ShopOrderApi.class)
                .getOrderList(UserManager.getToken(), params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspShopOrderList>() {
                    @Override
                    public void accept(RspShopOrderList rspShopOrderList) {
                        if (seq != requestSeq) {
                            return;
                        }
                        LogUtils.d("OrderListViewModel", "requestData, success!");
                        loading.set(false);
                        if (null == rspShopOrderList || AppUtils.isEmpty(rspShopOrderList.getData())) {
                            empty.set(true);
                            emptyState.setText(ResourceUtils.getStringById(R.string.request_order_null));
                        } else {
                            empty.set(false);

                            for (RspShopOrderList.DataBean dataBean : rspShopOrderList.getData()) {
                                ShopOrder shopOrder = new ShopOrder(dataBean);
                                orders.add(shopOrder);
                            }
                            // Each order is first converted into a ShopOrder, then all of them are
                            // added to the bound list together.
                            orderList.addAll(orders);
                            showList.set(true);
                            updateEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error path has no sequence check, so a failure from any request hands
                    // the throwable to UserManager.handleError, clears loading and shows the empty
                    // state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {//数据报错
                        LogUtils.d("OrderListViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        UserManager.handleError(throwable);
                        loading.set(false);
                        empty.set(true);
                    }
                });
    }

    public void loadOrders(int status) {
        // Stored before the request so that later reloads reuse this status.
        this.status = status;
        orderList.clear();
        orders.clear();
        final int seq = ++requestSeq;

        RequestParams params = new RequestParams();
        params.addInt("limit", AllGoodsActivity.pageSize);
        params.addInt("offset", 0);
        params.addInt("status", status);

        ApiClient.getRetrofit()
                .create(ShopOrderApi.class)
                .getOrderList(UserManager.getToken(), params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspShopOrderList>() {
                    @Override
                    public void accept(RspShopOrderList rspShopOrderList) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading.set(false);
                        // Null or empty data switches to the "no orders" message.
                        if (null == rspShopOrderList || AppUtils.isEmpty(rspShopOrderList.getData())) {
                            empty.set(true);
                            emptyState.setText(ResourceUtils.getStringById(R.string.request_order_null));
                        } else {
                            empty.set(false);
                            for (RspShopOrderList.DataBean dataBean : rspShopOrderList.getData()) {
                                ShopOrder shopOrder = new ShopOrder(dataBean);
                                orders.add(shopOrder);
                            }
                            orderList.addAll(orders);
                            showList.set(true);
                            updateEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {//数据报错
                        LogUtils.d("OrderListViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        UserManager.handleError(throwable);
                        loading.set(false);
                        empty.set(true);
                    }
                });
    }

    public void switchStatus(int status) {
        loadOrders(status);
    }

    public void closeFilter() {
        filterOpen.set(false);
    }

    /**
     * Runs on the main thread, so the bound list is cleared and reloaded there; other tags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "KEY_DELETE_ORDER":
            case "KEY_CANCEL_ORDER": {
                reloadOrders();
                break;
            }
        }
    }

    public void beginRefresh() {
        // Only sets the flag; nothing in this class clears it.
        showRefreshing.set(true);
    }

    private void updateEmptyState() {
        // Only clears showContent for an empty list; a non-empty list leaves it unchanged.
        if (AppUtils.isEmpty(orderList)) {
            showContent.set(false);
        }
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }
}
