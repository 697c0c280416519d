/*
 * Loads one page of a section feed and reports it through EventBus under the caller's eventType.
 * The request goes out on the IO scheduler. FeedMapper then calls back into parseFeed on the main
 * scheduler, and each non-empty response updates the shared hasMore flag.
 */
package unnamed;

import com.selnofen.service.response.RspFeed;

import java.util.ArrayList;

public class FeedLoader {

	/**
	 * True before any response, and changed only by responses that carry data.
	 */
	private boolean hasMore = true;

	public boolean getHasMore() {
		return hasMore;
	}

	public void setHasMore(final boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void loadFeed(final int eventType, final int sectionId, final long lastPublishedAt, int limit, final int pageType) {
        RequestParams requestParams = new RequestParams();
        requestParams.addInt("section_id", sectionId);
		requestParams.addInt("limit", limit);
		requestParams.addLong("last_published_at", lastPublishedAt);
        SectionFeedApi service = ApiClient.getRetrofit().create(SectionFeedApi.class);
        service.getSectionFeed(requestParams.toFlatMap())
				.subscribeOn(IoScheduler.get())
				.observeOn(MainScheduler.get())
				.map(FeedMapper.create(this, sectionId, pageType))
				.subscribe(FeedSuccessConsumer.create(eventType), FeedErrorConsumer.create(eventType));
	}

	final ArrayList<ChannelSection> parseFeed(RspFeed rspFeed, int sectionId, int pageType) {
		ArrayList<ChannelSection> result = null;
		// A null or empty response leaves hasMore unchanged and yields null.
		if (rspFeed != null && !AppUtils.isEmpty(rspFeed.getData())) {
			setHasMore(rspFeed.isHas_more());
			result = new ArrayList<>();
			ContentParser.addFeedSections(result, rspFeed, pageType, sectionId);
		}
		return result;
	}

}
