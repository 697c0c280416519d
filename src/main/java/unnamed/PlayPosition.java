/*
 * Pairs a program id with a playback position; the no-arg constructor leaves the id null and the
 * position 0 until the setters run.
 */
package unnamed;

/**
 * 记录播放进度
 */
public class PlayPosition {

    /** 影片ID */
    private Long programId;

    /** 播放位置 */
    private int position;

    public PlayPosition(Long programId, int position) {
        this.programId = programId;
        this.position = position;
    }

    public PlayPosition() {
    }

    public Long getProgramId() {
        return programId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
