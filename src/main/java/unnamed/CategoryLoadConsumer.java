/*
 * Receives the category response for AllGoodsViewModel, appends a synthetic entry with id 0 and
 * fills the view model's category adapter with the result; a null response or null data leaves the
 * adapter as it was.
 */
package unnamed;

import com.selnofen.service.response.RspGoodsCategory;
import io.reactivex.functions.Consumer;

final class CategoryLoadConsumer implements Consumer {

    private final AllGoodsViewModel target;

    private CategoryLoadConsumer(AllGoodsViewModel target) {
        this.target = target;
    }

    public static Consumer create(AllGoodsViewModel target) {
        return new CategoryLoadConsumer(target);
    }

    @Override
    public void accept(Object o) throws Exception {
        RspGoodsCategory rspGoodsCategory = (RspGoodsCategory) o;
        if (rspGoodsCategory != null && rspGoodsCategory.getData() != null) {
            // Id 0 is the value requestGoods treats as no category filter, so picking this entry
            // shows all goods; it is added after the server's entries.
            RspGoodsCategory.DataBean dataBean = new RspGoodsCategory.DataBean();
            dataBean.setId(0);
            dataBean.setContent_type(0);
            dataBean.setName("全部");
            dataBean.setSort(0);
            rspGoodsCategory.getData().add(dataBean);
            target.categoryAdapter.setData(rspGoodsCategory.getData());
        }
    }
}
