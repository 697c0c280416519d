/*
 * Converts server responses into display models, using only static methods that keep no state
 * between calls. Each page section is routed by layout type to a single-row, text-link or grid
 * builder. Named sections get a header row first, grid feeds are cut into rows whose width depends
 * on the layout, and each feed becomes a FeedItem subclass chosen by content type. Video details
 * become a ChannelSeries with one ChannelUrl per episode, and music beans become PlayEntity
 * objects.
 */
package unnamed;

import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspFeed;
import com.selnofen.service.response.RspMusic;
import com.selnofen.service.response.RspMusicList;
import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspVideoDetail;

import java.util.ArrayList;
import java.util.List;

public class ContentParser {
    /**
     * Only the first data element's sections are read; when data is empty or that element has no
     * sections, the returned list is empty. A null rspPage, or a section with a null style, throws
     * NullPointerException.
     */
    public static ArrayList<ChannelSection> parsePageItems(RspPage rspPage) {
        ArrayList<ChannelSection> sections = new ArrayList<>();
        if (!AppUtils.isEmpty(rspPage.getData()) && rspPage.getData().get(0).getSections() != null)
            for (RspPage.DataBean.SectionsBean section : rspPage.getData().get(0).getSections()) {
                // Layout 1 becomes one single row, layout 2 a text-link block, and every other
                // layout goes through the grid builder.
                switch (section.getStyle().getLayout_type()) {
                    case 1:
                        addSingleRowSection(sections, section);
                        break;
                    case 2:
                        addTextLinkSection(sections, section);
                        break;
                    default:
                        addDefaultSection(sections, section);
                        break;
                }
            }
        return sections;
    }

    private static List<ChannelExtra> parseFeedLinks(RspPage.DataBean.SectionsBean section) {
        // Each feed becomes one ChannelExtra with its title, horizontal thumbnail and URL, in feed
        // order. A null section or empty feeds give an empty list.
        List<ChannelExtra> useLinks = new ArrayList<>();
        if (section == null || AppUtils.isEmpty(section.getFeeds())) {
            return useLinks;
        }

        List<RspPage.DataBean.SectionsBean.FeedsBean> feeds = section.getFeeds();
        for (int i = 0; i < feeds.size(); i++) {
            ChannelExtra useLink = new ChannelExtra();
            useLink.setTitle(feeds.get(i).getTitle());
            useLink.setImage(feeds.get(i).getThumb_x());
            useLink.setUrl(feeds.get(i).getUrl());
            useLinks.add(useLink);
        }
        return useLinks;
    }

    private static void addSingleRowSection(ArrayList<ChannelSection> sections, RspPage.DataBean.SectionsBean section) {
        if (AppUtils.isEmpty(section.getFeeds()))
            return;
        // All feeds go into one section whatever their count; the section is built with type 0 and
        // then set to type 6.
        ChannelSection channelSection2 = new ChannelSection(0);
        channelSection2.type = 6;
        for (RspPage.DataBean.SectionsBean.FeedsBean feed : section.getFeeds()) {
            // createFeedItem never returns null, since unknown types give EmptyItem, so every feed
            // is added.
            if (null != createFeedItem(feed)) {
                channelSection2.items.add(createFeedItem(feed));
            }
        }
        sections.add(channelSection2);
    }

    private static void addDefaultSection(ArrayList<ChannelSection> sections, RspPage.DataBean.SectionsBean section) {
        int layoutType = section.getStyle().getLayout_type();
        // The section is skipped when there are no feeds, or when layout 5 or 9 has fewer than two
        // feeds. Because && binds tighter than ||, the size check applies only to those two
        // layouts.
        if (AppUtils.isEmpty(section.getFeeds()) || (layoutType == 5 || layoutType == 9) && section.getFeeds().size() < 2)
            return;
        // A header row comes before the grid only when the section has a name. Its jump text and
        // URL come from the first jump, or are empty strings when there are no jumps.
        if (!TextUtils.isEmpty(section.getName())) {
            if (!AppUtils.isEmpty(section.getJumps()))
                addHeaderItem(sections, section.getName(), section.getJumps().get(0).getName(), section.getJumps().get(0).getUrl());
            else
                addHeaderItem(sections, section.getName(), "", "");
        }

        addGridSection(sections, section.getFeeds(), layoutType, section.getStyle().isPaging(), section.getId());
        // For paging sections the id is also written to index 0 of the whole list, which is the
        // page's first section and not necessarily one added by this call.
        if (section.getStyle().isPaging() && !AppUtils.isEmpty(sections)) {
            sections.get(0).sectionIndex = section.getId();
        }
    }

