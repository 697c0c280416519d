/*
 * Maps a page response to the ChannelPage list built from the pages of its first data element; it
 * keeps no state, so one shared instance serves every request.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

import java.util.List;
import io.reactivex.functions.Function;

final class PageDataMapper implements Function<RspPage, List<ChannelPage>> {
    private final static PageDataMapper INSTANCE = new PageDataMapper();

    private PageDataMapper() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public List<ChannelPage> apply(RspPage rspChannel) throws Exception {
        if (rspChannel == null || AppUtils.isEmpty(rspChannel.getData()) || AppUtils.isEmpty(rspChannel.getData().get(0).getPages())) {
            // A null from map makes an RxJava 2 stream fail, so the error consumer then reports
            // get_pages_failed.
            return null;
        } else {
            List<ChannelPage> pages = ChannelPage.fromPages(rspChannel.getData().get(0).getPages());
            return pages;
        }
    }
}
