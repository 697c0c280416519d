/*
 * Bound and started service that plays audio tracks from PlayListManager through one
 * IjkMediaPlayer, driven by start intents, notification broadcasts and binder calls. startPlay
 * stops and replaces the player, sets the new source and prepares it asynchronously; the prepared
 * callback then calls play(), and completion moves on to the next item by the list's mode.
 * playState moves between idle, preparing, playing and paused, and gates seeking and resuming. A
 * single PlayListener, set through the binder, receives track, state, progress and buffering
 * callbacks, and updateNotification shows a foreground notification only when no listener is set.
 * Audio focus loss and the noisy-audio broadcast both pause playback.
 */
package com.selnofen.audio;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.IOException;

import com.seltara.crhtv.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.NotificationHelper;
import unnamed.PlayCondition;
import unnamed.PlayEntity;
import unnamed.PlayListManager;
import unnamed.PlayListener;

public class PlayService extends Service implements AudioManager.OnAudioFocusChangeListener {
    public static final int ACTION_PLAY = 1;//播放
    public static final int ACTION_PAUSE = 2;//暂停
    public static final int ACTION_STOP = 3;//停止
    public static final int ACTION_PRE = 4;//上一曲
    public static final int ACTION_NEXT = 5;//下一曲

    public static final int STATE_IDLE = 0;//空闲
    public static final int STATE_PREPARING = 1;//准备中
    public static final int STATE_PLAYING = 2;//播放中
    public static final int STATE_PAUSE = 3;//暂停

