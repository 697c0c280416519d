/*
 * A progress controller that clamps negative times to 0 and formats position and duration as text
 * from seconds times 1000. Buffer progress is buffered times 200 divided by duration, e.g. 30 of
 * 60 gives 100. A zero duration leaves the buffer progress unchanged.
 */
package unnamed;

public class ProgressControlViewModel extends PlayerControlViewModel {

    @Override
    public void onProgressUpdated(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        position = progress;
        currentTime.set(TimeUtils.formatDuration(progress * 1000));
    }

    @Override
    public void onBufferUpdated(int duration) {
        if (duration < 0) {
            duration = 0;
        }
        this.duration = duration;
        totalTime.set(TimeUtils.formatDuration(duration * 1000));
    }

    @Override
    protected void onProgressDetail(int buffered, int duration) {
        if (buffered < 0 || duration < 0) {
            setBufferProgress(0);
        } else if (duration != 0) {
            setBufferProgress(buffered * 200 / duration);
        }
    }

}
