/*
 * Adds on-demand playback on top of the Ijk player view: it resumes a channel at a stored
 * position, ticks progress while playing, and posts lifecycle events on the default EventBus.
 * playChannel is the entry point. For the same videoId it keeps the live position; otherwise it
 * asks DbBizService for a stored position and uses 0 on error. playChannelAt then records that
 * position and the channel, and seekAndPlay stops, replays and seeks. start only plays after
 * CustomWifiManager.ensureAuthed succeeds, and it starts a 500 ms interval delivered on the main
 * scheduler. stop, pause and release dispose that interval and snapshot savedPosition.
 */
package com.selnofen.play.vodplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.selnofen.sdk.player.IjkPlayerView;
import com.selnofen.types.ChannelInfo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;
import unnamed.ChannelVideoInfo;
import unnamed.CustomWifiManager;
import unnamed.DbBizService;
import unnamed.PayloadItem;
import io.reactivex.disposables.Disposable;
import unnamed.ErrorConsumer;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import io.reactivex.Observable;
import unnamed.TypedResultCallback;
import unnamed.ViewTickConsumer;

public class BasePlayerView extends IjkPlayerView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAY = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_PREPARED = 4;
    /**
     * Set through setOnPositionChangeListener. While it is null, reportProgress only records the
     * position.
     */
    PositionListener positionListener;
    private Disposable progressSubscription;

    private String playUrl;
    private ChannelInfo currentChannel;

    /**
     * Last known position, in the units getCurrentPosition returns. playChannelAt seeds it before
     * resuming; it is refreshed on each playing tick in reportProgress and on stop, pause and
     * release.
     */
    private int savedPosition = 0;

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePlayerView(Context context) {
        super(context);
    }

    @Override
    public void start() {

        // If the check fails, nothing plays and a pause event is posted instead, so no progress
        // interval starts.
        if (CustomWifiManager.getInstance().ensureAuthed(mContext)) {
            super.start();
            startProgressUpdates();

        } else {
            EventBus.getDefault().post(new EventMessage<>("EVENT_PLAYER_PAUSE"));
        }

    }


    @Override
    public void stop() {
        stopProgressUpdates();
        super.stop();
    }

    @Override
    public void pause() {
        stopProgressUpdates();
        super.pause();
    }

    private void stopProgressUpdates() {
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        // The snapshot is taken even when no interval ever existed, so a stop before any start
        // still records the position.
        savedPosition = getCurrentPosition();
    }

    public void startProgressUpdates() {
        // This guard keeps repeated start calls from stacking intervals; a disposed subscription
        // is replaced with a new one.
        if (progressSubscription == null || progressSubscription.isDisposed()) {
            progressSubscription = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(ViewTickConsumer.create(this), ErrorConsumer.getInstance());
        }
    }

    /**
     * The tick argument is ignored. Values are divided by 1000 with integer division, so a
     * position of 65400 is reported as 65. While paused nothing is updated, so savedPosition keeps
     * its last value.
     */
    public static void reportProgress(BasePlayerView playerView, Long position) throws Exception {
        if (playerView.isPlaying()) {
            playerView.savedPosition = playerView.getCurrentPosition();

            if (playerView.positionListener != null) {
                playerView.positionListener.onPositionChanged(playerView.getCurrentPosition() / 1000, playerView.getDuration() / 1000);
            }
        }
    }

    public static void ignoreError(Throwable t) throws Exception {
    }

    @Override
    public void release() {
        super.release();
        stopProgressUpdates();
    }

    public void playMedia(ChannelVideoInfo info) {
        playChannel(info);
    }


    /**
     * Does nothing until a channel is set. An empty videoUrl posts an error instead of playing;
     * otherwise playback restarts from scratch and then seeks, so the target applies to the new
     * stream.
     */
    public void seekAndPlay(int seekTo) {
        if (currentChannel == null) {
            return;
        }
        if (TextUtils.isEmpty(currentChannel.videoUrl)) {
            EventBus.getDefault().post(new EventMessage<>("EVENT_PLAYER_ERROR"));
        } else {
            restartPlayback();
            seekTo(seekTo);
        }
    }

    public void setOnPositionChangeListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * A non-empty playUrl wins and is cleared after use, so later restarts fall back to the
     * channel's videoUrl. currentChannel is non-null here because seekAndPlay returns early
     * without it.
     */
    private void restartPlayback() {
        stop();
        if (!TextUtils.isEmpty(playUrl)) {
            play(playUrl);
            playUrl = "";
        } else {
            play(currentChannel.videoUrl);
        }
    }

    @Override
    public void play(String url) {
        // The play event is posted before the underlying player starts loading the url.
        EventBus.getDefault().post(new EventMessage<>("EVENT_PLAYER_PLAY"));
        super.play(url);
    }

    private void resumeAtSavedPosition() {
        Log.i("TvPlayerView", "playChannenl " + savedPosition);
        seekAndPlay(savedPosition);
    }

    public void playChannel(ChannelInfo info) {
        if (info != null) {
            // Same videoId: the current live position is kept instead of the stored one being
            // looked up again.
            if (isSameChannel(currentChannel, info)) {
                playChannelAt(getCurrentPosition(), info);
            } else {
                // Asks for the stored position of this video; either callback ends in
                // playChannelAt.
                DbBizService.getInstance().getChannel(info.videoId, new TypedResultCallback<Integer>() {
                    @Override
                    public void onResult(Integer value, PayloadItem result) {
                        playChannelAt(value, info);
                    }

                    @Override
                    public void onError(String msg, PayloadItem result) {
                        // A failed lookup starts the video from position 0.
                        playChannelAt(0, info);
                    }
                });
            }
        }
    }

    /**
     * Order matters: savedPosition must be set before resumeAtSavedPosition reads it, and
     * currentChannel before seekAndPlay checks it for null.
     */
    private void playChannelAt(int pos, ChannelInfo info) {
        savedPosition = pos;
        setChannelInfo(info);
        resumeAtSavedPosition();
    }

    private boolean isSameChannel(ChannelInfo channel1, ChannelInfo channel2) {
        // Compares videoId with ==; a null on either side counts as a different channel.
        return channel1 != null && channel2 != null && channel1.videoId == channel2.videoId;
    }

    private void setChannelInfo(ChannelInfo info) {
        if (info != null) {
            currentChannel = info;
        }
    }

    @Override
    public void onPrepared() {
        EventBus.getDefault().post(new EventMessage<>("EVENT_PLAYER_PREPARED"));
        super.onPrepared();
    }

    @Override
    public boolean onError(int what, int extra) {

        Log.i("TvPlayerView", "onError what " + what + " extra" + extra);
        EventBus.getDefault().post(new EventMessage<>("EVENT_PLAYER_ERROR"));
        return super.onError(what, extra);

    }




    public interface PositionListener {
        void onPositionChanged(int position, int duration);
    }

}
