/*
 * Carries one page of a paged stream list, together with the page size, the total result and page
 * counts and the current page number. toString renders all of these and the streams as text.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ChannelSeries implements Serializable {
    public int pageSize;
    public int totalResults;
    public int totalPages;
    public int currentPage;
    public List<ChannelUrl> channelUrlLists;

    @Override
    public String toString() {
        return "ChannelSeries{" +
                "pageSize=" + pageSize +
                ", totalResults=" + totalResults +
                ", totalPages=" + totalPages +
                ", currentPage=" + currentPage +
                ", mChannleUrlLists=" + channelUrlLists +
                '}';
    }
}
