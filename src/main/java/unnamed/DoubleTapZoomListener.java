/*
 * Maps tap gestures onto a ZoomableController. A confirmed single tap goes first to the photo-tap
 * callback, with coordinates as fractions of the displayed image, when it lands inside the display
 * bounds; otherwise it goes to the view-tap listener with raw view coordinates. A double tap steps
 * the zoom up toward the controller's min, mid or max scale. The controller can be replaced at any
 * time through setController.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * Double tap zoom listener that also forwards single taps to the controller's tap listeners.
 */
public class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {

    private ZoomableController controller;

    public DoubleTapZoomListener(ZoomableController controller) {
        setController(controller);
    }

    /**
     * Returns true only when a callback received the tap. A tap outside the bounds, or with no
     * photo-tap callback, falls through to the view-tap listener.
     */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (controller != null) {
            DraweeView<GenericDraweeHierarchy> draweeView = controller.getPhotoView();
            if (draweeView != null) {
                if (controller.getPhotoTapCallback() != null) {
                    RectF bounds = controller.getDisplayBounds();
                    if (null != bounds) {

                        float x = e.getX(), y = e.getY();

                        // Check to see if the user tapped on the photo
                        if (bounds.contains(x, y)) {
                            // Example: bounds left 100 and width 400, with a tap at x 300, gives
                            // (300 - 100) / 400 = 0.5.
                            float xResult = (x - bounds.left) / bounds.width();
                            float yResult = (y - bounds.top) / bounds.height();
                            controller.getPhotoTapCallback().onPhotoTap(draweeView, xResult, yResult);
                            return true;
                        }
                    }
                }
                if (controller.getViewTapListener() != null) {
                    controller.getViewTapListener().onViewTap(draweeView, e.getX(), e.getY());
                    return true;
                }
            }
        }
        return false;
    }

    public boolean onDoubleTap(MotionEvent ev) {
        // Any exception from the controller is swallowed. Every double tap is then reported as
        // handled unless the controller is null.
        try {
            if (controller == null)
                return false;
            float scale = controller.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Below min goes to min; from min up to (but not including) mid goes to mid; otherwise
            // it goes to max. With min 1, mid 1.75 and max 3: a scale of 1 becomes 1.75 and a
            // scale of 2 becomes 3.
            if (scale < controller.getMinScale()) {
                controller.setScale(controller.getMinScale(), x, y, true);
            } else if (scale >= controller.getMinScale()
                    && scale < controller.getMidScale()) {
                controller.setScale(controller.getMidScale(), x, y, true);
            } else {
                controller.setScale(controller.getMaxScale(), x, y, true);
            }
        } catch (Exception e) {
        }

        return true;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        // The events within a double tap are not consumed here.
        return false;
    }

    public void setController(ZoomableController controller) {
        this.controller = controller;
    }

}
