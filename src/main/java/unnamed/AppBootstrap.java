/*
 * Kept as an entry point only: init leaves the application untouched.
 */
package unnamed;

import android.app.Application;

/**
 * attachBaseContext 时的启动准备（分 dex 安装）。运行时自己加载全部 dex（Android 5.0 起的 ART、JVM 上的
 * Robolectric），不需要再装，所以这里没有要做的事。
 */
public class AppBootstrap {
    public static void init(Application application) {
    }
}
