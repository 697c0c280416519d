/*
 * Shared error callback for the schedule request. It casts the value to Throwable and logs its
 * message; nothing is retried or shown on screen.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ScheduleErrorListener implements Consumer {

  private static final ScheduleErrorListener instance = new ScheduleErrorListener();

  private ScheduleErrorListener() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(final Object value) throws Exception {
    Throwable e = (Throwable) value;
    LogUtils.e("WifiFragmentViewModel", "获取列车时刻表异常：" + e.getMessage());
  }
}
