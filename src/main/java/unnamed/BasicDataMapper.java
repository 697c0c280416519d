/*
 * Maps a page response to its parsed sections, returning null unless the response exists, its data
 * list is non-empty and the first entry has at least one section. A single stateless instance
 * serves every request.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

import java.util.ArrayList;
import io.reactivex.functions.Function;

final class BasicDataMapper implements Function<RspPage, ArrayList<ChannelSection>> {

	private static final BasicDataMapper INSTANCE = new BasicDataMapper();
	private BasicDataMapper() {}
	public static BasicDataMapper getInstance() {
		return INSTANCE;
	}

	@Override
	public ArrayList<ChannelSection> apply(RspPage rspPage) throws Exception {
		ArrayList<ChannelSection> result = null;
		if (rspPage != null) {
			if (rspPage.getData() != null && rspPage.getData().size() > 0
					&& rspPage.getData().get(0).getSections() != null
					&& rspPage.getData().get(0).getSections().size() > 0) {
				result = ContentParser.parsePageItems(rspPage);
			}
		}
		return result;
	}
}
