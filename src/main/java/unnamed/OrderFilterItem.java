/*
 * Pairs a numeric order status with its display label for the order filter list.
 */
package unnamed;

/**
 * 订单筛选项：状态码（0 所有订单）和显示的名称
 */
public class OrderFilterItem {
    /**
     * Set only in the constructor and never changed, since no setters exist.
     */
    private int status;
    private String name;

    public OrderFilterItem(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
