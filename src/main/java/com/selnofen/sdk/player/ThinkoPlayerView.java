/*
 * A RelativeLayout that stacks a media player view, a centred spinner, a loading overlay and, once
 * playback is prepared, a control overlay, and plays the URL of a ChannelInfo while sending
 * analytics events. setChannelInfo fixes the play type and a video flag. Playback goes
 * startPlayback → startP2pPlay → playSelectedUrl → playUrl, which starts the player, records
 * traffic and timing baselines and reports the stop of the previous session. The player calls back
 * onPrepared and onError: both report a play result, and onPrepared posts message 0 to
 * eventHandler, which swaps the loading overlay for the controls. The play and report methods
 * share seekUrl, playType, adEvent, seekEvent and the timing fields.
 */
package com.selnofen.sdk.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selnofen.abs.media.AbsractPlayerView;
import com.selnofen.abs.media.ThinkoPlayerListener;
import com.selnofen.media.ThinkoPlayerLoadingView;
import com.selnofen.sdk.abs.media.ThinkoPlayerCtrlView;
import com.selnofen.types.ChannelInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtils;
import unnamed.AnalyticsBase;
import unnamed.AnalyticsFacade;
import unnamed.EventMessage;
import unnamed.TimeUtils;

public class ThinkoPlayerView extends RelativeLayout implements AbsractPlayerView.OnCompletionListener, AbsractPlayerView.OnErrorListener, AbsractPlayerView.OnInfoListener, AbsractPlayerView.OnPreparedListener {

    /**
     * Only typeVod is used in branches here; other checks compare playType against the literals 4
     * and 1 directly.
     */
    private final int typeNone = 0, typeVod = 1, typeLive = 2, typeAd = 5, typeSeek = 10;
    /**
     * Copied from channelInfo.playType; until setChannelInfo runs it stays 0, so every VOD-only
     * path (seek, position, saved position) is skipped.
     */
    private int playType;

    private AbsractPlayerView player;
    private ThinkoPlayerListener playerListener;
    private ProgressBar progressBar;
    private ChannelInfo channelInfo;

    /**
     * Keys are videoName concatenated with videoId; see setSeekPosition.
     */
    private SharedPreferences seekPrefs;

    private ThinkoPlayerCtrlView controlView;
    private ThinkoPlayerLoadingView loadingView;

    private String videoFlagPrefix = "vv";
    private PlayStats session;
    private boolean isLoading = false;
    private boolean isAutoPlay = true;
    private boolean isPlaying = false;
    /**
     * Counts buffering starts reported after prepare; reportPlayStop resets it to 0.
     */
    private int bufferCount = 0;
    private int lagCount = 0;

    /**
     * When errorCodes is non-empty, putCdnErrors serialises this list together with cdnErrorIps
     * into the cdn_error field of Play_Error.
     */
    private ArrayList<Integer> errorCodes = new ArrayList<Integer>();
    private HashMap<String, Integer> cdnErrorIps = new HashMap<>();
    /**
     * playUrl seeks to this field for VOD, not to the seekPos argument passed through
     * startPlayback and startP2pPlay.
     */
    private int seekPosition = 0;
    private int seekCount = 0;

    /**
     * One-shot override URL: setSeekChannelUrl sets it, and playSelectedUrl or handler message 10
     * plays it and clears it, so the next start falls back to channelInfo.videoUrl.
     */
    private String seekUrl;

    private Calendar stopTime;
    /**
     * Date-time string taken in playUrl; reportPlayResult measures the "length" field from it.
     */
    private String startStamp;

    /**
     * -1 until the first layout pass, then 0 for portrait or 1 for landscape.
     */
    private int orientation = -1;
    /**
     * Byte count of the app's uid taken right after player.start(); getNetworkTraffic subtracts it
     * to get traffic for this session.
     */
    private long trafficBase;
    private Context context;
    public boolean adPlaying = false;
    private boolean isReleased = false;
    /**
     * requestTime is set in playUrl and responseTime in reportPlayResult, so their difference is
     * the time to prepare or fail, in milliseconds.
     */
    private long requestTime;
    private long responseTime;
    /**
     * When non-empty, reportPlayStop reports ad events and getAnalyticsMap leaves out the url.
     */
    private String adEvent = "";

