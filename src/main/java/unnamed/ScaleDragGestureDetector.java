/*
 * Turns raw touch events into scale, drag and fling callbacks on an OnGestureListener. Each event
 * goes first to a platform ScaleGestureDetector, which reports pinches through onScale and their
 * end through onScaleEnd. The same event then updates the active pointer and runs drag handling,
 * in that order, so the drag code reads the pointer index for the current event. A VelocityTracker
 * lives from ACTION_DOWN until ACTION_UP or ACTION_CANCEL and decides whether a drag ends in a
 * fling.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects scale and drag gestures, including flings, and reports them to an
 * {@link OnGestureListener}.
 */
public class ScaleDragGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * -1 matches MotionEvent.INVALID_POINTER_ID, so no pointer is active before the first
     * ACTION_DOWN.
     */
    private int activePointerId = -1;
    /**
     * Pointer indices shift as fingers come and go, so this is recomputed from the id on every
     * event.
     */
    private int activePointerIndex = 0;

    private final ScaleGestureDetector detector;
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    /**
     * While a drag is running, this is where the last drag step ended; before the drag starts it
     * stays at the down position, so small moves add up against the slop.
     */
    float lastTouchX;
    float lastTouchY;
    private final float touchSlop;
    private final float minFlingVelocity;
    private final OnGestureListener listener;

    public ScaleDragGestureDetector(Context context, OnGestureListener listener) {
        detector = new ScaleGestureDetector(context, this);
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration already scaled for screen density, so they
        // are in pixels.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        boolean handled = false;

        // NaN or infinite factors are not forwarded, and in that case false is returned.
        if (!Float.isNaN(scaleFactor)
                && !Float.isInfinite(scaleFactor)) {
            listener.onScale(scaleFactor, detector.getFocusX(),
                    detector.getFocusY());
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to track the pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        listener.onGestureEnd();
    }

    public boolean isScaling() {
        return detector.isInProgress();
    }

    public boolean isDragging() {
        return isDragging;
    }

    private float getActiveX(MotionEvent ev) {
        try {
            // If the stored index is not valid for this event, for example -1 from
            // findPointerIndex, the lookup fails and the first pointer's position is used instead.
            return MotionEventCompat.getX(ev, activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return MotionEventCompat.getY(ev, activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, whatever the drag state.
        detector.onTouchEvent(event);

        final int action = MotionEventCompat.getActionMasked(event);
        updatePointer(action, event);
        onDragAction(action, event);
        // Every event is reported as consumed.
        return true;
    }

    private void updatePointer(final int action, final MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);

                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
                    lastTouchX = MotionEventCompat.getX(event, newPointerIndex);
                    lastTouchY = MotionEventCompat.getY(event, newPointerIndex);
                }
                break;
        }
        // When no pointer is active, pointer id 0 is looked up; if it is absent, the index is -1
        // and getActiveX/getActiveY fall back.
        activePointerIndex = MotionEventCompat.findPointerIndex(event,
                activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
    }

    private void onDragAction(int action, final MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture gets a new tracker, which is released at ACTION_UP or
                // ACTION_CANCEL.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastTouchX = getActiveX(event);
                lastTouchY = getActiveY(event);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;

                    // Moves are added to the tracker only once dragging has started, along with
                    // the down event.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(event);
                        lastTouchY = getActiveY(event);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(event);
                        // A unit of 1000 gives pixels per second, the same unit as
                        // minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity reaches the minimum fling velocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the tracker without a fling or any other callback.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
    }
}
