// Stand-in for FBReader's reader engine (org.geometerplus.fbreader.fbreader.FBReaderApp, with what it inherits from
// ZLApplication): the reader's actions, registered by id and run by id; the stand-in reader draws no text.
package org.geometerplus.fbreader.fbreader;

import java.util.HashMap;
import java.util.Map;

public class FBReaderApp {
    private static FBReaderApp ourInstance;
    private final Map<String, ZLAction> actions = new HashMap<>();

    public FBReaderApp() {
        ourInstance = this;
    }

    public static FBReaderApp Instance() {
        return ourInstance;
    }

    public void addAction(String actionId, ZLAction action) {
        actions.put(actionId, action);
    }

    public void runAction(String actionId, Object... params) {
        // Runs a found action without checking that it is enabled, unlike ZLApplication, whose
        // actions run through checkAndRun.
        ZLAction action = actions.get(actionId);
        if (action != null) {
            action.run(params);
        }
    }

    public abstract static class ZLAction {
        protected abstract void run(Object... params);
    }
}