    /**
     * Appends a row each time rowSize items are collected. With layout 6 (rows of 3) and seven
     * feeds, it emits rows of 3, 3 and 1. With layout 5 (rows of 2) and five feeds, it emits two
     * rows and drops the fifth item, because a partial last row is kept only when rowSize is not
     * 2.
     */
    private static void addGridSection(ArrayList<ChannelSection> sections, List<RspPage.DataBean.SectionsBean.FeedsBean> feeds, int layoutType, boolean isPaging, int pagingIndex) {
        int rowSize = rowSizeForLayout(layoutType);
        if (rowSize == 0)
            return;

        ChannelSection gridSection = createSection(layoutType, isPaging, pagingIndex);

        for (RspPage.DataBean.SectionsBean.FeedsBean feed : feeds) {
            FeedItem item = createFeedItem(feed);
            if (item != null) {
                gridSection.items.add(item);
            }
            if (gridSection.items.size() == rowSize) {
                sections.add(gridSection);
                gridSection = createSection(layoutType, isPaging, pagingIndex);
            }
        }

        if (gridSection.items.size() > 0 && rowSize != 2) {
            sections.add(gridSection);
        }
    }

    /**
     * Each row section gets the layout type, and the paging index is set only for paging sections.
     */
    private static ChannelSection createSection(int layoutType, boolean isPaging, int pagingIndex) {
        ChannelSection gridSection = new ChannelSection(layoutType);
        if (isPaging) {
            gridSection.sectionIndex = pagingIndex;
        }
        return gridSection;
    }

    /**
     * Items per row for each grid layout: 5, 9 and 13 give 2; 6, 8 and 10 give 3; 7 and 11 give 1;
     * 12 gives 4. Any other layout gives 0, which makes addGridSection add nothing.
     */
    private static int rowSizeForLayout(int layoutType) {
        int rowSize = 0;
        switch (layoutType) {
            case 5:
                rowSize = 2;
                break;
            case 6:
            case 8:
            case 10:
                rowSize = 3;
                break;
            case 7:
                rowSize = 1;
                break;
            case 9:
                rowSize = 2;
                break;
            case 11:
                rowSize = 1;
                break;
            case 12:
                rowSize = 4;
                break;
            case 13:
                rowSize = 2;
                break;
        }
        return rowSize;
    }

    private static void addTextLinkSection(ArrayList<ChannelSection> sections, RspPage.DataBean.SectionsBean section) {
        // Here the header needs both a name and at least one feed, so unlike the grid path, a
        // named section with no feeds gets no header.
        if (!TextUtils.isEmpty(section.getName())) {
            if (!AppUtils.isEmpty(section.getFeeds())) {
                if (!AppUtils.isEmpty(section.getJumps())) {
                    addHeaderItem(sections, section.getName(), section.getJumps().get(0).getName(), section.getJumps().get(0).getUrl());
                } else {
                    addHeaderItem(sections, section.getName(), "", "");
                }
            }
        }
        List<ChannelExtra> useLinks = parseFeedLinks(section);
        // The link block, with type 2, is added only when at least one link was built.
        if (!AppUtils.isEmpty(useLinks)) {
            ChannelSection channelSection3 = new ChannelSection(2);
            channelSection3.entries = useLinks;
            sections.add(channelSection3);
        }
    }

    /**
     * Header rows use section type 21, and the jump URL is stored in subtitle.
     */
    private static void addHeaderItem(ArrayList<ChannelSection> sections, String name, String title, String url) {
        ChannelSection channelSection = new ChannelSection(21);
        channelSection.headerTitle = name;
        channelSection.jumpTitle = title;
        channelSection.subtitle = url;
        sections.add(channelSection);
    }

