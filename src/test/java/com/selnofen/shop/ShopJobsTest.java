package com.selnofen.shop;

import static unnamed.HomeJobsTest.waitFor;
import static com.selnofen.mine.MineJobsTest.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.GoodsDetailActivity;
import com.selnofen.shop.view.OrderDetailActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityAllGoodsBinding;
import unnamed.GoodsDetailBinding;
import unnamed.OrderDetailBinding;
import unnamed.SchemeHandler;
import unnamed.ShoppingCartItemBinding;
import unnamed.ShoppingCart;

/** Train-seat shop: goods from the mall link, goods detail, the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends WithStandInServer {

    /**
     * Filled only by follow; closeScreens destroys each controller in turn.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void pointApp() {
        // Points the app at this test's server before any screen asks it for data.
        StandInServer.pointApp(server.getBaseUrl());
        ShoppingCart.getInstance().clearCart();
    }

    /** Screens left open would stay registered on the bus for the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        ShoppingCart.getInstance().clearCart();
    }


    /** Starts the activity the app just asked for, as the system would. */
    private <T extends Activity> T follow(Class<T> c, Intent started) {
        // Fails as an assertion when nothing was started or the intent targets another class, so a
        // wrong navigation shows clearly.
        assertNotNull(started);
        assertEquals(c.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(c, started);
        opened.add(controller);
        return controller.setup().get();
    }

    private static Intent nextStarted() {
        // Intents from SchemeHandler links are read from the application's shadow. Intents a
        // screen starts are read from that screen's shadow, as the tests do with shadowOf(a).
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    static View findText(View v, String text) {
        // A depth-first search that matches only a TextView whose whole text equals the string.
        // Children are checked in index order, so the earliest match wins. It returns null when
        // nothing matches, which the waitFor conditions rely on. Rows of a list that has not been
        // laid out are not found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out so its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a fixed size. Measure followed by layout makes
        // the RecyclerView create views for the rows that fit, so rows beyond that height are
        // still absent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row of a goods list that shows the title, laid out so its buttons can be tapped. */
    static ShoppingCartItemBinding row(RecyclerView list, String title) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is expected to carry a ShoppingCartItemBinding; the first row whose tree
            // contains the title is returned.
            ShoppingCartItemBinding row = android.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (findText(row.getRoot(), title) != null) {
                return row;
            }
        }
        // No laid-out row shows the title, so the caller's expectation fails here.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void mallLinkListsGoodsByCategoryAndOpensDetail() throws Exception {
        SchemeHandler.open("cibn://mall?content_type=28");
        AllGoodsActivity a = follow(AllGoodsActivity.class, nextStarted());
        ActivityAllGoodsBinding b = binding(a);
        // Waits for both lists: six goods and five category entries.
        waitFor(() -> b.goodsRecycler.getAdapter().getItemCount() == 6 && b.goodsList.getAdapter().getItemCount() == 5);
        assertEquals(6, b.goodsRecycler.getAdapter().getItemCount());

        // categories: the server's four and "全部"; picking one lists its goods
        laidOut(b.goodsList);
        findText(b.goodsList, "饮料零食").performClick();
        waitFor(() -> b.goodsRecycler.getAdapter().getItemCount() == 3);
        assertEquals(3, b.goodsRecycler.getAdapter().getItemCount());
        // The category list is laid out again because the previous tap may have rebuilt its rows.
        findText(laidOut(b.goodsList), "全部").performClick();
        waitFor(() -> b.goodsRecycler.getAdapter().getItemCount() == 6);

        // "+" on a row puts it in the cart: the row count and
        // the cart bar follow
        ShoppingCartItemBinding water = row(b.goodsRecycler, "矿泉水");
        water.incrementButton.performClick();
        water.incrementButton.performClick();
        // Runs pending main-thread work so the row count and the cart bar have redrawn before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", row(b.goodsRecycler, "矿泉水").count.getText().toString());
        // Two 矿泉水 show ¥6.00 on the cart bar, so each one costs ¥3.00.
        assertNotNull(findText(b.viewNullData.getRoot(), "¥6.00"));

        row(b.goodsRecycler, "方便面").getRoot().performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id as detail_content_id; for 方便面 that is 2802.
        assertEquals("2802", detail.getStringExtra("detail_content_id"));
    }

    @Test
    public void goodsLinkShowsDetailAndAddsToCart() throws Exception {
        // The title is URI-encoded so the Chinese text survives inside the link's query.
        SchemeHandler.open("cibn://goods?id=2803&title=" + android.net.Uri.encode("高铁盒饭"));
        GoodsDetailActivity a = follow(GoodsDetailActivity.class, nextStarted());
        GoodsDetailBinding b = binding(a);
        waitFor(() -> b.priceText.getText().length() > 0);
        assertEquals("¥ 45.00", b.priceText.getText().toString());
        assertEquals("高铁盒饭", b.stockText.getText().toString());
        assertEquals("高铁盒饭，车上现货", b.descText.getText().toString());

        findText(b.getRoot(), "加入购物车").performClick();
        findText(b.getRoot(), "加入购物车").performClick();
        assertEquals("已添加到购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShoppingCart.getInstance().getGoods().get(0).getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Two additions at ¥45.00 each give ¥90.00 on the cart bar once the main looper has idled.
        assertNotNull(findText(b.cartBinding.getRoot(), "¥90.00"));
    }

    @Test
    public void cartPopupChangesCountsAndCheckoutOpensTheOrder() throws Exception {
        SchemeHandler.open("cibn://mall?content_type=28");
        AllGoodsActivity a = follow(AllGoodsActivity.class, nextStarted());
        ActivityAllGoodsBinding b = binding(a);
        waitFor(() -> b.goodsRecycler.getAdapter().getItemCount() == 6);
        // With an empty cart, 去结算 shows a toast and starts no screen.
        findText(b.viewNullData.getRoot(), "去结算").performClick();
        assertEquals("购物车还是空空的哦", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        row(b.goodsRecycler, "咖啡").incrementButton.performClick();
        row(b.goodsRecycler, "牛肉干").incrementButton.performClick();
        b.viewNullData.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the cart popup lists both; "-" on one takes it out of the cart and off the goods row
        View popup = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(a.getWindowManager())).getViews().get(1);
        RecyclerView cartList = popup.findViewById(R.id.recyclerView);
        assertEquals(2, cartList.getAdapter().getItemCount());
        // One 咖啡 plus one 牛肉干 total ¥43.00. After 咖啡 is removed the total is ¥25.00, so 咖啡 costs
        // ¥18.00 and 牛肉干 ¥25.00.
        assertEquals("¥43.00", ((TextView) popup.findViewById(R.id.total_price)).getText().toString());
        row(cartList, "咖啡").decrementButton.performClick(); // "-"
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShoppingCart.getInstance().getGoods().size());
        // The goods row reads 0 again, so the popup and the goods list both reflect the same cart.
        assertEquals("0", row(b.goodsRecycler, "咖啡").count.getText().toString());
        assertEquals("¥25.00", ((TextView) popup.findViewById(R.id.total_price)).getText().toString());

        findText(b.viewNullData.getRoot(), "去结算").performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        OrderDetailActivity o = follow(OrderDetailActivity.class, order);
        OrderDetailBinding ob = binding(o);
        laidOut(ob.recyclerView);
        assertNotNull(findText(ob.recyclerView, "牛肉干"));
        // "x1" is the count of the one line left in the cart.
        assertNotNull(findText(ob.recyclerView, "x1"));
    }
}
