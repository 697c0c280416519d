/*
 * Base feed item with a display price, built once from the entry's price divided by 100.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

import java.text.DecimalFormat;

public class PriceFeedItem extends BaseFeedItem {
    private String priceText;

    public PriceFeedItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);

        // A zero or negative price leaves the text null. Otherwise 1999 becomes "¥ 19.99" and 500
        // becomes "¥ 5.00".
        if (data.getPrice() <= 0) {
            priceText = null;
        } else {
            String pattern = "0.00";
            DecimalFormat df = new DecimalFormat(pattern);
            priceText = "¥ " + df.format(data.getPrice() / 100.0f);
        }
    }

    public String getPriceText() {
        return priceText;
    }
}
