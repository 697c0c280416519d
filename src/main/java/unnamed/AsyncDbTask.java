/*
 * Adapts LoadableViewModel to one-off database jobs. The source it loads is whatever
 * doInBackground returns, and execute simply calls load.
 */
package unnamed;

import android.util.Log;

/**
 * One database job: doInBackground runs on the IO scheduler and its DbResult reaches the callback
 * on the main thread, as LoadableViewModel does it. A null result reaches no one.
 */
public abstract class AsyncDbTask extends LoadableViewModel {

    public AsyncDbTask() {
    }

    public AsyncDbTask(DbCallback callback) {
        super(callback);
    }

    protected abstract DbResult doInBackground();

    @Override
    protected PayloadItem createSource() {
        try {
            return doInBackground();
        } catch (RuntimeException e) {
            // A runtime failure is logged and turned into a null result, instead of propagating
            // out of the loader.
            Log.e("AsyncDbTask", "doInBackground() e = " + e.getMessage());
            return null;
        }
    }

    public void execute() {
        load();
    }
}
