/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (Bilibili ijkplayer-java with its native
 * ffmpeg libraries, served by no registry). It decodes nothing and draws nothing: prepareAsync only checks on a
 * background thread that the source can be opened (an http(s) URL that answers below 400, a file that exists) and
 * then calls back prepared, or error (MEDIA_ERROR_UNKNOWN / MEDIA_ERROR_IO, then completion if the error was not
 * handled). Playback is a clock (SystemClock.uptimeMillis) over a fixed duration of DURATION_MS: start, pause,
 * stop and seekTo move it, and it calls back completion when it reaches the end. Callbacks come on the looper of
 * the thread that created the player (else the main looper), as in ijkplayer. Only the members the project calls.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** The stand-in reads no media, so every source it can open lasts this long. */
    public static final long DURATION_MS = 5 * 60 * 1000L;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;

    private final Handler handler;
    private final Map<String, Object> options = new HashMap<>();
    private String dataSource;
    private int state = STATE_IDLE;
    private int prepareCount;
    private long duration;
    private long position;
    private long clockStart;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completionRunnable = new Runnable() {
        @Override
        public void run() {
            position = duration;
            state = STATE_COMPLETED;
            if (onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
        }
    };

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_setLogLevel(int level) {
    }

    /**
     * Options are only stored here. The stub reads back just the format user_agent and the player
     * start-on-prepared, while ijkplayer hands every option to its native player.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setDisplay(SurfaceHolder sh) {
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
        state = STATE_INITIALIZED;
    }

    public void prepareAsync() {
        if (state != STATE_INITIALIZED && state != STATE_STOPPED) {
            return;
        }
        state = STATE_PREPARING;
        position = 0;
        duration = 0;
        final int count = ++prepareCount;
        final String source = dataSource;
        final Object userAgent = options.get(OPT_CATEGORY_FORMAT + ":user_agent");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean opened = canOpen(source, userAgent == null ? null : userAgent.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == STATE_PREPARING && count == prepareCount) {
                            onPrepareResult(opened);
                        }
                    }
                });
            }
        }, "IjkMediaPlayer-prepare");
        thread.setDaemon(true);
        thread.start();
    }

    private void onPrepareResult(boolean opened) {
        if (!opened) {
            state = STATE_ERROR;
            boolean handled = onErrorListener != null && onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            if (!handled && onCompletionListener != null) onCompletionListener.onCompletion(this);
            return;
        }
        state = STATE_PREPARED;
        duration = DURATION_MS;
        // nothing is read, so the whole source counts as buffered
        if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, 100);
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        Object startOnPrepared = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
        if (state == STATE_PREPARED && (startOnPrepared == null || !"0".equals(startOnPrepared.toString()))) {
            start();
        }
    }

    private static boolean canOpen(String source, String userAgent) {
        if (source == null) {
            return false;
        }
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent);
                try {
                    // Any answer below 400 counts as playable here, whatever its content;
                    // ijkplayer would still fail on content it cannot demux or decode.
                    return conn.getResponseCode() < 400;
                } finally {
                    conn.disconnect();
                }
            }
            String path = source.startsWith("file://") ? source.substring("file://".length()) : source;
            return path.startsWith("/") && new File(path).isFile();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void start() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            if (state == STATE_COMPLETED) position = 0;
            state = STATE_STARTED;
            clockStart = SystemClock.uptimeMillis();
            handler.removeCallbacks(completionRunnable);
            handler.postDelayed(completionRunnable, duration - position);
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            position = getCurrentPosition();
            state = STATE_PAUSED;
            handler.removeCallbacks(completionRunnable);
        }
    }

    public void stop() {
        if (state >= STATE_PREPARING && state <= STATE_COMPLETED) {
            position = getCurrentPosition();
            state = STATE_STOPPED;
            handler.removeCallbacks(completionRunnable);
        }
    }

    public void seekTo(long msec) {
        // The position moves at once here, while ijkplayer seeks asynchronously and reports the
        // end of a seek to an OnSeekCompleteListener, which this stub does not offer.
        if (state >= STATE_PREPARED && state <= STATE_COMPLETED) {
            position = Math.max(0, Math.min(msec, duration));
            if (state == STATE_STARTED) {
                clockStart = SystemClock.uptimeMillis();
                handler.removeCallbacks(completionRunnable);
                handler.postDelayed(completionRunnable, duration - position);
            } else if (state == STATE_COMPLETED) {
                state = STATE_PAUSED;
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (state == STATE_STARTED) {
            return Math.min(duration, position + SystemClock.uptimeMillis() - clockStart);
        }
        return position;
    }

    public void release() {
        state = STATE_END;
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * The info listener is kept but never called in this stub, while ijkplayer reports events such
     * as the start of video rendering through it.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
