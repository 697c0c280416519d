/*
 * Callback set through which PlayerManager relays playback events from the service to every
 * registered listener.
 */
package unnamed;

public interface PlayListener {
    void onStart();

    void onError(int what);

    void onTrackChanged(PlayEntity entity);

    void onBufferingChanged(boolean buffering);

    void onPause();

    void onProgress(int percent);

    void onStop();

    void onComplete();
}
