/*
 * Keeps one Matrix for the zoom and pan of a Fresco DraweeView and updates it from touch gestures.
 * onTouch passes every event to ScaleDragGestureDetector, which calls back onScale, onDrag,
 * onFling and onGestureEnd. The same events go to a GestureDetectorCompat whose double taps reach
 * DoubleTapZoomListener. Every change is posted onto the matrix and then corrected by
 * checkMatrixBounds, which centres or clamps the image and records which horizontal edge it
 * touches. onDrag reads that edge to decide whether the parent may take the gesture. update must
 * supply the image size first, because until then no display rect exists and no bounds are
 * applied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import java.lang.ref.WeakReference;

/**
 * 图片缩放控制：双指缩放、拖动、惯性滑动、双击缩放，结果放在绘制矩阵里
 */
public class ZoomableController implements View.OnTouchListener, OnGestureListener {

    /**
     * Which horizontal edge of the image lies on the view edge. checkMatrixBounds sets it and
     * onDrag reads it. BOTH means the image is no wider than the view, NONE means it overhangs on
     * both sides.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    /**
     * Milliseconds for an animated zoom from start to target scale.
     */
    private static final long ZOOM_DURATION = 200L;

    /**
     * Scratch array reused by getMatrixValue so reading one value does not allocate.
     */
    private final float[] matrixValues = new float[9];
    /**
     * Reused by getDisplayRect and handed out directly, so each later call overwrites what an
     * earlier caller holds.
     */
    private final RectF displayRect = new RectF();
    private final Interpolator zoomInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * All gestures post onto this matrix and getDrawMatrix returns it directly, not a copy.
     */
    private final Matrix matrix = new Matrix();

    /**
     * setScale ignores targets outside [minScale, maxScale]. onScale stops enlarging once maxScale
     * is reached, and onGestureEnd animates back to minScale. midScale is only exposed through its
     * getter here.
     */
    private float minScale = 1.0f;
    private float midScale = 1.75f;
    private float maxScale = 3.0f;

    private ScaleDragGestureDetector scaleDragDetector;
    private GestureDetectorCompat gestureDetector;

    /**
     * Set on every touch event: true when the scale detector was neither scaling nor dragging
     * before or after that event.
     */
    private boolean blockParentIntercept = false;
    /**
     * Starts at BOTH so a first drag, before any bounds check, may go to the parent.
     */
    private int scrollEdge = EDGE_BOTH;

    /**
     * Both -1 means the size is unknown. getDisplayRect returns null, so bounds checks do nothing
     * until update.
     */
    private int imageInfoHeight = -1;
    private int imageInfoWidth = -1;
    private FlingRunnable currentFlingRunnable;
    /**
     * Held weakly so the controller does not keep the view alive. Every use checks for null and
     * stops if the view is gone.
     */
    private WeakReference<DraweeView<GenericDraweeHierarchy>> draweeView;

    private OnPhotoTapCallback photoTapCallback;
    private OnViewTapListener viewTapListener;

    /**
     * FIT_CENTER is the base placement that getDisplayRect reads through the hierarchy before the
     * zoom matrix is applied. The controller installs itself as the view's touch listener, so all
     * touches pass through onTouch.
     */
    public ZoomableController(DraweeView<GenericDraweeHierarchy> view) {
        draweeView = new WeakReference<>(view);
        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        view.setOnTouchListener(this);
        scaleDragDetector = new ScaleDragGestureDetector(view.getContext(), this);
        gestureDetector = new GestureDetectorCompat(view.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new DoubleTapZoomListener(this));
    }