    private String seekEvent = "";
    /**
     * A value above 0 makes playUrl report a seek stop, and reportPlayStop sends it as taget_time.
     */
    private int targetTime = 0;
    private String playingUrl;
    Handler layoutHandler = new Handler();
    private boolean statusFlag = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so player
     * callbacks hand UI changes over to that thread.
     */
    Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by onPrepared. Setting isPlaying here means buffering counts in onInfo
                // begin only after the first prepare.
                case 0:
                    hideLoadingView();
                    showControlView();
                    if (controlView != null) {
                        controlView.setVisibility(View.VISIBLE);
                    }
                    isPlaying = true;
                    progressBar.setVisibility(View.GONE);
                    break;
                // Removes only the loading overlay and leaves the spinner and the controls as they
                // are.
                case 5:
                    if (loadingView != null) {
                        removeView(loadingView);
                    }
                    break;
                case 10:
                    // Clearing seekUrl after the call keeps the override from being replayed by a
                    // later playSelectedUrl.
                    playUrl(seekUrl);
                    seekUrl = "";
                    break;
                // Message 1 from onCompletion lands here and does nothing.
                default:
                    break;
            }
        }
    };

    public ThinkoPlayerView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must come before initPlayerView, which builds its child views from this field.
        this.context = context;
        initPlayerView();
        // onAttachedToWindow checks isRegistered before registering again, because EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        seekPrefs = context.getSharedPreferences("VOD_SEEKPOS", Context.MODE_PRIVATE);
        session = new PlayStats();
    }

    public ThinkoPlayerView(Context context) {
        this(context, null);
    }

    public ThinkoPlayerView(Context context, AttributeSet attrs) {
        // A defStyle of -1 is passed on to the three-argument constructor.
        this(context, attrs, -1);
    }

    private void initPlayerView() {
        LogUtils.d("ThinkoPlayerView", "[initPlayerView]");
        controlView = new ThinkoPlayerCtrlView(context);
        loadingView = new ThinkoPlayerLoadingView(context);

        // Children are added in z-order: player at the bottom, then spinner, then the full-size
        // loading overlay; showControlView later puts the controls on top.
        player = new IjkPlayerView(context);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);

        LayoutParams preLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(player, preLP);

        progressBar = new ProgressBar(context);
        LayoutParams progressLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressLp.addRule(CENTER_IN_PARENT);
        addView(progressBar, progressLp);
        progressBar.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        observeOrientation();
    }

    public void setPlayerListener(ThinkoPlayerListener listener) {
        // The listener goes to the player when there is one, and is kept here as well.
        if (player != null)
            player.setPlayerListener(listener);
        this.playerListener = listener;
    }

    public void setMediaCtrlView(ThinkoPlayerCtrlView mediaCtrlView) {
        // A null argument keeps the default control view; the replacement is attached the next
        // time showControlView runs.
        if (mediaCtrlView != null) {
            controlView = mediaCtrlView;
        }
    }

    public void setLoadingView(View v) {
        if (loadingView != null) {
            // v goes inside the loading overlay, so it disappears when the overlay is removed on
            // prepare.
            loadingView.addView(v);
        }
    }

    /**
     * Only VOD returns the player's position; without a channel, or for any other type (including
     * the empty type-4 branch), the result is 0.
     */
    public int getCurrentPosition() {
        if (channelInfo != null) {
            if (playType == typeVod) {
                return player.getCurrentPosition();
            } else if (playType == 4) {

            }
        }
        return 0;
    }

    public void setChannelInfo(final ChannelInfo channel) {
        if (channel != null) {
            this.channelInfo = channel;
            playType = channelInfo.playType;
            Log.i("isAdVideoPlaying", "setChannelInfo! set mPlayType = " + playType);

            // Fills in a flag only when it is empty, so every analytics event for this channel
            // shares one videoflag; the ChannelInfo passed in is changed in place.
            if (TextUtils.isEmpty(channelInfo.videoFlag)) {
                channelInfo.videoFlag = getVideFlag();
            }
        }
    }

    private void observeOrientation() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = ThinkoPlayerView.this.getWidth();
                int height = ThinkoPlayerView.this.getHeight();
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                int w = dm.widthPixels;
                int h = dm.heightPixels;
                // 0 = portrait, 1 = landscape
                if (w < h && orientation != 0) {
                    orientation = 0;
                } else if (w > h && orientation != 1) {
                    orientation = 1;
                }
            }
        });
    }

    public String getChannelUrl() {
        // Precondition: setChannelInfo must have run, since channelInfo is otherwise null.
        return channelInfo.videoUrl;
    }

    public void setSeekChannelUrl(String url) {
        LogUtils.v("ThinkoPlayerView", "setChannelUrl");
        // Ignored before setChannelInfo; otherwise the new URL replaces videoUrl and is also
        // queued as the one-shot seekUrl.
        if (channelInfo != null) {
            channelInfo.videoUrl = url;
            seekUrl = url;
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread whatever the method name
     * says.
     */
    @Subscribe
    public void onEventMainThread(EventMessage message) {
        handleEvent(message);
    }

    private void handleEvent(EventMessage eventMessage) {
    }

    private void stopAdStats() {
        // Clearing adEvent means reportPlayStop takes the seek branch if seekEvent is already set,
        // and the plain View/player_stop branch otherwise.
        adEvent = "";
        reportPlayStop();
    }

    private void stopSeekStats() {
        // reportPlayStop checks adEvent first, so this seek branch is used only when adEvent is
        // empty.
        seekEvent = "seek_view";
        reportPlayStop();
    }

    private void startPlayback(final String contentUrl, final int seekPosition) {
        clearSession();
        startP2pPlay(contentUrl, seekPosition);
    }

    private void clearSession() {
    }

    private void startP2pPlay(final String url, final int seekPos) {
        LogUtils.d("ThinkoPlayerView", "createP2pModuleWH");

        if (url.startsWith("p2p://")) {
            String vurl = url.substring(6);
            if (TextUtils.isEmpty(seekUrl)) {
                StringBuilder sb = new StringBuilder();
                sb.append("startplay").append(" id ").append(vurl).append("time").append(seekPos);
                LogUtils.d("ThinkoPlayerView", sb.toString());
            }
        } else {
            playSelectedUrl();
        }
    }

    private void playSelectedUrl() {
        // seekUrl takes priority over channelInfo.videoUrl; the fallback requires channelInfo to
        // be set.
        if (!TextUtils.isEmpty(seekUrl)) {
            playUrl(seekUrl);
            seekUrl = "";
        } else {
            playUrl(channelInfo.videoUrl);
        }
    }

    private void playUrl(final String url) {
        // url must be non-null here, since contains is called before the empty check below.
        if (!url.contains("storage")) {
            EventBus.getDefault().post(new EventMessage<>("EVENT_PLAY_NET_URL"));
        }
        LogUtils.i("ThinkoPlayerView", new StringBuilder().append("[play] url:").append(url).toString());
        this.playingUrl = url;

        if (player != null && !TextUtils.isEmpty(url)) {
            EventBus.getDefault().post(new EventMessage<>(1048581));

            if (controlView != null) {
                controlView.setPlayer(player);
            }

            // Order: load the URL, seek (VOD only), start, then take the traffic baseline.
            player.play(url);

            if (playType == typeVod) {
                LogUtils.i("ThinkoPlayerView", "[play] seekTo:" + seekPosition);
                player.seekTo(seekPosition);
            }

            player.start();
            trafficBase = getDataTraffic();
        }

        // This stop report and the timestamps below run even when url is empty and the player was
        // not started.
        if (targetTime > 0) {
            stopSeekStats();
        } else {
            stopAdStats();
        }

        // Reset so that buffering during startup is not counted until message 0 sets it again.
        isPlaying = false;
        startStamp = TimeUtils.currentDateTime();
        requestTime = System.currentTimeMillis();
    }

    public void setUserAgent(String userAgent) {
        if (player != null) {
            player.setUserAgent(userAgent);
        }
    }

    public void setLastPos(int pos) {
        if (player != null) {
            player.setLastPos(pos);
        }
    }

    @Override
    public void onPrepared() {
        LogUtils.i("ThinkoPlayerView", "onPrepared");
        // Reporting runs on the callback thread; only the UI changes are posted to the handler.
        reportPlayResult("1");
        eventHandler.sendEmptyMessage(0);
    }

    @Override
    public void onCompletion() {
        eventHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(int what, int extra) {
        LogUtils.i("ThinkoPlayerView", "onError:extra " + extra + "what " + what);
        // Sends Play_Error, then play_consume with c_success 0, which in turn sends play_error;
        // isPlaying is left unchanged.
        reportError(String.valueOf(what), String.valueOf(extra));
        reportPlayResult("0");
    }

    @Override
    public void onInfo(int what, int extra) {
        // 701: buffering started
        if (what == 701 && isPlaying) {
            bufferCount++;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, so this only matters after a detach has
        // unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After a detach, event messages stop arriving until the view is attached again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            removeView(loadingView);
        }
    }

    private void showControlView() {
        if (controlView != null) {
            // Attaches only once; adding a view that already has a parent would throw
            // IllegalStateException.
            if (controlView.getParent() == null) {
                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                addView(controlView, lp);
            }
        }
    }

    /**
     * The flag is the current timestamp followed by TimeUtils.getIdSuffix().
     */
    private static String getVideFlag() {
        StringBuffer sd = new StringBuffer();
        sd.append(TimeUtils.currentTimestamp()).append(TimeUtils.getIdSuffix());
        return sd.toString();
    }

    class PlayStats {
        private long lastTraffic = 0L;
        private long lastTime = 0L;
        private String baseUrl = "http://cdn.example/video/";
    }

    private void reportPlayStop() {
        // Does nothing before setChannelInfo. Precedence is adEvent, then seekEvent, then plain;
        // e.g. adEvent "" and seekEvent "seek_view" send seek_view with taget_time, then seek_stop
        // tagged with videoFlag.
        if (channelInfo != null) {
            String event = "View";
            HashMap<String, String> topicMap = getAnalyticsMap();
            if (!TextUtils.isEmpty(adEvent)) {
                event = adEvent;
                AnalyticsFacade.sendEvent(context, event, topicMap);
                String sotpEvent = "ad_stop";
                AnalyticsFacade.sendEventWithUrl(context, sotpEvent, topicMap, channelInfo.videoFlag);
            } else if (!TextUtils.isEmpty(seekEvent)) {
                event = seekEvent;
                topicMap.put("taget_time", "" + targetTime);
                AnalyticsFacade.sendEvent(context, event, topicMap);
                String sotpEvent = "seek_stop";
                AnalyticsFacade.sendEventWithUrl(context, sotpEvent, topicMap, channelInfo.videoFlag);
            } else {
                AnalyticsFacade.sendEvent(context, event, topicMap);
                String sotpEvent = "player_stop";
                AnalyticsFacade.sendEventWithUrl(context, sotpEvent, topicMap, channelInfo.videoFlag);
            }
            stopTime = Calendar.getInstance();
            // Buffer and lag counts are per session and start again from zero after each stop
            // report.
            bufferCount = 0;
            lagCount = 0;
        }
    }

    private String getNetworkTraffic() {
        DecimalFormat df = new DecimalFormat("0.00");
        long currentTraffic = getDataTraffic();
        // Bytes to megabytes, e.g. 3,145,728 bytes since the baseline gives "3.00"; DecimalFormat
        // uses the default locale, so the decimal separator may be a comma.
        float t = (currentTraffic - trafficBase) / 1024.0F / 1024.0F;
        return df.format(t);
    }


    public void reportPlayResult(String success) {
        // Does nothing before setChannelInfo; "length" is sent only when playUrl has set
        // startStamp.
        if (channelInfo != null) {
            String endTime = TimeUtils.currentDateTime();
            responseTime = System.currentTimeMillis();
            String event = "play_consume";
            HashMap<String, String> topicMap = getAnalyticsMap();
            if (!TextUtils.isEmpty(startStamp)) {
                topicMap.put("length", TimeUtils.diffSeconds(startStamp, endTime));
            }
            topicMap.put("c_success", success);
            AnalyticsFacade.sendEvent(context, event, topicMap);
            // Any value other than "1" is treated as failure.
            if ("1".equals(success)) {
                reportPlayStart();
            } else {
                reportPlayError();
            }
        }
    }

    /**
     * Runs even without a channel, in which case the map holds only mediaplayer plus the error
     * codes.
     */
    public void reportError(String what, String extra) {
        String event = "Play_Error";
        HashMap<String, String> topicMap = getAnalyticsMap();
        topicMap.put("error_code_what", what);
        topicMap.put("error_code_extra", extra);
        if (errorCodes != null && errorCodes.size() > 0) {
            putCdnErrors(topicMap);
        }
        AnalyticsFacade.sendEvent(context, event, topicMap);
    }

    private void putCdnErrors(HashMap<String, String> topicMap) {
        // Produces {"codes":[...],"ips":[{"num":n,"ip":"..."}]}; ips follow HashMap order, and on
        // a JSONException the partly filled object is still stored.
        JSONObject object = new JSONObject();
        try {
            JSONArray codeArray = new JSONArray();
            for (int i = 0; i < errorCodes.size(); i++) {
                codeArray.put(errorCodes.get(i));
            }
            JSONArray ipArray = new JSONArray();
            for (Object key : cdnErrorIps.keySet()) {
                String ip = key.toString();
                int num = cdnErrorIps.get(ip);
                JSONObject ipJson = new JSONObject();
                ipJson.put("num", num);
                ipJson.put("ip", ip);
                ipArray.put(ipJson);
            }
            object.put("codes", codeArray);
            object.put("ips", ipArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        topicMap.put("cdn_error", object.toString());
    }


    private HashMap<String, String> getAnalyticsMap() {
        HashMap<String, String> topicMap = new HashMap<String, String>();
        // On a NullPointerException the entries added so far are kept and the method still returns
        // the map.
        try {
            if (channelInfo != null) {
                topicMap.put("videoid", String.valueOf(channelInfo.videoId));
                if (!TextUtils.isEmpty(channelInfo.videoName)) {
                    topicMap.put("videoname", channelInfo.videoName);
                }
                topicMap.put("videotype", String.valueOf(playType));

                topicMap.put("videoflag", channelInfo.videoFlag);
                topicMap.put("showid", String.valueOf(channelInfo.showId));
                if (!TextUtils.isEmpty(channelInfo.showName)) {
                    topicMap.put("showname", channelInfo.showName);
                }

                // The url is left out while an ad event is set, so ad reports do not carry the
                // content URL.
                if (TextUtils.isEmpty(adEvent) && !TextUtils.isEmpty(channelInfo.videoUrl)) {
                    topicMap.put("url", channelInfo.videoUrl);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        topicMap.put("mediaplayer", "ijkplayer");

        return topicMap;
    }

    private String getCDN() {
        String cdn = "";
        if (playType == 1 && channelInfo.isP2p != 1 && !TextUtils.isEmpty(playingUrl)) {
            cdn = Uri.parse(playingUrl).getHost();
        }
        return cdn == null ? "" : cdn;
    }

    private long getDataTraffic() { // 当前应用 uid 累计收发的字节数
        long total = 0;
        PackageManager pm = context.getPackageManager();
        try {
            // TrafficStats returns UNSUPPORTED (-1) on devices without per-uid stats, which makes
            // the sum negative; a failed lookup gives 0 instead.
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 1);
            long rx = TrafficStats.getUidRxBytes(ai.uid);
            long tx = TrafficStats.getUidTxBytes(ai.uid);
            total = rx + tx;
        } catch (Exception e) {
            e.printStackTrace();
            total = 0L;
        }
        return total;
    }

    private void setSeekPosition(int position) {
        // Writes only for VOD with a channel; otherwise apply commits an empty edit. A null
        // videoName with videoId 12 gives the key "null12".
        SharedPreferences.Editor editor = seekPrefs.edit();
        if (channelInfo != null && playType == typeVod) {
            editor.putInt("" + channelInfo.videoName + channelInfo.videoId, position);
        }
        editor.apply();
    }

    private int getSeekPosition() {
        int position = 0;
        if (playType == typeVod) {
            // Precondition for VOD: channelInfo must be set; an unsaved key gives 0.
            position = seekPrefs.getInt("" + channelInfo.videoName + channelInfo.videoId, 0);
        }
        return position;
    }

    public String getPlayingUrl() {
        return playingUrl;
    }

    public String getPlayUrl() {
        // The pending seek URL is dropped first. For type 4, getCurrentPosition returns 0 (it
        // serves only VOD), so playback restarts from 0 before the URL is returned.
        seekUrl = "";
        if (playType == 4) {
            startPlayback(channelInfo.videoUrl, getCurrentPosition());
        }
        return TextUtils.isEmpty(seekUrl) ? channelInfo.videoUrl : seekUrl;
    }


    private void reportPlayStart() {
        HashMap<String, Object> params = AnalyticsBase.getInstance().buildParams(channelInfo);
        params.put("event", "play_start");
        // Latency in milliseconds, e.g. a request at 1000 and a response at 1350 gives 350.
        params.put("latency", (responseTime - requestTime));
        params.put("cdn", getCDN());
        AnalyticsBase.getInstance().sendAnalytics(params);
    }

    private void reportPlayError() {
        HashMap<String, Object> params = AnalyticsBase.getInstance().buildParams(channelInfo);
        params.put("event", "play_error");
        // Same fields as play_start; only the event name differs, and latency here measures the
        // time until the error.
        params.put("latency", (responseTime - requestTime));
        params.put("cdn", getCDN());
        AnalyticsBase.getInstance().sendAnalytics(params);
    }
}