    /**
     * Chooses the subclass by content type: 19 and 20 both give NewsItem with variant 1 or 2, and
     * 23 and 24 give the large and small OverlayTypeItem. Unlisted types such as 3 keep the
     * EmptyItem, so the result is never null.
     */
    private static FeedItem createFeedItem(RspPage.DataBean.SectionsBean.FeedsBean feed) {
        FeedItem feedItem = new EmptyItem();

        switch (feed.getContent_type()) {
            case 1:
                feedItem = new VideoItem(feed);
                break;
            case 2:
                feedItem = new OverlayFeedItem(feed);
                break;
            case 4:
                feedItem = new EpgSearchItem(feed);
                break;
            case 11:
                feedItem = new UrlFeedItem(feed);
                break;
            case 14:
                feedItem = new LinkItem(feed);
                break;
            case 19:
                feedItem = new NewsItem(feed, 1);
                break;
            case 20:
                feedItem = new NewsItem(feed, 2);
                break;
            case 23:
                feedItem = new OverlayTypeItem(feed, OverlayTypeItem.TYPE_LARGE);
                break;
            case 24:
                feedItem = new OverlayTypeItem(feed, OverlayTypeItem.TYPE_SMALL);
                break;
            case 25:
                feedItem = new PageFeedItem(feed);
                break;
            case 26:
                feedItem = new SimpleFeedItem(feed);
                break;
            case 28:
                feedItem = new PriceFeedItem(feed);
                break;
        }
        return feedItem;
    }


    /**
     * Series properties are parsed once and used for every episode that has none of its own. Each
     * episode gets the series id and a flag that is 1 only when the series has exactly one episode
     * in total. A null episode list throws NullPointerException.
     */
    public static ChannelSeries parseVideoDetail(RspVideoDetail rspVideoDetail) {
        List<PropertyItem> seriesProperties = parseProperties(rspVideoDetail);
        ChannelSeries channelSeries = new ChannelSeries();
        ArrayList<ChannelUrl> channelUrlLists = new ArrayList<>();
        for (RspVideoDetail.DataBean.EpisodesBean episode : rspVideoDetail.getData().getEpisodes()) {
            ChannelUrl episodeItem = createEpisodeItem(episode, rspVideoDetail.getData().getId(), seriesProperties, toFlag(rspVideoDetail.getData().getTotal_episode()));
            channelUrlLists.add(episodeItem);
        }
        channelSeries.channelUrlLists = channelUrlLists;
        return channelSeries;
    }

    private static List<PropertyItem> parseProperties(RspVideoDetail rspVideoDetail) {
        List<PropertyItem> seriesProperties = new ArrayList<>();
        // Null or empty properties give an empty list.
        if (rspVideoDetail.getData().getProperties() != null && rspVideoDetail.getData().getProperties().size() > 0) {
            for (RspVideoDetail.DataBean.PropertiesBean properties : rspVideoDetail.getData().getProperties()) {
                PropertyItem property = parseProperty(properties);
                seriesProperties.add(property);
            }

        }
        return seriesProperties;
    }

    /**
     * 获取剧集标签
     *
     * @param episodesBean 剧集内容
     * @return 剧集标签
     */
    private static List<PropertyItem> parseEpisodeProperties(RspVideoDetail.DataBean.EpisodesBean episodesBean) {
        List<PropertyItem> seriesProperties = new ArrayList<>();
        if (episodesBean.getProperties() != null && episodesBean.getProperties().size() > 0) {
            for (RspVideoDetail.DataBean.EpisodesBean.PropertiesBean properties : episodesBean.getProperties()) {
                PropertyItem property = parseEpisodeProperty(properties);
                seriesProperties.add(property);
            }
        }
        return seriesProperties;
    }

