/*
 * Keeps two states: mCurrentState tracks what the IjkMediaPlayer has reached, while mTargetState
 * records what the caller last asked for. onPrepared() reconciles the two by applying the stored
 * seek and then starting if the target is playing. Each play(url) discards the previous player and
 * builds a new one on the same SurfaceView. Player callbacks update both states before calling the
 * overridable hooks, which forward to the listeners from AbsractPlayerView.
 */
package com.selnofen.sdk.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;

import com.selnofen.abs.media.AbsractPlayerView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 用 ijkplayer 播放一个 url 的视频 view（BasePlayerView、AdPlayerView 继承它，ThinkoPlayerView 包含它）。
 * play(url) 打开并异步准备；准备好之前调用的 start()/seekTo() 先记下，准备好后再执行。
 * 子类可重写 onPrepared()/onCompletion()/onError() 接收播放器回调。
 */
public class IjkPlayerView extends AbsractPlayerView {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    protected Context mContext;
    private IjkMediaPlayer mMediaPlayer;
    private SurfaceView mSurfaceView;
    private int mCurrentState = STATE_IDLE;
    /**
     * Survives releasePlayer(), so a start() issued before or between play() calls still takes
     * effect once the next source is prepared; only release() resets it.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Millisecond offset applied in onPrepared(); 0 means no pending seek, so a seek to exactly 0
     * is never deferred.
     */
    private int mSeekWhenPrepared;
    /**
     * Consumed by the next play(): copied into mSeekWhenPrepared and cleared, so it applies to one
     * playback only.
     */
    private int mLastPos;
    private String mUserAgent;
    private int mAspectRatio;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void play(String url) {
        releasePlayer();
        mSeekWhenPrepared = mLastPos;
        mLastPos = 0;
        mMediaPlayer = new IjkMediaPlayer();
        // 准备好后不自动播放，由 start() 决定
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L);
        if (!TextUtils.isEmpty(mUserAgent)) {
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", mUserAgent);
        }
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Set before the hook runs so that isInPlaybackState() is true when onPrepared()
                // calls seekTo() and start().
                mCurrentState = STATE_PREPARED;
                IjkPlayerView.this.onPrepared();
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mCurrentState = STATE_COMPLETED;
                mTargetState = STATE_COMPLETED;
                IjkPlayerView.this.onCompletion();
            }
        });
        mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                return IjkPlayerView.this.onError(what, extra);
            }
        });
        mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException e) {
            // A bad source fails here synchronously and reaches the same onError() hook as
            // asynchronous player errors.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        // Before preparation only the target is recorded; onPrepared() issues the real start.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Before preparation this only sets the target, which cancels a pending start.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public void stop() {
        if (mMediaPlayer != null) {
            // The player is stopped before being freed, and release() then resets the target to
            // idle.
            mMediaPlayer.stop();
        }
        release();
    }

    public void release() {
        releasePlayer();
        // Unlike play(), this also clears the target, so a later prepare won't auto-start.
        mTargetState = STATE_IDLE;
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentState = STATE_IDLE;
    }

    @Override
    public void seekTo(int msec) {
        // In a playable state the seek goes straight to the player and clears any pending one;
        // otherwise it is kept for onPrepared().
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 while idle, preparing or in error, since the player has no valid position
        // then.
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    /**
     * 下一次 play(url) 从这个位置（毫秒）开始。
     */
    @Override
    public void setLastPos(int pos) {
        mLastPos = pos;
    }

    /**
     * 画面比例：0 原始（画面铺满本 view），1 16:9，2 4:3（在本 view 内居中）。
     */
    public void setCurrentAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Any other value, including 0, keeps the size the FrameLayout measured.
        if (mAspectRatio == 1 || mAspectRatio == 2) {
            float ratio = mAspectRatio == 1 ? 16f / 9f : 4f / 3f;
            // Fits the largest box of that ratio inside the view: at 1920x800 and 16:9, 1920 >
            // 800*1.78=1422 so width becomes 1422; at 1080x1080 the height becomes 1080/1.78=607.
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        // Only the SurfaceView is remeasured; this view keeps its own measured size, and the
        // CENTER gravity set in the constructor centres the smaller surface.
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void onPrepared() {
        // The seek runs before start so playback begins at the saved position.
        if (mSeekWhenPrepared != 0) {
            seekTo(mSeekWhenPrepared);
        }
        if (mTargetState == STATE_PLAYING) {
            start();
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
    }

    public void onCompletion() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    /**
     * 返回 true 表示错误已处理，播放器不再回调 onCompletion。
     */
    public boolean onError(int what, int extra) {
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(what, extra);
        }
        return true;
    }

    private boolean isInPlaybackState() {
        // Prepared, playing, paused and completed count as playable, so calls made in those states
        // go straight to the player.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }
}
