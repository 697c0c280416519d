/*
 * Runnable built only through create; when run, it hands the stored application instance to the
 * application class's static resetClickTime.
 */
package unnamed;

import com.selnofen.SelnoFenTvApplication;

public final class AppInitTask implements Runnable {
  private final SelnoFenTvApplication application;

  private AppInitTask(SelnoFenTvApplication application) {
    this.application = application;
  }

  public static Runnable create(SelnoFenTvApplication application) {
    return new AppInitTask(application);
  }

  @Override public void run() {
    SelnoFenTvApplication.resetClickTime(application);
  }
}