    public DraweeView<GenericDraweeHierarchy> getPhotoView() {
        return draweeView.get();
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMidScale() {
        return midScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getScale() {
        // The scale magnitude from the first column: with no rotation MSKEW_Y is 0, so a matrix
        // scaled by 2 gives sqrt(4 + 0) = 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(Matrix.MSCALE_X), 2) + Math.pow(getMatrixValue(Matrix.MSKEW_Y), 2));
    }

    /**
     * Out-of-range scales or a missing view return silently. The instant path replaces the whole
     * matrix, translation included, around the focal point, and the bounds check then centres or
     * clamps it. The animated path starts from the current scale.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view == null || scale < minScale || scale > maxScale) {
            return;
        }
        if (animate) {
            view.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            matrix.setScale(scale, scale, focalX, focalY);
            checkMatrixAndInvalidate();
        }
    }

    public OnPhotoTapCallback getPhotoTapCallback() {
        return photoTapCallback;
    }

    public void setOnPhotoTapListener(OnPhotoTapCallback listener) {
        photoTapCallback = listener;
    }

    public OnViewTapListener getViewTapListener() {
        return viewTapListener;
    }

    /**
     * 图片显示区域（视图坐标）；图片尺寸未知时为 null
     */
    public RectF getDisplayBounds() {
        // Bounds are corrected first, so the rect matches what is drawn. It is the shared
        // displayRect.
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    public Matrix getDrawMatrix() {
        return matrix;
    }

    /**
     * 图片解码后传入真实尺寸，缩放复位
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        // Resetting gives scale 1 with no pan. The bounds check then centres the image for its new
        // size.
        this.imageInfoWidth = imageInfoWidth;
        this.imageInfoHeight = imageInfoHeight;
        matrix.reset();
        checkMatrixBounds();
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Stops a running fling so it no longer moves the matrix after the view is detached.
     */
    public void onDetachedFromWindow() {
        cancelFling();
    }

    /**
     * On down the parent is asked not to intercept and any fling stops, so a touch catches a
     * moving image. Up or cancel releases the parent. The detector's state is sampled before and
     * after the event, so a gesture that ends on this event still counts as active. The gesture
     * detector always sees the event too, and either one consuming it makes the result true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                cancelFling();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
            break;
        }

        boolean wasScaling = scaleDragDetector.isScaling();
        boolean wasDragging = scaleDragDetector.isDragging();

        boolean handled = scaleDragDetector.onTouchEvent(event);

        boolean noScale = !wasScaling && !scaleDragDetector.isScaling();
        boolean noDrag = !wasDragging && !scaleDragDetector.isDragging();
        blockParentIntercept = noScale && noDrag;

        if (gestureDetector.onTouchEvent(event)) {
            handled = true;
        }
        return handled;
    }

    /**
     * Panning is skipped while a pinch is active. After translating, bounds are re-checked, and
     * only then is the edge state read for parent interception.
     */
    @Override
    public void onDrag(float dx, float dy) {
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view != null && !scaleDragDetector.isScaling()) {
            matrix.postTranslate(dx, dy);
            checkMatrixAndInvalidate();

            ViewParent parent = view.getParent();
            if (parent == null) {
                return;
            }
            // 拖到边缘时把手势交还给 ViewPager 翻页
            if (!scaleDragDetector.isScaling() && !blockParentIntercept) {
                // Example: with the image's left edge on the view's (EDGE_LEFT), a drag to the
                // right of at least 1 px releases the parent; a drag to the left keeps the image
                // panning. NONE never releases.
                if (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1f)
                        || (scrollEdge == EDGE_RIGHT && dx <= -1f)) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            } else {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * The fling area excludes padding, and velocities are truncated to whole pixels per second.
     * Each fling gets a new runnable, stored so the next down or detach can cancel it.
     */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view == null) {
            return;
        }
        currentFlingRunnable = new FlingRunnable(view.getContext());
        currentFlingRunnable.fling(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom(), (int) velocityX, (int) velocityY);
        view.post(currentFlingRunnable);
    }

    /**
     * Enlarging is allowed only while below maxScale, and shrinking always is. One step can
     * overshoot: at 2.9 a factor of 1.2 still applies and gives 3.48.
     */
    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (getScale() < maxScale || scaleFactor < 1.0f) {
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkMatrixAndInvalidate();
        }
    }

    /**
     * Only undershoot is corrected here. The animation centres on the middle of the current
     * display rect and is skipped while the image size is unknown.
     */
    @Override
    public void onGestureEnd() {
        // 缩得比最小比例还小时，动画回到最小比例
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view != null && getScale() < minScale) {
            RectF rect = getDisplayBounds();
            if (rect != null) {
                view.post(new AnimatedZoomRunnable(getScale(), minScale, rect.centerX(), rect.centerY()));
            }
        }
    }

