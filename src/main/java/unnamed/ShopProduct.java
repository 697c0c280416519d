/*
 * One product, built from either a goods-list entry or a shop-order line, and used as the item in
 * the cart and in orders. Two products are equal when their ids match, which lets list lookups
 * such as indexOf find a product whatever its count. getProductId and getQuantity are aliases for
 * id and count.
 */
package unnamed;

import com.selnofen.service.response.RspGoodsList;
import com.selnofen.service.response.RspShopOrderList;

import java.io.Serializable;
import java.util.List;

/**
 * 商品：商品列表、商品详情、购物车和订单里的一行。count 是购物车里的件数，也是订单里的数量。
 */
public class ShopProduct implements Serializable {

    private int id;
    private String title;
    private String description;
    private int price;
    private List<String> images;
    private int count;

    /**
     * The goods-list form leaves count at 0 until setCount is called.
     */
    public ShopProduct(RspGoodsList.DataBean data) {
        this.id = data.getId();
        this.title = data.getTitle();
        this.description = data.getDescription();
        this.price = data.getPrice();
        this.images = data.getImages();
    }

    /**
     * The order-line form takes its id from product_id and its count from quantity, and leaves
     * description null.
     */
    public ShopProduct(RspShopOrderList.DataBean.ProductsBean data) {
        this.id = data.getProduct_id();
        this.title = data.getTitle();
        this.price = data.getPrice();
        this.images = data.getImages();
        this.count = data.getQuantity();
    }

    public int getId() {
        return id;
    }

    /**
     * Same value as getId.
     */
    public int getProductId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public List<String> getImages() {
        return images;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Same value as getCount. setCount changes both.
     */
    public int getQuantity() {
        return count;
    }

    // 购物车按商品 id 找同一件商品（ShoppingCart.removeGoods 用 indexOf）
    @Override
    public boolean equals(Object o) {
        // Compares only id, so two copies with different counts or titles are equal.
        return o instanceof ShopProduct && ((ShopProduct) o).id == id;
    }

    @Override
    public int hashCode() {
        // Uses the id as the hash, matching equals.
        return id;
    }
}