    /**
     * Not null after onCreate: stop() releases it and releasePlayer() builds a replacement at
     * once, so later code such as the notification receiver uses it without a null check.
     */
    private IjkMediaPlayer mediaPlayer;//播放器
    /**
     * Written by startPlay, play, pause, stop and the completion callback; the binder's isPlaying
     * and isIdle read it rather than asking the player.
     */
    private int playState = STATE_IDLE;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener = null;
    private PlayListener playListener;
    /**
     * When set, canPlay() must return true for startPlay to load a track and for play() to start
     * it; null allows both.
     */
    private PlayCondition stateChecker;
    private Handler handler = new Handler();
    private PlaybackBinder binder = new PlaybackBinder();
    private PendingIntent contentIntent;//通知
    private ActionReceiver actionReceiver = new ActionReceiver();

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only negative focus changes act: they pause, which also gives up focus. Gains do
        // nothing, so playback does not resume by itself when focus returns.
        switch (focusChange) {
            case -3:
            case -2:
            case -1:
                pause();
                break;
            case 1:
            case 2:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop() ends playback, drops the foreground notification and gives up audio focus before
        // the receivers registered in initService are removed.
        stop();
        unregisterReceivers();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing play_action extra reads as 0, which matches no case, so such an intent only
        // keeps the service started.
        int action = intent.getIntExtra("play_action", 0);
        switch (action) {
            case ACTION_PLAY:
                // A null entity here resumes a paused track instead of loading a new one; see
                // startPlay.
                PlayEntity entity = (PlayEntity) intent.getSerializableExtra("play_entity");
                startPlay(entity, true);
                break;
            case ACTION_PAUSE:
                pause();
                break;
            case ACTION_STOP:
                stop();
                break;
            case ACTION_PRE:
                playPrevious();
                break;
            case ACTION_NEXT:
                playNext();
                break;
        }
        // START_REDELIVER_INTENT has the system redeliver the last intent if the process is
        // killed, so the action it carries runs again on restart.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * isClick is passed on to PlayListManager.setCurrentItem; start intents pass true, while the
     * next, previous and completion paths pass false.
     */
    private void startPlay(PlayEntity entity, boolean isClick) {
        if (mediaPlayer != null) {
            // A null entity, for example when the list has no next item, only resumes when paused;
            // in idle, preparing or playing state nothing happens.
            if (entity == null) {
                if (isPausedState()) play();
            } else {
                try {
                    // stop() swaps in a freshly created player, so the source below is set on a
                    // new, unprepared instance. It runs before the canPlay check, so a refused
                    // track still ends whatever was playing.
                    stop();
                    if (stateChecker == null || stateChecker.canPlay()) {
                        PlayListManager.getInstance().setCurrentItem(entity, isClick);
                        if (playListener != null) {
                            playListener.onTrackChanged(entity);
                        }
                        mediaPlayer.setDataSource(entity.getAlbum());
                        // Preparation finishes asynchronously; the prepared listener set in
                        // initPlayer then calls play().
                        mediaPlayer.prepareAsync();
                        playState = STATE_PREPARING;
                        Log.e("PlayService", "STATE_PREPARING");
                    }
                } catch (IOException ex) {
                    handlePlayError();
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Expects a prepared or paused player; it is reached from the prepared callback, from
     * startPlay with a null entity while paused, and from the notification toggle.
     */
    private void play() {
        if (stateChecker == null || stateChecker.canPlay()) {
            mediaPlayer.start();
            playState = STATE_PLAYING;
            Log.e("PlayService", "STATE_PLAYING");
            // Starts the 200 ms position ticks that pause() and stop() cancel.
            handler.post(progressRunnable);
            if (playListener != null) {
                playListener.onStart();
            }
            audioManager.requestAudioFocus(this, 3, 1);
            updateNotification(true);
        }
    }

    private void pause() {
        // Does nothing unless the player reports it is playing, so a track still preparing is not
        // paused from here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playState = STATE_PAUSE;
            Log.e("PlayService", "STATE_PAUSE");
            handler.removeCallbacks(progressRunnable);
            if (playListener != null) {
                playListener.onPause();
            }
            audioManager.abandonAudioFocus(this);
            updateNotification(false);
        }
    }

    private void stop() {
        if (mediaPlayer != null) {
            // Runs on every track change as well as on an explicit stop, so listeners get onStop
            // before the next onTrackChanged.
            mediaPlayer.stop();
            handler.removeCallbacks(progressRunnable);
            // Removes the notification together with foreground status.
            stopForeground(true);
            audioManager.abandonAudioFocus(this);
            releasePlayer();
            playState = STATE_IDLE;
            Log.e("PlayService", "STATE_IDLE");
            if (playListener != null) {
                playListener.onStop();
            }
        }
    }

    private void releasePlayer() {
        // The old player is released, and a fresh one is created in its place.
        mediaPlayer.release();
        mediaPlayer = null;
        initPlayer();
    }

    private void playNext() {
        startPlay(PlayListManager.getInstance().getNextItem(), false);
    }

    private void playAfterCompletion() {
        // getNextItemByMode lets the list's play mode choose the follow-up track; a null result
        // leaves the service idle, since startPlay then only resumes paused playback.
        startPlay(PlayListManager.getInstance().getNextItemByMode(), false);
    }

    private void playPrevious() {
        startPlay(PlayListManager.getInstance().getPreviousItem(), false);
    }

    private void handlePlayError() {
    }

    private boolean isPlayingState() {
        return playState == STATE_PLAYING;
    }

    private boolean isPausedState() {
        return playState == STATE_PAUSE;
    }

    private boolean isIdleState() {
        return playState == STATE_IDLE;
    }

    //拖动进度
    public void seekTo(int seekPosition) {
        // Seeking is ignored while idle or preparing; after a seek the new position is passed to
        // the listener.
        if (isPlayingState() || isPausedState()) {
            mediaPlayer.seekTo(seekPosition);
            if (playListener != null) {
                playListener.onError(seekPosition);
            }
        }
    }

    private void updateNotification(boolean isPlaying) {
        // With a listener attached, the change goes to onBufferingChanged and no notification is
        // built here; without one, a notification with no large icon is shown.
        if (playListener != null) {
            playListener.onBufferingChanged(isPlaying);
        } else {
            showNotification(null, isPlaying);
        }
    }

    private void showNotification(Bitmap largeIcon, boolean isPlaying) {
        // The view is built from the list's current item, which startPlay sets before playback
        // starts.
        RemoteViews contentView = NotificationHelper.buildNotificationView(
                this, PlayListManager.getInstance().getCurrentItem(), largeIcon, contentIntent, isPlaying);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_launcher).setContent(contentView);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // Reusing id 1 replaces the same notification on every call and makes the service a
        // foreground service.
        startForeground(1, builder.build());
    }

    private void initService() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        registerReceivers();
        // Registered here, outside registerReceivers, but removed in unregisterReceivers together
        // with the noisy receiver.
        registerReceiver(actionReceiver, new IntentFilter("com.seltara.audio.notification"));
        // Native libraries are loaded before initPlayer constructs the first IjkMediaPlayer.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        initPlayer();
    }

    private void initPlayer() {
        // Listeners are attached to each new player, since releasePlayer creates a new one on
        // every stop.
        mediaPlayer = createPlayer();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Log.e("PlayService", "onPrepared");
                // The listener's onComplete runs when preparation ends, just before play() starts
                // the track.
                if (playListener != null) playListener.onComplete();
                play();
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Marks the finished track idle before asking the list for the next one; with a
                // null next item the service stays idle.
                playState = STATE_IDLE;
                playAfterCompletion();
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("PlayService", "onError");
                // stop() replaces the failed player with a new one; returning true reports the
                // error as handled.
                stop();
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("PlayService", i + ".." + i1);
                return true;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                // i is a buffering percent; any value above 90 is also reported as 100, so 93
                // yields onProgress(93) and then onProgress(100).
                Log.e("PlayService", i + "..");
                if (playListener != null) {
                    playListener.onProgress(i);//设置缓冲进度
                    if (i > 90) playListener.onProgress(100);
                }
            }
        });
    }

    private IjkMediaPlayer createPlayer() {
        // Options are applied at construction, before any data source, so each replacement player
        // gets the same set.
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        IjkMediaPlayer.native_setLogLevel(8);//关闭所有debug log
        ijkMediaPlayer.setOption(4, "mediacodec", 0);
        ijkMediaPlayer.setOption(4, "opensles", 0);
        ijkMediaPlayer.setOption(4, "overlay-format", 842225234L);
        ijkMediaPlayer.setOption(4, "framedrop", 1L);
        ijkMediaPlayer.setOption(4, "start-on-prepared", 0L);
        ijkMediaPlayer.setOption(1, "http-detect-range-support", 0L);
        ijkMediaPlayer.setOption(2, "skip_loop_filter", -16L);
        ijkMediaPlayer.setOption(2, "skip_idct", -16L);
        ijkMediaPlayer.setOption(1, "probesize", 4096L);
        ijkMediaPlayer.setOption(4, "packet-buffering", 0L);
        return ijkMediaPlayer;
    }

    private void registerReceivers() {
        registerNoisyReceiver();
    }

    private void unregisterReceivers() {
        unregisterNoisyReceiver();
        unregisterReceiver(actionReceiver);
    }

    private void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, filter);
    }

    private void unregisterNoisyReceiver() {
        unregisterReceiver(noisyReceiver);
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Position ticks reach the listener only while playing; in other states the runnable
            // keeps rescheduling without reporting.
            if (isPlayingState()) {
                if (playListener != null) playListener.onError((int) mediaPlayer.getCurrentPosition());
            }
            // The runnable reposts itself every 200 ms as long as it is not removed; pause and stop
            // remove it.
            handler.postDelayed(this, 200);
        }
    };

    // 拔出耳机
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                pause();
            }
        }
    };

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.seltara.audio.notification".equals(intent.getAction())) {
                // op 2 (ACTION_PAUSE) toggles between pause and resume, op 1 plays the previous
                // item and op 3 the next; other values are ignored.
                int action = intent.getIntExtra("op", 0);
                if (action == ACTION_PAUSE) {
                    // Pausing depends on what the player reports, while resuming depends on
                    // playState being paused.
                    if (mediaPlayer.isPlaying()) {
                        pause();
                    } else if (isPausedState()) {
                        play();
                    }
                } else if (action == 1) {
                    playPrevious();
                } else if (action == 3) {
                    playNext();
                }
            }
        }
    }

    public class PlaybackBinder extends Binder {
        PlaybackBinder() {
        }

        public void setPlayListener(PlayListener listener) {
            playListener = listener;
        }

        public void setStateChecker(PlayCondition checker) {
            stateChecker = checker;
        }

        /**
         * Duration and position from the player are cast from long to int.
         */
        public int getDuration() {
            return (int) mediaPlayer.getDuration();
        }

        public int getCurrentPosition() {
            return (int) mediaPlayer.getCurrentPosition();
        }

        public void seekTo(int seekPosition) {
            PlayService.this.seekTo(seekPosition);
        }

        public void showNotification(Bitmap icon, boolean isPlaying) {
            PlayService.this.showNotification(icon, isPlaying);
        }

        public boolean isPlaying() {
            return PlayService.this.isPlayingState();
        }

        public boolean isIdle() {
            return PlayService.this.isIdleState();
        }

        public void setContentIntent(PendingIntent pendingIntent) {
            PlayService.this.contentIntent = pendingIntent;
        }
    }
}
