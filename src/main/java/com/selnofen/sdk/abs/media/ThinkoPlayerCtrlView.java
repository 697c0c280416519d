/*
 * A full-size click target that toggles the player given by setPlayer between pause and start,
 * using isPlaying() to decide.
 */
package com.selnofen.sdk.abs.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.selnofen.abs.media.AbsractPlayerView;

/**
 * 播放控制层：盖在播放器上，点一下暂停 / 继续播放 setPlayer 给的播放器。
 */
public class ThinkoPlayerCtrlView extends FrameLayout implements View.OnClickListener {

    private AbsractPlayerView player;

    public ThinkoPlayerCtrlView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setPlayer(AbsractPlayerView player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Clicks before setPlayer, or after setPlayer(null), do nothing.
        if (player == null) {
            return;
        }
        // The state is read fresh on each click, so a pause made elsewhere is respected.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
