/*
 * Starts playback by building a ChannelVideoInfo and passing it to
 * SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck. playVideo maps playType
 * 4 to ChannelEpgInfo and 1 to ChannelPlaylistInfo, and shows a toast and stops for any other
 * value. judgeAndPlay then routes each kind. Playlist entries ask DbBizService for an episode
 * video id and may go through playLinkedVideo, which fetches the episode channel and fills in the
 * info. EPG entries are rebuilt as playType 2 entries played by video id. Every database path, on
 * result or on error, ends in one playWithNetworkCheck call.
 */
package unnamed;

import android.content.Context;

import com.seltara.crhtv.R;
import com.selnofen.SelnoFenTvApplication;

public class VideoPlayLauncher {
    public static void playVideo(final Context context, int showId, int playType, final String source, final int adSource) {
        // The initial plain ChannelVideoInfo is replaced in both branches that continue.
        ChannelVideoInfo showInfo = new ChannelVideoInfo();
        if (playType == 4) {
            showInfo = new ChannelEpgInfo();
        } else if (playType == 1) {
            showInfo = new ChannelPlaylistInfo();
        } else {
            ToastUtils.showToast(R.string.play_type_error);
            return;
        }

        showInfo.showId = showId;
        showInfo.playType = playType;

        judgeAndPlay(context, showInfo, source, adSource);
    }

    public static void playVideoById(Context context, int id) {
        final ChannelVideoInfo showInfo = new ChannelPlaylistInfo();
        // playType 2 plays by videoId, the same form judgeAndPlay builds for EPG entries; the
        // source is passed as "".
        showInfo.playType = 2;
        showInfo.videoId = id;
        SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck(context, showInfo, "");
    }

    /**
     * A ChannelVideoInfo that is neither a ChannelPlaylistInfo nor a ChannelEpgInfo matches no
     * branch, and nothing plays.
     */
    public static void judgeAndPlay(final Context context, final ChannelVideoInfo showInfo, final String source, final int adSource) {

        if (showInfo instanceof ChannelPlaylistInfo) {

            LogUtils.d("LinkVideoMemoryUtil", "judgeVideoAndPlay! " + showInfo.playType + ", " + showInfo.videoId);

            // Lookup is asynchronous; a result of 0 or a database error falls back to playing
            // directly.
            DbBizService.getInstance().getEpisodeVideoId(showInfo.showId, new DbCallback<Integer>() {
                @Override
                public void onResult(Integer videoId, PayloadItem result) {
                    // The returned id itself is not passed on; playLinkedVideo looks the episode
                    // up again by showId.
                    if (videoId != 0) {
                        playLinkedVideo(context, (ChannelPlaylistInfo) showInfo, source, adSource);
                    } else {
                        SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck(context, showInfo, source);
                    }
                }

                @Override
                public void onError(String errMsg, PayloadItem errCode) {
                    SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck(context, showInfo, source);
                }
            });
        } else if (showInfo instanceof ChannelEpgInfo) {
            // For EPG entries the show id doubles as the video id; the player plays them by video id.
            ChannelPlaylistInfo info = new ChannelPlaylistInfo();
            info.playType = 2;
            info.videoId = showInfo.showId;
            info.videoName = showInfo.videoName;
            SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck(context, info, source);
        }
    }

    /**
     * Fills videoId, currentUrl (with sourceType set to the fetched videoId) and videoName only
     * when the caller left videoId at 0, so an id the caller set is kept; showId is always
     * replaced by the fetched channel's. On error the info is played unchanged.
     */
    private static void playLinkedVideo(final Context context, final ChannelPlaylistInfo info, final String source, int adSource) {
        DbBizService.getInstance().getEpisodeChannel(info.showId, new DbCallback<ChannelVideoInfo>() {
            @Override
            public void onResult(ChannelVideoInfo data, PayloadItem result) {
                if (info.videoId == 0) {
                    info.videoId = data.videoId;
                    info.currentUrl = new ChannelUrl();
                    info.currentUrl.sourceType = data.videoId;
                    info.videoName = data.videoName;
                }
                info.showId = data.showId;
                SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck(context, info, source);
            }

            @Override
            public void onError(String errMsg, PayloadItem errCode) {
                SelnoFenTvApplication.snapshotActivityListeners().playWithNetworkCheck(context, info, source);
            }
        });
    }
}
