package com.selnofen.abs.media;

/**
 * 播放器监听，由 ThinkoPlayerView.setPlayerListener 交给 AbsractPlayerView 保存。
 */
public interface ThinkoPlayerListener {
}
