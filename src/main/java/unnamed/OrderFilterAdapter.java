/*
 * Feeds order-filter items into ClickableAdapter, supplying each row's label from the item's name.
 */
package unnamed;

/**
 * 我的订单：标题栏筛选按钮展开的状态列表
 */
public class OrderFilterAdapter extends ClickableAdapter<OrderFilterItem> {

    /**
     * The label shown for a row is the item's name, with no formatting.
     */
    @Override
    protected String getText(OrderFilterItem item) {
        return item.getName();
    }
}
