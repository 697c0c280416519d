/*
 * Returns RxAndroid's main-thread scheduler, where UI updates must run; the private constructor
 * prevents instances.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程（UI 线程）调度器
 */
public final class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
