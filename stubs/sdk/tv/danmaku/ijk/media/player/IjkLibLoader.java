/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer-java, served by no registry):
 * the parameter type of IjkMediaPlayer.loadLibrariesOnce; the stand-in loads no native library.
 */
package tv.danmaku.ijk.media.player;

/**
 * Declares no methods here, unlike ijkplayer's, which has loadLibrary(String).
 */
public interface IjkLibLoader {
}
