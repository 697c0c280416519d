/*
 * Menu panel that lists episodes through an EpisodeSelectionAdapter and scrolls near the one
 * matching the given id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class EpisodeMenuPanel extends MenuPanel {
    private EpisodeSelectionAdapter adapter;

    public EpisodeMenuPanel(Context context) {
        super(context);
    }

    @Override public void setupAdapter() {
        adapter = new EpisodeSelectionAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * showId is set before the items and the refresh so every row bound by notifyDataSetChanged
     * sees the current id.
     */
    public void setEpisodes(ArrayList<ChannelPlaylistInfo> episodes, long showId) {
        adapter.setShowId(showId);
        adapter.setItems(episodes);
        adapter.notifyDataSetChanged();
        scrollToPlaying(episodes, showId);
    }

    /**
     * Scrolls to two rows before the first episode whose currentUrl.sourceType equals showId. A
     * match at 5 scrolls to 3, a match at 3 to 1; at 2 or less, or with no match (position stays
     * 0), no offset is applied.
     */
    private void scrollToPlaying(ArrayList<ChannelPlaylistInfo> episodes, long showId) {
        int position = 0;
        for (int i = 0; i < episodes.size(); ++i) {
            if (episodes.get(i).currentUrl.sourceType == showId) {
                position = i;
                break;
            }
        }

        if (position > 2) position -= 2;
        recyclerView.scrollToPosition(position);
    }
}
