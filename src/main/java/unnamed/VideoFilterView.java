/*
 * Drives the filter screen: rows of tag chips above a three-column, paged grid of videos. Requests
 * go out through FilterRequester, and results come back as EventBus messages handled on the main
 * thread. A tags response builds one FilterTagAdapter row per property, then starts the first
 * video page. Tag taps clear the grid and refetch. Scrolling to the bottom loads the next page
 * until the item count reaches the server total.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.selnofen.customview.SwipeToLoadMoreView;
import com.selnofen.customview.swipetoload.OnLoadMoreListener;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;
import com.selnofen.service.response.RspFilterTag;
import com.selnofen.service.response.RspFilterVideo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFilterView implements OnLoadMoreListener {
    private LinearLayout tagsContainer;
    private RecyclerView recyclerView;
    private FilteredVideoAdapter videoAdapter;
    /**
     * One adapter per built tag row, in display order; requestVideos reads each row's current
     * selection from here.
     */
    private ArrayList<FilterTagAdapter> tagAdapters = new ArrayList<>();
    private SwipeToLoadLayout swipeLayout;
    private SwipeToLoadMoreView loadMoreFooter;
    private View rootView;
    /**
     * True from a request until its response or error is handled; while it is set, tag taps do not
     * start another request.
     */
    private boolean loadingVideos = false;
    /**
     * Starts true, so a load-more before any video response only shows the no-more footer.
     */
    private boolean reachedEnd = true;
    private FilterRequester requester;
    private int categoryId;
    private final Context context;
    /**
     * Id of a tag to preselect when rows are built; null or empty means each row keeps its first
     * entry.
     */
    private String selectedTagId = null;

    public VideoFilterView(View parent) {
        context = parent.getContext();
        rootView = parent;
        initViews();
    }

    private void initViews() {
        // Registers for EventBus before any request can be made; unregister must be called later
        // to undo this.
        EventBusHelper.registerEventBus(this);
        // 筛选项
        tagsContainer = (LinearLayout) rootView.findViewById(R.id.filter_tags_container);
        // 筛选的视频内容
        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        // Three columns, matching the column count VideoItemViewModel uses to size each cell.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new FilteredVideoAdapter(context);
        recyclerView.setAdapter(videoAdapter);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        swipeLayout.setOnLoadMoreListener(this);
        loadMoreFooter = (SwipeToLoadMoreView) rootView.findViewById(R.id.swipe_load_more_footer);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops and the list cannot move further down, i.e. the
                // user is at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && !ViewCompat.canScrollVertically(recyclerView, 1/*top -1,bottom 1*/)) {
                    swipeLayout.setLoadingMore(true);
                }
            }
        });
    }

    public void setRequester(FilterRequester requester) {
        this.requester = requester;
    }

    public void setCategoryId(int id) {
        categoryId = id;
    }

    public void setRecommendType(int type) {
        LogUtils.debug("VideoFilterView", "[setRecommendType] type=>" + type);
        videoAdapter.setRecommendType(type);
    }

    public void setSelectedTagId(String tagId) {
        selectedTagId = tagId;
    }

    /**
     * Rebuilds every tag row from scratch and then requests the first page of videos. Properties
     * with no tags get no row. If no row is built, no video request is made.
     */
    private void bindTags(RspFilterTag filterTag) {
        if (filterTag == null || filterTag.getData() == null ||
            AppUtils.isEmpty(filterTag.getData().getProperties())) {
            return;
        }
        tagAdapters.clear();
        tagsContainer.removeAllViews();
        List<RspFilterTag.PropertyBean> properties = filterTag.getData().getProperties();
        boolean hasTag = false;
        for (int k = 0; k < properties.size(); k++) {
            List<RspFilterTag.TagBean> tags = properties.get(k).getTags();
            if (AppUtils.isEmpty(tags)) {
                continue;
            }
            RecyclerView filterRow;
            FilterTagAdapter tagAdapter = new FilterTagAdapter(context);
            filterRow = (RecyclerView) LayoutInflater.from(context)
                .inflate(R.layout.item_filter_tags, tagsContainer, false);
            ((SimpleItemAnimator) filterRow.getItemAnimator()).setSupportsChangeAnimations(false);
            LinearLayoutManager filterTagLayoutManager = new LinearLayoutManager(context);
            filterTagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            filterRow.setLayoutManager(filterTagLayoutManager);
            tagAdapter.setItems(tags);
            tagAdapters.add(tagAdapter);
            filterRow.setAdapter(tagAdapter);
            tagsContainer.addView(filterRow);
            // If the preselected id is found in this row, that tag is selected instead of the
            // default position 0.
            if (!TextUtils.isEmpty(selectedTagId)) {
                for (int tagIdx = 0; tagIdx < tags.size(); tagIdx++) {
                    String tagId = String.valueOf(tags.get(tagIdx).getId());
                    if (selectedTagId.equals(tagId)) {
                        tagAdapter.selectTag(tagIdx);
                        hasTag = true;
                        break;
                    }
                }
            }
            hasTag = true;
        }
        // Every built row sets hasTag, so videos are requested once, after all rows and
        // preselections exist.
        if (hasTag) {
            requestVideos();
        }
    }

    private void onNoTags() {
    }

    /**
     * A non-empty page fills an empty grid or is appended to it. The grid is then compared with
     * the server total to decide whether more pages exist. With 20 shown and total 35, reachedEnd
     * becomes false; at 35 of 35 it becomes true. An empty page hides the grid if nothing is
     * shown, or just ends the loading state.
     */
    private void onVideoResponse(RspFilterVideo response) {
        if (response.getData() != null && response.getData().size() > 0) {
            LogUtils.debug("VideoFilterView", "[onVideoResponse]");
            swipeLayout.setVisibility(View.VISIBLE);
            if (videoAdapter.getItemCount() == 0) {
                videoAdapter.setItems(toVideoItems(response));
            } else {
                videoAdapter.addItems(toVideoItems(response));
            }
            LogUtils.debug("VideoFilterView", "mOffset=>" + videoAdapter.getItemCount() +
                ",total=>" + response.getTotal());
            if (videoAdapter.getItemCount() < response.getTotal()) {
                reachedEnd = false;
            } else {
                reachedEnd = true;
            }
            hideLoading();
        } else {// no more videos
            if (videoAdapter.getItemCount() == 0) {
                showNoVideos("onResponse");
            } else {
                hideLoading();
            }
        }
    }

    private void hideLoading() {
        swipeLayout.setLoadingMore(false);
        loadingVideos = false;
    }

    /**
     * Hides the grid and clears loading; the toast is shown only when action is "onResponse".
     */
    private void showNoVideos(String action) {
        LogUtils.debug("VideoFilterView", "[onNoVideos]");
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        swipeLayout.setVisibility(View.GONE);
        loadingVideos = false;
        if ("onResponse".equals(action)) {
            Toast.makeText(context, R.string.no_video_after_filter, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All three subscribers take EventMessage and generics are erased, so EventBus delivers every
     * EventMessage to each of them; each acts only on its own tags.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventTagClicked(EventMessage event) {
        if ("on_tag_selected".equals(event.tag)) {
            if (!loadingVideos) {
                reachedEnd = false;
                // Clearing comes before requestVideos, because the request takes its offset from
                // the adapter's item count.
                videoAdapter.setItems((List<ReleasableVideoItem>) null);
                requestVideos();
            }
        } else if ("no_tags".equals(event.tag)) {
            onNoTags();
        } else if ("no_videos".equals(event.tag)) {
            // Same handling as an empty page: hide the grid if it is empty, otherwise only end
            // loading.
            if (videoAdapter.getItemCount() == 0) {
                showNoVideos("onResponse");
            } else {
                hideLoading();
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventTagsResponse(EventMessage<RspFilterTag> event) {
        if ("on_tags_response".equals(event.tag)) {
            bindTags(event.data);
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventVideoResponse(EventMessage<RspFilterVideo> event) {
        if ("on_videos_response".equals(event.tag)) {
            onVideoResponse(event.data);
        }
    }

    /**
     * Collects one tag id per row, skipping empty ids and the "-1" all entries. It then asks for
     * 20 items starting at the current grid size.
     */
    private void requestVideos() {
        loadingVideos = true;
        ArrayList<String> ids = new ArrayList<>();
        for (int idx = 0; idx < tagAdapters.size(); idx++) {
            String tagId = tagAdapters.get(idx).getSelectedTagId();
            if (!TextUtils.isEmpty(tagId) && !tagId.equals("-1")) {
                ids.add(tagId);
            }
        }
        // Requires setRequester to have been called first.
        requester.requestVideos(ids, videoAdapter.getItemCount(), 20, categoryId);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * When reachedEnd is set, the footer is marked as having no more items and loading stops;
     * otherwise the next page is requested.
     */
    @Override
    public void onLoadMore() {
        if (reachedEnd) {
            loadMoreFooter.markNoMore();
            swipeLayout.setLoadingMore(false);
        } else {
            requestVideos();
        }
    }

    /**
     * Wraps each returned video bean in a ReleasableVideoItem, in response order.
     */
    private List<ReleasableVideoItem> toVideoItems(RspFilterVideo response) {
        ArrayList<ReleasableVideoItem> items = new ArrayList<>();
        for (RspFilterVideo.VideoBean video : response.getData()) {
            items.add(new ReleasableVideoItem(video));
        }
        return items;
    }
}
