/*
 * Touch listener that hands each touch event, with its view, to the static
 * CarouselView.handleTouch for one carousel. That method's result becomes the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.selnofen.customview.CarouselView;

public final class CarouselTouchListenerA implements View.OnTouchListener {
  private final CarouselView carousel;

  private CarouselTouchListenerA(CarouselView carousel) {
    this.carousel = carousel;
  }

  public static View.OnTouchListener create(CarouselView carousel) {
    return new CarouselTouchListenerA(carousel);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return CarouselView.handleTouch(carousel, view, event);
  }
}
