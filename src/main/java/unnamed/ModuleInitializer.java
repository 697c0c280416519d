/*
 * Passes the Application to the BookDownloadManager singleton once, so later download callbacks
 * have a context.
 */
package unnamed;

import android.app.Application;

/**
 * 启动时给需要 Context 的模块设置应用的 Context：图书下载完成后用它打开阅读器。
 */
public class ModuleInitializer {
    public static void init(Application application) {
        BookDownloadManager.getInstance().setContext(application);
    }
}
