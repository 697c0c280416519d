/*
 * Returns RxJava's shared IO scheduler; the private constructor prevents instances.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络、文件等耗时操作所用的 IO 线程调度器
 */
public final class IoScheduler {

    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