    private static ChannelUrl createEpisodeItem(RspVideoDetail.DataBean.EpisodesBean episodesBean, int quality, List<PropertyItem> seriesProperties, int flag) {
        ChannelUrl channelUrl = new ChannelUrl();
        // Values are copied from the episode as written, with the series id in quality and the
        // single-episode flag in priority. groupIndex is 1 for downloadable episodes and 0
        // otherwise.
        channelUrl.sourceType = episodesBean.getId();
        channelUrl.quality = quality;
        channelUrl.priority = flag;
        channelUrl.bitrate = episodesBean.getSort();
        channelUrl.name = episodesBean.getTitle();
        channelUrl.url = episodesBean.getNumber();
        channelUrl.groupIndex = episodesBean.isDownloadable() ? 1 : 0;
        channelUrl.lineIndex = episodesBean.getDuration();
        // Always a new list, so it is empty rather than null when the episode has no play URLs.
        channelUrl.tracks = new ArrayList<>();
        channelUrl.enabled = episodesBean.isVip_only();
        // Episodes without their own properties share the series list object itself, not a copy.
        if (episodesBean.getProperties() == null || episodesBean.getProperties().size() == 0) {
            channelUrl.segments = seriesProperties;
        } else {
            channelUrl.segments = parseEpisodeProperties(episodesBean);
        }
        if (episodesBean.getPlay_urls() != null && episodesBean.getPlay_urls().size() > 0) {
            for (RspVideoDetail.DataBean.EpisodesBean.PlayUrlsBean play_urls : episodesBean.getPlay_urls()) {
                SelectableItem track = parsePlayUrl(play_urls);
                channelUrl.tracks.add(track);
            }
        }
        return channelUrl;
    }

    /**
     * Joins tag names with "/". A null tag list throws here, and an empty one gives "".
     */
    private static PropertyItem parseProperty(RspVideoDetail.DataBean.PropertiesBean properties) {
        PropertyItem property = new PropertyItem();
        property.name = properties.getName();
        String tags = "";
        for (RspVideoDetail.DataBean.PropertiesBean.TagsBean tag : properties.getTags()) {
            tags += (tag.getName() + "/");
        }
        // For tags A and B the loop builds "A/B/", and cutting at the last slash gives "A/B"; with
        // no tags the string stays "".
        property.tagsText = tags.isEmpty() ? "" : tags.substring(0, tags.lastIndexOf("/"));
        return property;
    }

    /**
     * Same joining as parseProperty, with the same failure on null tags.
     */
    private static PropertyItem parseEpisodeProperty(RspVideoDetail.DataBean.EpisodesBean.PropertiesBean properties) {
        PropertyItem property = new PropertyItem();
        property.name = properties.getName();
        String tags = "";
        for (RspVideoDetail.DataBean.EpisodesBean.PropertiesBean.TagsBean tag : properties.getTags()) {
            tags += (tag.getName() + "/");
        }
        property.tagsText = tags.isEmpty() ? "" : tags.substring(0, tags.lastIndexOf("/"));
        return property;
    }

    private static SelectableItem parsePlayUrl(RspVideoDetail.DataBean.EpisodesBean.PlayUrlsBean play_urls) {
        SelectableItem selectableItem = new SelectableItem();
        // If the URL list is null or empty, the exception is swallowed and key, title and tags
        // stay unset, while quality, label, id and the VIP flag are still filled in below.
        try {
            // The first URL is used as both key and title; all URLs are kept as the CDN fail-over list.
            selectableItem.key = play_urls.getUrls().get(0);
            selectableItem.title = play_urls.getUrls().get(0);
            selectableItem.tags = new ArrayList<>(play_urls.getUrls());
        } catch (Exception e) {

        }
        selectableItem.quantity = play_urls.getQuality();
        // The url field holds the quality's display label, not an address.
        selectableItem.url = qualityLabel(play_urls.getQuality());

        selectableItem.position = play_urls.getId();
        selectableItem.checked = play_urls.isVip_only();
        return selectableItem;
    }

