package com.selnofen.shop;

import static com.selnofen.mine.MineJobsTest.binding;
import static com.selnofen.shop.ShopJobsTest.findText;
import static com.selnofen.shop.ShopJobsTest.laidOut;
import static unnamed.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.pay.PayActivity;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.EditReceiverActivity;
import com.selnofen.shop.view.GoodsDetailActivity;
import com.selnofen.shop.view.OrderDetailActivity;
import com.selnofen.shop.view.OrderListActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;
import com.seltara.crhtv.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityEditReceiverBinding;
import unnamed.ActivityOrderListBinding;
import unnamed.ActivityPayBinding;
import unnamed.ApiClient;
import unnamed.CustomWifiManager;
import unnamed.GoodsDetailBinding;
import unnamed.MineFragment;
import unnamed.OrderDetailBinding;
import unnamed.RequestParams;
import unnamed.SharedPreferencesUtils;
import unnamed.ShoppingCart;
import unnamed.StatusApi;
import unnamed.UserManager;

/** Orders and payment: checkout, seat and contact, order list, pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends WithStandInServer {

    /**
     * Controllers of every screen a test opened, in opening order. Only open adds to it, and
     * closeScreens walks it at the end.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Every shop action needs the train's Wi-Fi: the app takes it from the status API, as MainActivity does. */
    @Before
    public void onTrainWifi() {
        // Must come before trainWifi, which sends a real status request through ApiClient and so
        // needs the app pointed at this test's server.
        StandInServer.pointApp(server.getBaseUrl());
        trainWifi(true);
        // Overwrites the receiver info kept on the phone so no seat or contact from an earlier
        // test carries over to the next order screen.
        SharedPreferencesUtils.saveReceiverInfo("");
        // The cart and the login are shared singletons, so they are reset here to keep tests
        // independent of run order.
        ShoppingCart.getInstance().clearCart();
        UserManager.logout();
    }

    /**
     * Sets the server's access-point flag, then reads it back through the status API and copies
     * the answer into CustomWifiManager. This keeps the app's auth flag equal to what the server
     * reports. blockingFirst makes the call synchronous, so the flag is already set when the
     * method returns.
     */
    private static void trainWifi(boolean connected) {
        server.setApConnected(connected);
        CustomWifiManager.getInstance().setAuthed(ApiClient.getRetrofit().create(StatusApi.class)
                .getStatus(new RequestParams().toFlatMap()).blockingFirst().getData().isAp_connected());
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Takes each screen through pause, stop and destroy in that order, so no activity from
            // this test stays alive.
            c.pause().stop().destroy();
        }
        ShoppingCart.getInstance().clearCart();
        // Turns the Wi-Fi flag off again and resets PayTask's result status to "6001", the value
        // every test's pay screens start from unless a test changes it (the pay test sets "9000").
        trainWifi(false);
        PayTask.setResultStatus("6001");
        UserManager.logout();
    }

    /**
     * setup runs the activity through create, start and resume, so the returned screen is fully
     * shown. The controller is recorded for closeScreens.
     */
    private <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Reads the intent the given screen last asked to start, checks that it targets c, and opens
     * it as the system would. The test fails if nothing was started. Each read consumes one
     * started intent, so a single start can be followed only once.
     */
    private <T extends Activity> T follow(Class<T> c, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return open(c, next);
    }

    /** Logs in on the login screen with the code the server sent to the phone. */
    private void login(String mobile) throws Exception {
        PhoneLoginActivity a = open(PhoneLoginActivity.class, new Intent().putExtra("title", "登录"));
        unnamed.ActivityPhoneLoginBinding b = binding(a);
        b.phoneEdit.setText(mobile);
        // Tapping hintText requests the code. The test then polls the server until it has recorded
        // a code for this number, and types that code in.
        b.hintText.performClick();
        waitFor(() -> server.smsCode(mobile) != null);
        b.codeEdit.setText(server.smsCode(mobile));
        b.loginButton.performClick();
        // The login screen finishes itself on success. The assertion then checks the shared login
        // state that later order requests depend on.
        waitFor(a::isFinishing);
        assertTrue(UserManager.isLoggedIn());
    }

    /** Goods detail, "加入购物车" as often as asked, then "去结算" on its cart bar. */
    private OrderDetailActivity checkout(String goodsId, int times) throws Exception {
        GoodsDetailActivity g = open(GoodsDetailActivity.class, new Intent().putExtra("detail_content_id", goodsId));
        GoodsDetailBinding gb = binding(g);
        // A non-empty price text shows the goods detail request has returned, so taps after this
        // act on loaded goods.
        waitFor(() -> gb.priceText.getText().length() > 0);
        // Each tap adds one item. With times 2 the cart line's count becomes 2, which the sold-out
        // case in submitCreatesTheOrderOnTheServer relies on.
        for (int i = 0; i < times; i++) {
            findText(gb.getRoot(), "加入购物车").performClick();
        }
        findText(gb.cartBinding.getRoot(), "去结算").performClick();
        return follow(OrderDetailActivity.class, g);
    }

    /** Picks an entry of the seat popup the screen just opened. */
    private static void pick(Activity a, String entry) {
        // The popup is a separate window, so it is taken as the last view the window manager added
        // rather than searched in the activity's tree. Its list is laid out first because the rows
        // exist as views only after layout.
        List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(a.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        laidOut((android.support.v7.widget.RecyclerView) popup.findViewById(R.id.recyclerView));
        findText(popup, entry).performClick();
    }

    /**
     * Opens the seat and contact screen by tapping headInfo's parent, picks coach 05, seat 12 and
     * row C, types a name and a phone, and confirms. The asserts require the success toast and a
     * finishing screen. Callers then expect the order screen to show "05车12C座".
     */
    private void editSeat(OrderDetailActivity o) {
        OrderDetailBinding ob = binding(o);
        ((View) ob.headInfo.getParent()).performClick();
        EditReceiverActivity e = follow(EditReceiverActivity.class, o);
        ActivityEditReceiverBinding eb = binding(e);
        // the binding's names: seatLayout opens the coaches, nameRow the seats, carLayout the row
        // letters; phoneEdit holds the name and nameEdit the phone
        eb.seatLayout.performClick();
        pick(e, "05");
        eb.nameRow.performClick();
        pick(e, "12");
        eb.carLayout.performClick();
        pick(e, "C");
        eb.phoneEdit.setText("张三");
        eb.nameEdit.setText("13800002222");
        eb.confirmButton.performClick();
        assertEquals("修改信息成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(e.isFinishing());
    }

    @Test
    public void seatAndContactAreSavedAndShownOnTheOrder() throws Exception {
        OrderDetailActivity o = checkout("2801", 1);
        OrderDetailBinding ob = binding(o);
        // The address shows the add-contact prompt until a seat has been saved.
        assertEquals("请添加联系人信息!", ob.addressText.getText().toString());
        editSeat(o);
        // Runs pending main-thread work so the order screen has updated before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05车12C座", ob.addressText.getText().toString());
        assertTrue(ob.nameText.getText().toString().contains("张三"));
        assertTrue(ob.nameText.getText().toString().contains("13800002222"));
        // editing again starts from what was saved
        ((View) ob.headInfo.getParent()).performClick();
        ActivityEditReceiverBinding eb = binding(follow(EditReceiverActivity.class, o));
        assertEquals("张三", eb.phoneEdit.getText().toString());
        assertEquals("13800002222", eb.nameEdit.getText().toString());
    }

    @Test
    public void submitCreatesTheOrderOnTheServer() throws Exception {
        OrderDetailActivity o = checkout("2803", 1);
        View submit = findText(o.getWindow().getDecorView(), "提交订单");
        // off the train's Wi-Fi: refused
        trainWifi(false);
        // With the Wi-Fi flag off, submit must show the no_connect_auth_wifi_tip toast.
        submit.performClick();
        assertEquals(o.getString(R.string.no_connect_auth_wifi_tip), ShadowToast.getTextOfLatestToast());
        trainWifi(true);
        submit.performClick();
        // not logged in: the login screen; no seat yet: asked for it
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
        // login opens its own login screen instead of following the intent just read. The order
        // screen stays open and its submit view is reused afterwards.
        login("13800003333");
        submit.performClick();
        assertEquals("请补全联系方式和座位号", ShadowToast.getTextOfLatestToast());
        editSeat(o);
        submit.performClick();
        // The cart empties once the create request succeeds, so polling for it waits for the order
        // to exist.
        waitFor(() -> ShoppingCart.getInstance().isEmpty());
        assertEquals("下单成功,请等待接单!", ShadowToast.getTextOfLatestToast());
        OrderDetailBinding ob = binding(o);
        assertEquals("05车12C座", ob.addressText.getText().toString());
        // received() is the server's request log; this proves the create call was actually sent.
        assertTrue(server.received().contains("POST /cms/v1.0/user/order/create"));

        // the postcard has one left: the server says sold out and the cart stays
        submit = findText(checkout("2806", 2).getWindow().getDecorView(), "提交订单");
        // The second checkout puts 2 of goods 2806 in the cart.
        submit.performClick();
        waitFor(() -> "商品已售罄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast());
        // The cart line still holds 2 after the refusal, so a failed order leaves the cart
        // untouched.
        assertEquals(2, ShoppingCart.getInstance().getGoods().get(0).getCount());
    }

    /** Logs in and places one order of the goods through the order screen; the screen stays open. */
    private OrderDetailActivity placeOrder(String mobile, String goodsId) throws Exception {
        login(mobile);
        OrderDetailActivity o = checkout(goodsId, 1);
        editSeat(o);
        // With login, cart and seat already set, submit goes straight to the create request.
        // Waiting for the empty cart means the order exists on the server before the caller opens
        // a list.
        findText(o.getWindow().getDecorView(), "提交订单").performClick();
        waitFor(() -> ShoppingCart.getInstance().isEmpty());
        return o;
    }

    /** "Mine" tab, "我的订单" (login required). */
    private OrderListActivity openOrderList() throws Exception {
        // MineFragment is hosted in a bare FragmentActivity. commitNow attaches it synchronously,
        // so its view exists on the next line.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ViewGroup root = (ViewGroup) mine.getView();
        // The order entry is found by position: the sixth child of the last child of the
        // fragment's root. Any change to that layout moves it.
        View orders = ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(5);
        // Waits until the entry has a click listener, because a tap before that would start
        // nothing.
        waitFor(orders::hasOnClickListeners);
        orders.performClick();
        return follow(OrderListActivity.class, host);
    }

    private static void confirm() {
        // Idling first lets the dialog opened by the previous tap appear, so getLatestDialog
        // returns it.
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void orderListFiltersCancelsDeletesAndOpensDetail() throws Exception {
        placeOrder("13800004444", "2802");
        OrderListActivity l = openOrderList();
        ActivityOrderListBinding b = binding(l);
        // An item count of 1 means the list request returned the order just placed.
        waitFor(() -> b.swipeTarget.getAdapter().getItemCount() == 1);
        laidOut(b.swipeTarget);
        // "等待接单" is the state shown for a freshly created order.
        assertNotNull(findText(b.swipeTarget, "等待接单"));

        // filter: 已取消 has none, 所有订单 the one
        b.titleBinding.titleContainer.performClick();
        // The filter list is laid out before the search because its rows exist only after layout.
        findText(laidOut(b.orderList), "已取消").performClick();
        String none = l.getString(R.string.request_order_null);
        // With the 已取消 filter, the no-data view shows the request_order_null text instead of rows.
        waitFor(() -> findText(b.subNoDataBinding.getRoot(), none) != null);
        assertNotNull(findText(b.subNoDataBinding.getRoot(), none));
        assertEquals(0, b.swipeTarget.getAdapter().getItemCount());
        b.titleBinding.titleContainer.performClick();
        findText(laidOut(b.orderList), "所有订单").performClick();
        waitFor(() -> b.swipeTarget.getAdapter().getItemCount() == 1);

        // cancel (refund dialog), then delete: the list reloads each time
        findText(laidOut(b.swipeTarget), "取消订单").performClick();
        confirm();
        // After the confirmed cancel, the row's state text becomes "订单取消" once the list has
        // reloaded.
        waitFor(() -> findText(laidOut(b.swipeTarget), "订单取消") != null);
        assertEquals("成功取消订单!", ShadowToast.getTextOfLatestToast());
        findText(b.swipeTarget, "删除订单").performClick();
        confirm();
        // An empty adapter shows that the deleted order is gone from the reloaded list.
        waitFor(() -> b.swipeTarget.getAdapter().getItemCount() == 0);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailShowsTheOrderAndCancelsAndDeletesIt() throws Exception {
        placeOrder("13800005555", "2804");
        // a row of the order list opens its order
        OrderListActivity l = openOrderList();
        ActivityOrderListBinding b = binding(l);
        waitFor(() -> b.swipeTarget.getAdapter().getItemCount() == 1);
        // Tapping the first laid-out row starts the detail screen for that order, which follow
        // then opens.
        laidOut(b.swipeTarget).getChildAt(0).performClick();
        OrderDetailActivity o = follow(OrderDetailActivity.class, l);
        OrderDetailBinding ob = binding(o);
        // the contact saved on this phone can fill the address before the server's order arrives
        waitFor(() -> findText(laidOut(ob.recyclerView), "咖啡") != null);
        assertEquals("05车12C座", ob.addressText.getText().toString());
        View screen = o.getWindow().getDecorView();
        // state_wait_process is the state of the order just placed.
        assertNotNull(findText(screen, o.getString(R.string.state_wait_process)));

        findText(screen, "取消订单").performClick();
        confirm();
        // Cancelling from the detail screen changes the shown state to state_cancel_order.
        waitFor(() -> findText(screen, o.getString(R.string.state_cancel_order)) != null);
        assertNotNull(findText(screen, o.getString(R.string.state_cancel_order)));
        findText(screen, "再次购买").performClick();
        // The test only checks that 再次购买 starts AllGoodsActivity; it does not open that screen.
        assertEquals(AllGoodsActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
        findText(screen, "删除订单").performClick();
        confirm();
        // Deleting from the detail screen finishes it.
        waitFor(o::isFinishing);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleTokenLogsOutWithTheTokenToast() throws Exception {
        login("13800006666");
        // Replaces the token after a real login, so the order list request carries a token the
        // server does not know.
        UserManager.setToken("expired");
        OrderListActivity l = openOrderList();
        // The rejected request logs the user out. The test then checks the token_invalid toast and
        // the list's request_order_fail text.
        waitFor(() -> !UserManager.isLoggedIn());
        assertEquals(l.getString(R.string.token_invalid), ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(((ActivityOrderListBinding) binding(l)).subNoDataBinding.getRoot(),
                l.getString(R.string.request_order_fail)));
    }

    private PayActivity pay(int orderType, int paySourceId) {
        // The order type and pay source id reach the pay screen only as intent extras.
        return open(PayActivity.class, new Intent().putExtra("order_type", orderType).putExtra("pay_source_id", paySourceId));
    }

    @Test
    public void payStaysUnpaidWithTheStandInsAndSucceedsOnlyWhenConfirmed() throws Exception {
        login("13800007777");
        PayActivity p = pay(0, 0);
        ((ActivityPayBinding) binding(p)).payButton.performClick();
        // With order type 0 and source 0, pay shows get_order_error.
        assertEquals(p.getString(R.string.get_order_error), ShadowToast.getTextOfLatestToast());

        // Alipay answers cancelled: the screen reports failure
        p = pay(1, 900001);
        ((ActivityPayBinding) binding(p)).payButton.performClick();
        waitFor(p::isFinishing);
        // With PayTask's status at "6001", the screen closes with resultError.
        assertEquals(PayActivity.resultError, shadowOf(p).getResultCode());

        // WeChat is not installed: the screen stays
        PayActivity w = pay(1, 900001);
        ((ActivityPayBinding) binding(w)).cancelButton.performClick();
        waitFor(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(w.isFinishing());
        // WeChat's answer comes through WXPayEntryActivity; the server has no payment: failure
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = 0;
        // onResp is called directly on a freshly opened entry screen. The pay screen w, still
        // open, is the one expected to finish, so its result code is what the test checks.
        open(WXPayEntryActivity.class, new Intent()).onResp(resp);
        waitFor(w::isFinishing);
        assertEquals(PayActivity.resultError, shadowOf(w).getResultCode());

        // only when the test says so does the payment go through; the next pay screen stays open
        PayTask.setResultStatus("9000");
        // Both the PayTask status and the server flag are switched. The finally block clears the
        // server flag even if an assert fails, and closeScreens resets the status.
        server.setPaymentsConfirmed(true);
        try {
            p = pay(1, 900001);
            ((ActivityPayBinding) binding(p)).payButton.performClick();
            waitFor(p::isFinishing);
            assertEquals(PayActivity.resultSuccess, shadowOf(p).getResultCode());
            assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
            // A new pay screen for the same source opens and stays open, so one success does not
            // finish later pay screens.
            assertFalse(pay(1, 900001).isFinishing());
        } finally {
            server.setPaymentsConfirmed(false);
        }
    }
}
