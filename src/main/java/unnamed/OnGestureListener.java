/*
 * Receives the drag, fling, scale and gesture-end events that ScaleDragGestureDetector produces.
 */
package unnamed;

public interface OnGestureListener {
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX, float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
    void onGestureEnd();
}
