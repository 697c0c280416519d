/*
 * Static helpers that apply single values to a BasePlayerView or an AdPlayerView: a media URL to
 * play, an integer control code, a seek fraction, listeners, media info, a play mode and an aspect
 * ratio. Each method passes its value to one view call, some behind a guard.
 */
package unnamed;

import android.text.TextUtils;

import com.selnofen.ad.view.AdPlayerView;
import com.selnofen.play.vodplayer.BasePlayerView;

public class PlayerBindingAdapters {

    public static void playUrl(BasePlayerView view, String mediaUrl) {
        // A null or empty URL is ignored, so the view is not asked to play nothing.
        if(!TextUtils.isEmpty(mediaUrl)) view.play(mediaUrl);
    }

    public static void controlPlayer(BasePlayerView view, int control) {
        // Code 1 starts, 2 stops and 3 pauses; any other code does nothing.
        switch (control) {
            case 1:
                view.start();
                break;
            case 2:
                view.stop();
                break;
            case 3:
                view.pause();
                break;
        }
    }

    public static void setPositionListener(BasePlayerView view, BasePlayerView.PositionListener positionListener) {
        view.setOnPositionChangeListener(positionListener);
    }

    public static void seekToProgress(BasePlayerView view, float progress) {
        // Example: progress 0.25 with getDuration() 120000 seeks to 30000, and the cast truncates
        // toward zero. Values outside 0 to 1 are ignored, and so is NaN, which fails both
        // comparisons.
        if(progress >= 0 && progress <= 1) {
            view.seekTo((int) (view.getDuration() * progress));
        }
    }

    public static void setPlayerListener(BasePlayerView view, ChannelVideoInfo showInfo) {
        view.playMedia(showInfo);
    }

    public static void playAdUrl(AdPlayerView adPlayerView, String mediaUrl) {
        if(!TextUtils.isEmpty(mediaUrl)) adPlayerView.playAd(mediaUrl);
    }

    public static void controlAdPlayer(AdPlayerView adPlayerView, int control) {
        // Uses the same codes as controlPlayer(): 1 start, 2 stop, 3 pause, anything else ignored.
        switch (control) {
            case 1:
                adPlayerView.start();
                break;
            case 2:
                adPlayerView.stop();
                break;
            case 3:
                adPlayerView.pause();
                break;
        }
    }

    public static void setPlayerMode(BasePlayerView view, int mode) {
        view.seekAndPlay(mode);
    }

    public static void setAspectRatio(BasePlayerView view, int ratio) {
        view.setCurrentAspectRatio(ratio);
    }
}
