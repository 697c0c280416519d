/*
 * Holds the process-wide cart as a singleton, with ShopProduct entries, their counts and a running
 * total. Each add or remove changes an entry's count, recomputes the total and posts EventBus
 * messages: KEY_UPDATE_GOODS_NUM with the changed product and KEY_UPDATE_TOTAL_PRICE, which
 * AllGoodsViewModel uses to mirror counts. clearCart posts KEY_CLEAR_SHOPPING_CART instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 购物车
 */

public class ShoppingCart {

    private List<ShopProduct> goods = new ArrayList<>();

    /**
     * Sum of price times count over the cart, in the same units as getPrice; the popup divides it
     * by 100 for display.
     */
    private float totalPrice;

    private static ShoppingCart instance;

    private ShoppingCart() {
    }

    /**
     * Created lazily; the second check inside the lock stops two threads that both passed the
     * first check from each creating an instance.
     */
    public static ShoppingCart getInstance() {
        if (instance == null) {
            synchronized (ShoppingCart.class) {
                if (instance == null) {
                    instance = new ShoppingCart();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the field itself, so changes made through it change the cart.
     */
    public List<ShopProduct> getGoods() {
        return goods;
    }

    public boolean isEmpty() {
        return goods.size() < 1;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * A product not yet in the cart is stored itself with count 1, so the caller's object becomes
     * the cart entry; otherwise the existing entry's count rises by 1 and that entry is posted.
     */
    public void addGoods(ShopProduct shopProduct) {

        int index = indexOfGoods(goods, shopProduct);
        if (index == -1) {
            shopProduct.setCount(1);
            goods.add(shopProduct);
            EventBus.getDefault().post(new EventMessage<>("KEY_UPDATE_GOODS_NUM", shopProduct));
        } else {
            goods.get(index).setCount(goods.get(index).getCount() + 1);
            EventBus.getDefault().post(new EventMessage<>("KEY_UPDATE_GOODS_NUM", goods.get(index)));
        }

        updateTotalPrice();
    }

    /**
     * Linear search by id that keeps scanning after a hit, so it returns the last match, or -1;
     * ids [4, 9, 4] searched for 4 give 2.
     */
    public static int indexOfGoods(List<ShopProduct> list, ShopProduct shopProduct) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == shopProduct.getId()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Decrements the stored entry; when its count was 1, the entry is removed and the posted
     * product has count 0, so subscribers show zero. A product not in the cart is posted
     * unchanged, so subscribers still resync.
     */
    public void removeGoods(ShopProduct shopProduct) {
        // indexOf matches by id too, through ShopProduct.equals.
        int index = goods.indexOf(shopProduct);
        if (index != -1) {
            int num = goods.get(index).getCount();
            goods.get(index).setCount(goods.get(index).getCount() - 1);
            ShopProduct shopProduct1 = goods.get(index);
            if (num == 1) {
                goods.remove(index);
            }
            EventBus.getDefault().post(new EventMessage<ShopProduct>("KEY_UPDATE_GOODS_NUM", shopProduct1));
        } else {
            EventBus.getDefault().post(new EventMessage<ShopProduct>("KEY_UPDATE_GOODS_NUM", shopProduct));
        }
        updateTotalPrice();
    }


    private void updateTotalPrice() {
        float price = 0;
        for (ShopProduct shopProduct : goods) {
            // Example: prices 250 and 1000 with counts 2 and 1 give 1500, which the popup shows as
            // 15.00.
            price += shopProduct.getPrice() * shopProduct.getCount();
        }
        totalPrice = price;
        EventBus.getDefault().post(new EventMessage("KEY_UPDATE_TOTAL_PRICE"));

    }


    /**
     * The clear event is posted before the list is emptied, so subscribers in EventBus's default
     * posting mode run while the entries still exist; no total-price event is posted here.
     */
    public void clearCart() {
        totalPrice = 0;
        EventBus.getDefault().post(new EventMessage("KEY_CLEAR_SHOPPING_CART"));
        goods.clear();
    }

}
