/*
 * Order record built from either an order-list entry or an order-detail response. Both
 * constructors copy the same ids, buyer name, phone, coach and seat, status, prices, payment
 * fields and creation time. Each turns every response product into a ShopProduct, keeping an empty
 * list when there are none. Only the detail response can add an OrderStatus with the handler,
 * action and delivery time; list entries leave it null. Status, price and products can be changed
 * after construction.
 */
package unnamed;

import com.selnofen.service.response.RspShopOrderDetail;
import com.selnofen.service.response.RspShopOrderList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopOrder implements Serializable {

    private long orderId;
    private long userId;
    private int routeId;
    private int deviceId;
    private int trainId;
    private String createdAt;
    private String mobile;
    private String realName;
    private String coach;
    private String seat;
    private int status;
    private String payOrderId;
    /**
     * originalPrice and price are ints copied as the response gives them; no unit conversion
     * happens here.
     */
    private int originalPrice;
    private int payMethod;
    private int price;
    private List<ShopProduct> products;
    /**
     * Null unless the object was built from a detail response that carries an order status.
     */
    private OrderStatus orderStatus;

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * Leaves products and orderStatus null, unlike the response constructors, which always create
     * a product list.
     */
    public ShopOrder() {
    }

    public ShopOrder(RspShopOrderList.DataBean data) {
        this.orderId = data.getId();
        this.routeId = data.getRoute_id();
        this.trainId = data.getTrain_id();
        this.deviceId = data.getDevice_id();
        this.originalPrice = data.getOriginal_price();
        this.userId = data.getUser_id();
        this.realName = data.getReal_name();
        this.mobile = data.getMobile();
        this.coach = data.getCoach();
        this.seat = data.getSeat();
        this.status = data.getStatus();
        this.price = data.getPrice();
        this.payMethod = data.getPay_method();
        this.payOrderId = data.getPay_order_id();
        this.createdAt = data.getCreated_at();
        // The list is created before the check, so getProducts returns an empty list rather than
        // null when the entry has no products.
        this.products = new ArrayList<>();
        if (!AppUtils.isEmpty(data.getProducts())) {
            // Products are converted in response order, one ShopProduct for each.
            for (int i = 0; i < data.getProducts().size(); i++) {
                ShopProduct shopProduct = new ShopProduct(data.getProducts().get(i));
                products.add(shopProduct);
            }
        }
    }

    public ShopOrder(RspShopOrderDetail.DataBean data) {
        this.orderId = data.getId();
        this.routeId = data.getRoute_id();
        this.trainId = data.getTrain_id();
        this.deviceId = data.getDevice_id();
        this.originalPrice = data.getOriginal_price();
        this.userId = data.getUser_id();
        this.realName = data.getReal_name();
        this.mobile = data.getMobile();
        this.coach = data.getCoach();
        this.seat = data.getSeat();
        this.status = data.getStatus();
        this.price = data.getPrice();
        this.payMethod = data.getPay_method();
        this.payOrderId = data.getPay_order_id();
        this.createdAt = data.getCreated_at();
        this.products = new ArrayList<>();
        if (!AppUtils.isEmpty(data.getProducts())) {
            for (int i = 0; i < data.getProducts().size(); i++) {
                ShopProduct shopProduct = new ShopProduct(data.getProducts().get(i));
                products.add(shopProduct);
            }
        }
        // Without an order status in the response, orderStatus stays null and getOrderStatus
        // returns null.
        if (data.getOrder_status() != null) {
            // The outer class can set the nested class's private fields directly, because Java
            // lets enclosing and nested classes reach each other's private members.
            orderStatus = new OrderStatus();
            orderStatus.id = data.getOrder_status().getId();
            orderStatus.realName = data.getOrder_status().getReal_name();
            orderStatus.employeeNo = data.getOrder_status().getEmployee_no();
            orderStatus.action = data.getOrder_status().getAction();
            orderStatus.deliveredAt = data.getOrder_status().getDelivered_at();
        }
    }

    public long getOrderId() {
        return orderId;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCoach() {
        return coach;
    }

    public String getSeat() {
        return seat;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the local copy; nothing here sends the new status anywhere.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<ShopProduct> getProducts() {
        return products;
    }

    /**
     * Replaces the list itself, so a null argument makes getProducts return null.
     */
    public void setProducts(List<ShopProduct> products) {
        this.products = products;
    }

    /**
     * Handling record for an order, filled only by the detail constructor. Its id and employee
     * number are stored but have no getters here.
     */
    public static class OrderStatus implements Serializable {
        private long id;
        private String realName;
        private String employeeNo;
        private int action;
        private String deliveredAt;

        public String getRealName() {
            return this.realName;
        }

        public int getAction() {
            return this.action;
        }

        public String getDeliveredAt() {
            return this.deliveredAt;
        }
    }

}
