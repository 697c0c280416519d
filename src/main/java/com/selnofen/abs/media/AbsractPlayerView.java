/*
 * Base view for players: subclasses do the playback work (play a URL, start, pause, seek, report
 * position, set the user agent and the last position), while this class only stores the listeners.
 * Each setter keeps one listener of its kind and replaces any earlier one. The fields are
 * protected so the subclass can call them when its player is prepared, completes or fails. No
 * listener is required, and every field stays null until its setter is called.
 */
package com.selnofen.abs.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 播放器 view 的抽象：ThinkoPlayerView 和 ThinkoPlayerCtrlView 通过它操作具体的播放器（IjkPlayerView）。
 */
public abstract class AbsractPlayerView extends FrameLayout {

    /**
     * Null until setOnPreparedListener is called, so a subclass that calls it without a null check
     * throws NullPointerException.
     */
    protected OnPreparedListener mOnPreparedListener;
    protected OnCompletionListener mOnCompletionListener;
    protected OnErrorListener mOnErrorListener;
    protected ThinkoPlayerListener mPlayerListener;

    public AbsractPlayerView(Context context) {
        super(context);
    }

    public AbsractPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsractPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setPlayerListener(ThinkoPlayerListener listener) {
        mPlayerListener = listener;
    }

    public abstract void play(String url);

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(int msec);

    public abstract int getCurrentPosition();

    public abstract void setUserAgent(String userAgent);

    public abstract void setLastPos(int pos);

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    public interface OnInfoListener {
        // what 701: 开始缓冲
        void onInfo(int what, int extra);
    }
}
