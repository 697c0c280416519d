/*
 * Builds the scrolling detail list for a playlist channel out of ChannelItemGroup rows, whose type
 * doubles as the view type: 4 is the expandable description header, 2 the episode strip, 1 the
 * recommendation title and 3 a recommended item. populate adds the header, plus the strip when
 * there are two or more episodes. It then asks the repository for recommendations and, if any
 * arrive, appends a title and one row for each. The header view and the strip binding are captured
 * when first created, and setChannel, collapseDescription and setupEpisodes later work on those
 * captured views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltara.crhtv.R;
import com.selnofen.customview.ExpandableTextView;
import com.selnofen.service.response.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PlayRecommendAdapter extends BaseRecyclerAdapter<ChannelItemGroup> {

    /**
     * setChannel replaces this. The header text and the episode strip read it when they are
     * rebuilt.
     */
    private ChannelPlaylistInfo channel;
    private EpisodePresenter recommendViewModel;

    private PlayEpisodeListBinding episodeBinding;
    private LinearLayout headerView;
    private EpisodeAdapter episodeAdapter;

    private RecommendRepository repository;

    public PlayRecommendAdapter(Context context, ChannelPlaylistInfo channel) {
        super(context);
        this.channel = channel;
        repository = new RecommendRepository();
    }

    public void populate() {
        List<ChannelItemGroup> items = new ArrayList<>();
        items.add(new ChannelItemGroup(4));

        // A single episode gets no strip. With 5 urls the first items are [4, 2]; with 1 url the
        // list is just [4].
        if (!AppUtils.isEmpty(channel.urlLists) && channel.urlLists.size() >= 2) {
            ChannelItemGroup groupItem = new ChannelItemGroup(2);
            groupItem.urlList = channel.urlLists;
            items.add(groupItem);
        }
        setItems(items);

        loadRecommend();
    }

    private void loadRecommend() {
        // The answer arrives later and is appended with addItems, so it always lands after the
        // header and strip. A failure leaves the list as populate built it.
        repository.getRecommendList(channel.playType, channel.showId, new ResponseListener<List<ContentItem>>() {
            @Override
            public void onSuccess(List<ContentItem> response) {
                handleRecommend(response);
            }

            @Override
            public void onFail(Throwable t) {
            }

            public void handleRecommend(List<ContentItem> recommends) {
                // For example, three recommendations append [1, 3, 3, 3], which makes the full
                // list [4, 2, 1, 3, 3, 3] for a five-episode channel. An empty answer adds
                // nothing.
                if (!AppUtils.isEmpty(recommends)) {
                    List<ChannelItemGroup> items = new ArrayList<>();
                    ChannelItemGroup titleItem = new ChannelItemGroup(1);
                    items.add(titleItem);
                    for (ContentItem feed : recommends) {
                        ChannelItemGroup groupItem = new ChannelItemGroup(3);
                        groupItem.feed = feed;
                        items.add(groupItem);
                    }
                    addItems(items);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        ChannelItemGroup group = getItem(position);
        return group.type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendHolder viewHolder = null;
        switch (viewType) {
            case 4:
                // The header is kept in a field so that setChannel and collapseDescription can
                // reach it later; until this runs, both do nothing.
                headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.expandable_tvx, parent, false);
                bindHeader();
                viewHolder = new RecommendHolder(headerView);
                break;
            case 2:
                PlayEpisodeListBinding episodeListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_episode_list, parent, false);
                viewHolder = new RecommendHolder(episodeListBinding);
                break;
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_title, parent, false);
                viewHolder = new RecommendHolder(view);
                break;
            case 3:
                PlayRecommendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_recommend_item, parent, false);
                viewHolder = new RecommendHolder(binding);
                break;
            // An unknown type yields a null holder, which onBindViewHolder skips.
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            RecommendHolder recommendHolder = (RecommendHolder) holder;
            recommendHolder.bind(getItem(position));
        }
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public RecommendHolder(View itemView) {
            super(itemView);
        }

        public RecommendHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ChannelItemGroup item) {
            switch (item.type) {
                case 3:
                    if (item.feed != null) {
                        PlayRecommendItemBinding playRecommendItemBinding = (PlayRecommendItemBinding) binding;
                        if (playRecommendItemBinding.getViewModel() == null) {
                            playRecommendItemBinding.setViewModel(new LikeActionHandler((Activity) context));
                        }
                        playRecommendItemBinding.getViewModel().bind(item.feed);
                        playRecommendItemBinding.executeBindings();
                    }
                    break;
                case 2:
                    PlayEpisodeListBinding episodeBinding = (PlayEpisodeListBinding) binding;
                    // A missing view model marks the strip's first bind. The root starts hidden,
                    // the binding is stored for setupEpisodes, and a presenter is made for the
                    // current channel.
                    if (episodeBinding.getViewModel() == null) {
                        episodeBinding.getRoot().setVisibility(View.GONE);

                        PlayRecommendAdapter.this.episodeBinding = episodeBinding;

                        recommendViewModel = new EpisodePresenter(context, channel);
                        episodeBinding.setViewModel(recommendViewModel);
                        recommendViewModel.setEpisodes(item.urlList);
                        setupEpisodes(item.urlList);
                        episodeBinding.executeBindings();
                    } else {
                        // On a rebind the work is redone only when the row's list is no longer the
                        // same object as the channel's list. populate made them the same list, so
                        // scrolling back to the row skips the rebuild.
                        if (item.urlList != channel.urlLists) {
                            recommendViewModel.setEpisodes(item.urlList);
                            setupEpisodes(item.urlList);
                            episodeBinding.executeBindings();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The fragment's onDestroy calls this. It unregisters the strip presenter, if the strip was
     * ever bound.
     */
    public void refresh() {
        if (recommendViewModel != null) {
            recommendViewModel.unregister();
        }
    }

    public void setChannel(ChannelPlaylistInfo channel) {
        this.channel = channel;
        bindHeader();
    }

    /**
     * Writes the description text, play type, video id and video name into the header's
     * ExpandableTextView. It does nothing before the header exists.
     */
    private void bindHeader() {
        if (headerView != null) {
            ExpandableTextView expandableTextView = (ExpandableTextView) headerView.findViewById(R.id.expand_con);
            expandableTextView.setText(buildInfoText(channel.playlist),
                    channel.playType,
                    String.valueOf(channel.videoId),
                    channel.videoName);
        }
    }

    public void collapseDescription() {
        if (headerView != null) {
            ExpandableTextView expandableTextView = (ExpandableTextView) headerView.findViewById(R.id.expand_con);
            expandableTextView.collapse();
        }
    }

    /**
     * Joins each property as name, a full-width colon, then tagsText, with a newline between
     * entries but none after the last. For [(Genre, Drama), (Region, East)] the text is
     * "Genre：Drama\nRegion：East".
     */
    private String buildInfoText(List<PropertyItem> playlist) {
        StringBuilder builder = new StringBuilder();
        if (!AppUtils.isEmpty(playlist)) {
            int length = playlist.size();
            for (int index = 0; index < length; index++) {
                PropertyItem item = playlist.get(index);
                if (index == length - 1) {
                    builder.append(item.name).append("：").append(item.tagsText);
                } else {
                    builder.append(item.name).append("：").append(item.tagsText).append("\n");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Builds a horizontal, compact EpisodeAdapter over the list and hooks the presenter's
     * selectedIndex, so the chosen episode is highlighted and scrolled into view. It relies on
     * episodeBinding already holding this strip's binding and view model.
     */
    private void setupEpisodes(List<ChannelUrl> urlList) {
        if (!AppUtils.isEmpty(urlList)) {
            episodeAdapter = new EpisodeAdapter(context, urlList, channel, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            episodeBinding.recyclerView.setLayoutManager(layoutManager);
            episodeBinding.recyclerView.setAdapter(episodeAdapter);
            episodeBinding.getViewModel().getSelectedIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int fields) {
                    ObservableInt observableInt = (ObservableInt) observable;
                    episodeAdapter.setSelectedPosition(observableInt.get());
                    episodeAdapter.notifyDataSetChanged();
                    episodeBinding.recyclerView.scrollToPosition(observableInt.get());
                }
            });
        }
    }
}
