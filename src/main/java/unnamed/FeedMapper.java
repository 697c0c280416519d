/*
 * Lets the feed request's map step call FeedLoader.parseFeed with the section id and page type
 * fixed at creation. Because parseFeed sets the loader's hasMore, each mapper is tied to the
 * loader that created it.
 */
package unnamed;

import com.selnofen.service.response.RspFeed;

import java.util.ArrayList;
import io.reactivex.functions.Function;

final class FeedMapper implements Function<RspFeed, ArrayList<ChannelSection>> {

	private final FeedLoader loader;

	private final int sectionId;

	private final int pageType;

	private FeedMapper(final FeedLoader loader, final int sectionId, final int pageType) {
		this.loader = loader;
		this.sectionId = sectionId;
		this.pageType = pageType;
	}

	public static Function<RspFeed, ArrayList<ChannelSection>> create(final FeedLoader loader,
																	  final int sectionId,
																	  final int pageType) {

		return new FeedMapper(loader, sectionId, pageType);
	}

	@Override
	public ArrayList<ChannelSection> apply(RspFeed rspFeed) throws Exception {
		return loader.parseFeed(rspFeed, sectionId, pageType);
	}
}
