/*
 * Callback for a scale factor applied around a focus point.
 */
package unnamed;

public interface OnScaleListener {
    void onScale(float scaleFactor, float focusX, float focusY);
}
