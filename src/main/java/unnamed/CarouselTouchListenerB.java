/*
 * Forwards every touch on a view, together with the carousel captured in create, to
 * CarouselView.handleTouch, and returns its result as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.selnofen.customview.CarouselView;

public final class CarouselTouchListenerB implements View.OnTouchListener {
  private final CarouselView carousel;

  private CarouselTouchListenerB(CarouselView carousel) {
    this.carousel = carousel;
  }

  public static View.OnTouchListener create(CarouselView carousel) {
    return new CarouselTouchListenerB(carousel);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return CarouselView.handleTouch(carousel, view, event);
  }
}
