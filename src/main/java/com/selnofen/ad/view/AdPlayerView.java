/*
 * Video player view for ads that reports its lifecycle on the default EventBus before handing each
 * callback to the parent player: prepared (with a length in seconds), completion and error. playAd
 * stops whatever is loaded before opening and starting the new URL.
 */
package com.selnofen.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selnofen.sdk.player.IjkPlayerView;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;

public class AdPlayerView extends IjkPlayerView {
    public static final int STATE_PLAY=1;
    public static final int STATE_STOP=2;
    public static final int STATE_RELEASE=3;
    public AdPlayerView(Context context) {
        super(context);
    }

    public AdPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdPlayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onPrepared() {
        // The seconds value is getDuration()/1000+1 with integer division, so a duration of 30500
        // gives 31, and 30000 gives 31 as well.
        EventBus.getDefault().post(new EventMessage<>("EVENT_AD_PREPARED",new Integer(getDuration()/1000+1)));
        super.onPrepared();
    }

    @Override
    public void onCompletion() {
        EventBus.getDefault().post(new EventMessage<>("EVENT_AD_COMPLETION"));
        super.onCompletion();
    }

    @Override
    public boolean onError(int what, int extra) {
        EventBus.getDefault().post(new EventMessage<>("EVENT_AD_ERROR"));
        return super.onError(what, extra);
    }

    public void playAd(String url){
        stop();
        play(url);
        start();
    }
}