    public static String qualityLabel(int quality) {
        String qualityLabel;
        // default shares the case 1 branch, so any value other than 2, 3 or 4, such as 0 or 7,
        // gets the first quality label.
        switch (quality) {
            default:
            case 1:
                qualityLabel = ResourceUtils.getStringById(R.string.video_quality_1);
                break;
            case 2:
                qualityLabel = ResourceUtils.getStringById(R.string.video_quality_2);
                break;
            case 3:
                qualityLabel = ResourceUtils.getStringById(R.string.video_quality_3);
                break;
            case 4:
                qualityLabel = ResourceUtils.getStringById(R.string.video_quality_4);
                break;
        }
        return qualityLabel;
    }

    public static int toFlag(int seriesTotal) {
        int flag = 0;
        // Only a total of exactly 1 gives 1; 0, 12 or any other total gives 0.
        switch (seriesTotal) {
            case 1:
                flag = 1;
                break;
        }
        return flag;
    }

    /**
     * The album id is stored as duration, the album title as genre and the playlist id as bitrate,
     * while playUrl comes from the caller. The artist is the first tag of a property whose name
     * matches the Chinese literal for artist; if several such properties have tags, the last one
     * wins.
     */
    public static PlayEntity createMusicItem(RspMusicList.DataBean.MusicsBean musicsBean, String playUrl) {
        PlayEntity playEntity = new PlayEntity();
        playEntity.setId(musicsBean.getId());
        playEntity.setTitle(musicsBean.getTitle());
        playEntity.setAlbum(musicsBean.getUrl());
        playEntity.setCover(musicsBean.getThumb());
        playEntity.setBitrate(musicsBean.getPlaylist_id());
        playEntity.setUrl(playUrl);
        if (musicsBean.getAlbum() != null) {
            playEntity.setDuration(musicsBean.getAlbum().getId());
            playEntity.setGenre(musicsBean.getAlbum().getTitle());
        }
        if (musicsBean.getProperties() != null && !musicsBean.getProperties().isEmpty()) {
            for (RspMusicList.DataBean.MusicsBean.PropertiesBean propertiesBean : musicsBean.getProperties()) {
                if ("艺术家".equals(propertiesBean.getName())) {
                    if (propertiesBean.getTags() != null && !propertiesBean.getTags().isEmpty()) {
                        playEntity.setArtist(propertiesBean.getTags().get(0).getName());
                    }
                }
            }
        }
        return playEntity;
    }

    /**
     * Built like createMusicItem, except that bitrate is fixed at -3 and the play URL comes from
     * the description field.
     */
    public static PlayEntity createMusicItemDetail(RspMusic.DataBean playEntityDetail) {
        PlayEntity playEntity = new PlayEntity();
        playEntity.setId(playEntityDetail.getId());
        playEntity.setTitle(playEntityDetail.getTitle());
        playEntity.setAlbum(playEntityDetail.getUrl());
        playEntity.setCover(playEntityDetail.getThumb());
        playEntity.setBitrate(-3);
        playEntity.setUrl(playEntityDetail.getDescription());
        if (playEntityDetail.getAlbum() != null) {
            playEntity.setDuration(playEntityDetail.getAlbum().getId());
            playEntity.setGenre(playEntityDetail.getAlbum().getTitle());
        }
        if (playEntityDetail.getProperties() != null && !playEntityDetail.getProperties().isEmpty()) {
            for (RspMusic.DataBean.PropertiesBean propertiesBean : playEntityDetail.getProperties()) {
                if ("艺术家".equals(propertiesBean.getName())) {
                    if (propertiesBean.getTags() != null && !propertiesBean.getTags().isEmpty()) {
                        playEntity.setArtist(propertiesBean.getTags().get(0).getName());
                    }
                }
            }
        }
        return playEntity;
    }

    public static void addFeedSections(ArrayList<ChannelSection> sections, RspFeed rspFeed, int layoutType, int pagingIndex) {
        // Nothing is added for a null response or empty data. Rows are always built as paging
        // rows, so each one gets pagingIndex.
        if (rspFeed == null || AppUtils.isEmpty(rspFeed.getData())) return;
        addGridSection(sections, rspFeed.getData(), layoutType, true, pagingIndex);
    }
}
