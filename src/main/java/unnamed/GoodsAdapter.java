/*
 * Each dropdown row shows the text returned by the category's getName.
 */
package unnamed;

import com.selnofen.service.response.RspGoodsCategory;

/**
 * 所有商品：商品分类下拉列表
 */
public class GoodsAdapter extends ClickableAdapter<RspGoodsCategory.DataBean> {

    @Override
    protected String getText(RspGoodsCategory.DataBean item) {
        return item.getName();
    }
}