    /**
     * Copies all nine values each time, so take repeated reads from one call's array when speed
     * matters.
     */
    private float getMatrixValue(int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    private void cancelFling() {
        if (currentFlingRunnable != null) {
            currentFlingRunnable.cancelFling();
            currentFlingRunnable = null;
        }
    }

    /**
     * Invalidates only when bounds could be computed, that is, once the image size is known.
     */
    private void checkMatrixAndInvalidate() {
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view == null) {
            return;
        }
        if (checkMatrixBounds()) {
            view.invalidate();
        }
    }

    /**
     * The hierarchy fills displayRect with where the image sits in the view, and the zoom matrix
     * then maps it to its zoomed position. The result is null until update has run.
     */
    private RectF getDisplayRect(Matrix matrix) {
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        if (view == null || (imageInfoWidth == -1 && imageInfoHeight == -1)) {
            return null;
        }
        displayRect.set(0.0f, 0.0f, imageInfoWidth, imageInfoHeight);
        view.getHierarchy().getActualImageBounds(displayRect);
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * 比视图小的方向居中，比视图大的方向不留空边；记下横向到了哪条边
     */
    private boolean checkMatrixBounds() {
        // Example: view height 1000 and image height 600 with top 100 give deltaY = (1000 - 600) /
        // 2 - 100 = 100, which centres it. An image taller than the view with top 50 gives deltaY
        // = -50, closing the gap. false means the size is unknown and the matrix is untouched.
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        DraweeView<GenericDraweeHierarchy> view = getPhotoView();
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0.0f;
        float deltaY = 0.0f;

        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            scrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            scrollEdge = EDGE_LEFT;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }

        matrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Drives one zoom from zoomStart to zoomEnd over ZOOM_DURATION, one frame per run. The focal
     * point is fixed at creation.
     */
    private class AnimatedZoomRunnable implements Runnable {
        private final float focalX;
        private final float focalY;
        private final long startTime;
        private final float zoomStart;
        private final float zoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = System.currentTimeMillis();
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        /**
         * Because onScale multiplies, each frame converts the target into a ratio against the
         * current scale. Example: from 1 to 1.75 at t = 0.5, the eased t is still 0.5, so the
         * target is 1.375; at a current 1.25 that gives a factor of 1.1. Frames stop once t
         * reaches 1 or the view is gone.
         */
        @Override
        public void run() {
            DraweeView<GenericDraweeHierarchy> view = getPhotoView();
            if (view == null) {
                return;
            }
            float t = Math.min(1.0f, (System.currentTimeMillis() - startTime) * 1.0f / ZOOM_DURATION);
            t = zoomInterpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            onScale(scale / getScale(), focalX, focalY);
            if (t < 1.0f) {
                ViewCompat.postOnAnimation(view, this);
            }
        }
    }

    /**
     * Moves the image after a fling by feeding OverScroller positions into the matrix, one frame
     * per run. cancelFling forces the scroller to finish, so the next run returns at once.
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller scroller;
        private int currentX;
        private int currentY;

        FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        void cancelFling() {
            scroller.forceFinished(true);
        }

        /**
         * The scroller works in positive offsets: position is -rect.left, ranging from 0 to
         * content minus view. Example: rect width 2000, view 1000, left -300 give start 300 and
         * range 0..1000. An axis that fits the view gets min = max = start, so it cannot move. The
         * fling starts only when the start differs from the far limit on an axis.
         */
        void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            RectF rect = getDisplayBounds();
            if (rect == null) {
                return;
            }
            int startX = Math.round(-rect.left);
            int minX;
            int maxX;
            if (viewWidth < rect.width()) {
                minX = 0;
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }
            int startY = Math.round(-rect.top);
            int minY;
            int maxY;
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        /**
         * The scroller's position grows as the image moves left or up, so the matrix moves by old
         * minus new. Going from 300 to 350 translates by -50.
         */
        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            DraweeView<GenericDraweeHierarchy> view = getPhotoView();
            if (view != null && scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                matrix.postTranslate(currentX - newX, currentY - newY);
                view.invalidate();
                currentX = newX;
                currentY = newY;
                ViewCompat.postOnAnimation(view, this);
            }
        }
    }
}
