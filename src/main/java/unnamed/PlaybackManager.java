/*
 * Decides what to play and which URL to use, as a lazily created singleton that listens on
 * EventBus. play posts a stop, checks Wi-Fi authorisation, remembers the channel and asks
 * VodRepository for its detail. The detail comes back as EVENT_GET_VOD_DETAIL, is copied into the
 * current channel and expanded into one child channel per line. The chosen definition is then
 * published as KEY_UPDATE_CHANNEL. On player errors it tries the next CDN URL of the same
 * definition, then untried definitions tracked in triedDefinitionIds.
 */
package unnamed;

import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspVideoDetail;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlaybackManager {
    /**
     * One child entry per line of the last detail response, rebuilt by buildEpisodes.
     */
    private ArrayList<ChannelPlaylistInfo> channelList;
    private ChannelPlaylistInfo currentChannel;
    private ChannelVideoInfo currentPlayInfo;
    private long lastUpdateTime = 0;
    private static PlaybackManager instance;
    /**
     * position values of the definitions already attempted. Cleared when a new detail arrives and
     * when the user selects a definition.
     */
    private List<Integer> triedDefinitionIds = new ArrayList<>();
    private VodRepository repository;

    /**
     * Created on the first call. The constructor registers it on EventBus, so it receives events
     * from then on.
     */
    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    private PlaybackManager() {
        EventBusHelper.registerEventBus(this);
        repository = new VodRepository();
    }

    public void play(ChannelPlaylistInfo channelInfo) {
        if (channelInfo != null) {
            //播放即代表前面的停止掉
            EventBus.getDefault().post(
                    new EventMessage("EVENT_PLAYER_STOP"));
            if (!CustomWifiManager.getInstance().isAuthed()) {
                EventBus.getDefault().post(new WifiDialogEvent(4));
                return;
            }
            currentChannel = channelInfo;

            // playType 2 requests by videoId with content type 2; any other type requests by
            // showId with type 1.
            if (channelInfo.playType == 2) {
                repository.requestContentDetail(channelInfo.videoId, 2);
            } else {
                repository.requestContentDetail(channelInfo.showId, 1);
            }
        }
    }

    public ChannelVideoInfo getPlayInfo() {
        return currentPlayInfo;
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "EVENT_GET_VOD_DETAIL": {
                handleVodDetail((RspVideoDetail) event.data);
                break;
            }
            case "EVENT_GET_DEFINITION": {
                sendDefinitionList();
                break;
            }
            case "EVENT_SELECT_DEFINITION": {
                selectDefinition((SelectableItem) event.data);
                break;
            }
            case "EVENT_PLAYER_ERROR": {
                onPlayerError();
                break;
            }
            case "EVENT_SWITCH_URL": {
                selectDefinition((SelectableItem) event.data);
                break;
            }
            case "EVENT_SWITCH_CHANNEL": {
                play((ChannelPlaylistInfo) event.data);
                break;
            }
        }
    }

    /**
     * 请求视频或者节目的详情成功时回调
     */
    private void handleVodDetail(RspVideoDetail resp) {
        // For a show request, a response whose id differs from the current show is dropped. Video
        // requests accept any response.
        if (currentChannel.playType == 1 && currentChannel.showId != resp.getData().getId()) {
            return;
        }
        currentChannel.showId = resp.getData().getId();
        currentChannel.showName = resp.getData().getTitle();
        // Once a detail arrives the channel is treated as a show, so later responses are checked
        // against its show id.
        currentChannel.playType = 1;
        currentChannel.isVipOnly = resp.getData().isVip_only();

        currentChannel.count = ContentParser.toFlag(resp.getData().getTotal_episode());
        currentChannel.startIndex = resp.getData().getTotal_episode();
        currentChannel.endIndex = resp.getData().getCurrent_episode();

        ChannelSeries series = ContentParser.parseVideoDetail(resp);
        currentChannel.label = resp.getData().getThumb_x();
        currentChannel.url = resp.getData().getThumb_y();
        buildEpisodes(currentChannel, (ArrayList) series.channelUrlLists);
        // currentChannel and currentPlayInfo become the same object, so later changes through
        // currentPlayInfo also change the channel.
        currentPlayInfo = currentChannel;
        triedDefinitionIds.clear();
        // Starts from the first definition of the line that buildEpisodes adopted. playDefinition
        // moves on if that definition has no URL.
        playDefinition(currentPlayInfo.episodes.get(0));
        EventBus.getDefault().post(
                new EventMessage("KEY_UPDATE_CH",
                        currentPlayInfo));
    }

    /**
     * 根据线路列表生成子频道列表，并确定当前播放的线路
     */
    private void buildEpisodes(ChannelPlaylistInfo info, ArrayList<ChannelUrl> lists) {
        int size = lists.size();
        // A channel with no current line gets an empty ChannelUrl, so the sourceType comparison
        // below has an object to read.
        if (info.currentUrl == null) {
            info.currentUrl = new ChannelUrl();
        }
        info.urlLists = lists;
        channelList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ChannelUrl url = lists.get(i);
            ChannelPlaylistInfo childInfo = new ChannelPlaylistInfo();
            childInfo.showId = info.showId;
            childInfo.showName = info.showName;
            childInfo.playType = info.playType;
            childInfo.videoId = url.sourceType;
            childInfo.videoName = url.name;
            childInfo.label = info.label;
            childInfo.count = info.count;
            childInfo.index = url.groupIndex;
            childInfo.currentUrl = url;
            childInfo.urlLists = info.urlLists;
            // Each child copies show data from the parent, shares its urlLists, and takes tracks,
            // segments and the enabled flag from its own line.
            childInfo.episodes = url.tracks;
            childInfo.playlist = url.segments;
            childInfo.isVipOnly = url.enabled;

            channelList.add(childInfo);

            // The parent adopts a matching line only while it has no definition with a key. Once
            // chooseDefaultUrl gives it one with a non-empty key, later lines are skipped.
            if (info.detail == null || TextUtils.isEmpty(info.detail.key)) {
                if (info.currentUrl.sourceType == url.sourceType) {
                    info.isEnc = url.mode;
                    info.playlist = url.segments;
                    info.videoName = url.name;
                    info.videoId = url.sourceType;
                    info.isVipOnly = url.enabled;
                    chooseDefaultUrl(info, url.tracks);

                    info.episodes = url.tracks;
                }
            }
        }

        // 没有可用的播放地址时，默认使用第一条线路
        if (TextUtils.isEmpty(info.videoUrl)) {
            // When no line was adopted, videoUrl is still empty and the first line is used. An
            // empty list changes only urlLists and currentUrl.
            if (lists.size() > 0) {
                ChannelUrl url = lists.get(0);
                info.isEnc = url.mode;
                info.playlist = url.segments;
                info.videoId = url.sourceType;
                info.videoName = url.name;
                info.isVipOnly = url.enabled;
                chooseDefaultUrl(info, url.tracks);

                info.episodes = url.tracks;
            }
        }

    }

    /**
     * 选择默认清晰度：优先使用上次选择的清晰度，否则使用第一个
     */
    private void chooseDefaultUrl(ChannelPlaylistInfo info, ArrayList<SelectableItem> episodes) {
        // The stored choice is keyed per show as "vod" plus showId, e.g. show 12 reads "vod12".
        // The loop stops at the first definition whose quantity matches.
        int selected = SharedPreferencesUtils.getVodDefinition("vod" + info.showId);
        boolean isDefinitionFound = false;
        for (SelectableItem item : episodes) {
            if (item.quantity == selected) { // 使用上次选择清晰度
                info.detail = item;
                info.videoUrl = item.key;
                isDefinitionFound = true;
                break;
            }
        }

        // The fallback saves the first definition's quantity, so the next visit to this show
        // prefers it. The list must not be empty, because get(0) throws on an empty list.
        if (!isDefinitionFound) {
            //没有找到，就使用第一个
            info.detail = episodes.get(0);
            info.videoUrl = episodes.get(0).key;
            SharedPreferencesUtils.saveVodDefinition("vod" + info.showId, episodes.get(0).quantity);
        }

    }

    /**
     * 播放失败，优先选择同一清晰度的其他CDN链接，如果没有可用则切换到未尝试过的其他清晰度，都不可用时才提示视频无法播放
     */
    private void onPlayerError() {
        if (currentPlayInfo == null || currentPlayInfo.episodes == null) {
            ToastUtils.showToast(R.string.play_error);
            return;
        }
        // detail and videoUrl are set together by applyPlayable or chooseDefaultUrl, so videoUrl
        // belongs to this definition.
        SelectableItem item = currentPlayInfo.detail; // 找出当前清晰度
        String url = nextUrlAfter(currentPlayInfo.videoUrl, item);
        if (TextUtils.isEmpty(url)) {
            // 切换清晰度
            item = nextDefinition();
        } else {
            // 切换CDN
            item.key = url;
        }
        // item is null when no untried playable definition is left; applyPlayable then only shows
        // the error toast.
        applyPlayable(item);
    }

    /**
     * 寻找失败的CDN的下一个CDN链接
     *
     * @return 下一个CDN链接
     */
    private String nextUrlAfter(String videoUrl, SelectableItem item) {
        // With tags [a, b, c]: current b returns c, and current c runs off the end and returns
        // null. A current URL not in the list returns a, restarting the rotation.
        if (!AppUtils.isEmpty(item.tags)) {
            boolean found = false;
            for (String url : item.tags) {
                if (found) {
                    return url;
                }
                found = TextUtils.equals(videoUrl, url);
            }
            return found ? null : item.tags.get(0);
        }
        return null;
    }

    /**
     * 完全播放失败，切换清晰度
     *
     * @return 下一个清晰度
     */
    private SelectableItem nextDefinition() {
        // Each untried definition visited is marked tried, even when it is unplayable, so it is
        // not offered again until the list is cleared.
        if (hasUntriedDefinition()) {
            for (SelectableItem item : currentPlayInfo.episodes) {
                if (!triedDefinitionIds.contains(item.position)) { // 失败过的清晰度不再选择
                    triedDefinitionIds.add(item.position);
                    if (isPlayable(item)) {
                        return item;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Compares counts only, so duplicate positions can skew the result.
     */
    private boolean hasUntriedDefinition() {
        return currentPlayInfo.episodes.size() > triedDefinitionIds.size();

    }

    private void selectDefinition(SelectableItem item) {
        // A user choice starts fresh: earlier failures no longer exclude any definition, and
        // startTime is reset to -1.
        triedDefinitionIds.clear();
        currentPlayInfo.startTime = -1;
        playDefinition(item);
    }

    private void sendDefinitionList() {
        EventBus.getDefault().post(
                new EventMessage("EVENT_SEND_DEFINITION",
                        currentPlayInfo)

        );
    }

    private void playDefinition(SelectableItem item) {
        // An unplayable choice falls back to the next untried playable definition. If there is
        // none, it falls back to null and the error toast.
        if (!isPlayable(item)) {
            item = nextDefinition();
        }
        applyPlayable(item);

    }

    private void notifyChannelUpdated() {
        EventBus.getDefault().post(
                new EventMessage("KEY_UPDATE_CHANNEL",
                        currentPlayInfo));
    }

    private SelectableItem fillPlayableUrl(SelectableItem item) {
        // A playable item with no key gets category, or else its first tag. isPlayable guarantees
        // tags is non-empty whenever key is empty.
        if (isPlayable(item)) {
            if (TextUtils.isEmpty(item.key)) {
                if (!TextUtils.isEmpty(item.category)) {
                    item.key = item.category;
                } else {
                    item.key = item.tags.get(0);
                }
            }
        }
        return item;
    }

    private void applyPlayable(SelectableItem item) {
        if (item == null) {
            ToastUtils.showToast(R.string.play_error);
        } else {
            item = fillPlayableUrl(item);
            // detail, videoUrl and level change together before KEY_UPDATE_CHANNEL. PlayViewModel
            // handles that event by saving the old progress and applying this entry.
            currentPlayInfo.detail = item;
            currentPlayInfo.videoUrl = item.key;
            currentPlayInfo.level = item.quantity;
            notifyChannelUpdated();
        }
    }

    private boolean isPlayable(SelectableItem item) {
        // Playable means non-null with either a direct key or at least one tag URL.
        return !AppUtils.isNull(item) && (!TextUtils.isEmpty(item.key) || !AppUtils.isEmpty(item.tags));
    }

    public ArrayList<ChannelPlaylistInfo> getChannelList() {
        // Before any detail has arrived, a new empty list is returned on each call and is not
        // stored.
        return channelList == null ? new ArrayList<ChannelPlaylistInfo>() : channelList;
    }

    public int getCurrentVideoId() {
        ChannelVideoInfo playInfo = getPlayInfo();
        // 0 is returned when there is no current video.
        return playInfo != null ? playInfo.videoId : 0;
    }

    public void replay() {
        // currentPlayInfo must be a ChannelPlaylistInfo for the cast. When it is null, play does
        // nothing.
        play((ChannelPlaylistInfo) currentPlayInfo);
    }

    public void setPlayInfo(ChannelVideoInfo playInfo) {
        this.currentPlayInfo = playInfo;
    }
}
