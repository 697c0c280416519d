/*
 * Turns the view's paging and tag choices into request parameters and hands them to
 * FilterDataSource; tag requests pass straight through.
 */
package unnamed;

import java.util.ArrayList;

public class FilterRequester {
    private FilterDataSource repository;

    public FilterRequester(FilterDataSource repo) {
        repository = repo;
    }

    /**
     * offset and limit page through the results, and the tag ids are sent as a list under
     * "tag_id". content_type is always 1.
     */
    public void requestVideos(ArrayList<String> tags, int offset, int limit, int categoryId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addInt("offset", offset);
        requestParams.addInt("limit", limit);
        requestParams.addInt("content_type", 1);
        requestParams.addInt("category_id", categoryId);
        requestParams.addList("tag_id", tags);

        repository.fetchVideos(requestParams);
    }

    public void requestTags(int categoryId) {
        repository.fetchTags(categoryId);
    }
}
