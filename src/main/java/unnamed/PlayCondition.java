/*
 * A single yes-or-no check that a player asks before it starts playing.
 */
package unnamed;

/**
 * 播放前的检查条件：返回 false 时拒绝播放（例如 Wi-Fi 未认证）。
 */
public interface PlayCondition {
    boolean canPlay();
}
