/*
 * Drives a channel feed screen by asking loaders for data and updating observable flags from their
 * EventBus replies. refresh or setArguments requests the basic sections through BasicDataLoader,
 * and onEvent stores them and runs applyBasicData to decide whether more feed pages may follow.
 * loadMore then pages the feed from the last section through FeedLoader, and feed replies replace
 * the contents of list. Requests carry this object's hashCode, and onEvent drops messages with any
 * other code, so several instances can share the bus. register must be called before loading, or
 * replies never arrive.
 */
package unnamed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedViewModel {
    private BasicDataLoader dataSource = new BasicDataLoader();
    private ObservableField<ArrayList<ChannelSection>> items = new ObservableField<>();
    private ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableBoolean empty = new ObservableBoolean(true);
    private ObservableBoolean hasMore = new ObservableBoolean(false);
    private Bundle arguments;
    private FeedLoader feedRequest = new FeedLoader();
    private ObservableBoolean loadingFeed = new ObservableBoolean(false);
    /**
     * Set when loadMore finds that the feed loader reports nothing more to fetch.
     */
    private ObservableBoolean pendingMore = new ObservableBoolean(false);
    /**
     * Guards loadFeed so only one feed page is in flight; onEvent clears it when a feed reply or a
     * no-data message arrives.
     */
    private boolean requesting = false;

    /**
     * Turned on by applyBasicData when the last section can be paged; nothing here turns it off
     * again.
     */
    private ObservableBoolean canLoadFeed = new ObservableBoolean(false);

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public ViewClickListener getRefreshListener() {
        return refreshListener;
    }

    public ObservableBoolean getHasMore() {
        return hasMore;
    }

    public ObservableBoolean getLoadingFeed() {
        return loadingFeed;
    }

    public ObservableBoolean getPendingMore() {
        return pendingMore;
    }

    public ObservableBoolean getCanLoadFeed() {
        return canLoadFeed;
    }

    public FeedViewModel() {

    }

    public void register() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public void release() {
        unregister();
    }

    public ObservableField<ArrayList<ChannelSection>> getItems() {
        return items;
    }

    public void refresh() {

        empty.set(false);
        loading.set(true);
        // The hashCode sent here comes back as message.code and is how onEvent recognises its own
        // replies.
        dataSource.load(hashCode(), arguments);
    }

    private ViewClickListener refreshListener = new ViewClickListener() {
        @Override
        public void onClick(View view) {
            refresh();
        }
    };

    /**
     * Setting arguments always triggers a reload with the new arguments.
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
        refresh();
    }

    public ObservableList<ChannelSection> getList() {
        return list;
    }

    public void loadMore() {
        if (AppUtils.isEmpty(items.get())) {
            return;
        }

        ChannelSection section = items.get().get(items.get().size() - 1);
        // Paging needs a last section that has items and a positive sectionIndex; otherwise a
        // no-data message is posted to this instance, which runs through onEvent and clears the
        // loading flags.
        if (!AppUtils.isEmpty(section.items) && section.sectionIndex > 0) {
            if (feedRequest.getHasMore()) {
                loadFeed(section);
            } else {
                pendingMore.set(true);
                requesting = false;
            }
        } else {
            EventBus.getDefault().post(new EventMessage<ChannelSection>("no_feed_data", hashCode()));
        }

    }

    private void loadFeed(ChannelSection section) {
        if (!requesting) {
            loadingFeed.set(true);
            requesting = true;
            FeedItem feedItem = section.items.get(0);
            // The first item's timestamp acts as the paging cursor, with a page size of 10;
            // without a positive timestamp a no-data message is posted instead.
            if (feedItem.getTimestamp() > 0) {
                feedRequest.loadFeed(hashCode(), section.sectionIndex, feedItem.getTimestamp(), 10, section.getViewType());
            } else {
                EventBus.getDefault().post(new EventMessage<ChannelSection>("no_feed_data", hashCode()));
            }
        }
    }

    private ObservableList<ChannelSection> list = new ObservableArrayList<>();

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<ChannelSection> message) {

        // Replies for other instances are ignored, including the loading and empty updates below.
        if (hashCode() == message.code) {
            switch (message.tag) {
                case "basic_data_response":
                case "no_basic_data":
                    // A raw cast is needed because the message list is not typed as an ArrayList.
                    items.set((ArrayList) message.list);
                    applyBasicData();
                    break;
                case "no_feed_data":
                case "on_feed_response":
                    requesting = false;
                    loadingFeed.set(false);
                    // An empty or missing feed list keeps the current list instead of clearing it.
                    if (!AppUtils.isEmpty(message.list)) {
                        list.clear();
                        list.addAll(message.list);
                    }
                    break;

            }

            // Runs for every tag matched by code, even tags that the switch does not handle.
            loading.set(false);
            empty.set(AppUtils.isEmpty(items.get()));
        }
    }

    /**
     * Resets the feed loader to allow paging after each basic load. More pages are offered only
     * when the last section's sectionIndex is positive; for example an index of 0 sets hasMore to
     * false.
     */
    private void applyBasicData() {
        feedRequest.setHasMore(true);
        if (AppUtils.isEmpty(items.get())) {
            hasMore.set(false);
            return;
        }

        ChannelSection section = items.get().get(items.get().size() - 1);
        if (section.sectionIndex > 0) {
            hasMore.set(true);
            canLoadFeed.set(true);
        } else {
            hasMore.set(false);
        }
    }
}
