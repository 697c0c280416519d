/*
 * Puts a gesture overlay on top of the on-demand player and sends every touch on the player
 * through it first. An IndexHolder adapter backs the overlay with the player's own
 * getCurrentPosition, getDuration and seekTo. When the overlay does not consume a touch and that
 * touch is a press, a touched event is posted on the default EventBus.
 */
package com.selnofen.play.vodplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selnofen.play.view.VideoGestureDetectorView;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;
import unnamed.IndexHolder;
import unnamed.LogUtils;

/**
 * 点播 appplayer部分
 */
public class AppPlayerView extends BasePlayerView implements View.OnTouchListener {

    private VideoGestureDetectorView gestureView;


    public AppPlayerView(Context context) {
        this(context, null);
    }

    public AppPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The other constructors all end here. The overlay is added after super so the player view
     * already exists as its parent, and the view registers itself as its own touch listener.
     */
    public AppPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initGestureView(context);
        setOnTouchListener(this);
    }

    private void initGestureView(Context context) {
        gestureView = new VideoGestureDetectorView(context);
        // Index maps to the current playback position and count maps to duration, so the overlay
        // works in the same units that getCurrentPosition returns and seeks directly with
        // setIndex.
        gestureView.setPlayerControl(new IndexHolder() {
            @Override
            public void setIndex(int index) {
                seekTo(index);
                LogUtils.info("yian","seek "+index);
            }

            @Override
            public int getIndex() {
                return getCurrentPosition();
            }

            @Override
            public int getCount() {
                return getDuration();
            }
        });
        addView(gestureView);
        gestureView.setVisibility(VISIBLE);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LogUtils.debug("AppPlayerView","[onTouch]:"+event.getAction());
        // The overlay only gets the event while it is shown; if it is hidden or handleTouch
        // returns false, handled stays false.
        boolean handled = null != gestureView && gestureView.isShown()
                && gestureView.handleTouch(event.getAction(), event);
        if (!handled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new EventMessage<>("EVENT_PLAYER_TOUCHED"));
            }
        }
        // Every event is consumed, handled or not, so the view keeps getting the rest of a gesture
        // after ACTION_DOWN.
        return true;
    }
}
