/*
 * Animation base that gathers rotation, scale, translation and alpha in protected fields, which
 * subclasses set each frame before calling applyMatrix to write them into that frame's
 * Transformation. initialize records the view size that subclasses and the scale pivot math rely
 * on.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Transform animation for animating properties of View/drawables. */
public class TransformAnimation extends Animation {
	private final Camera camera = new Camera();

	protected int width = 0;
	protected int height = 0;
	protected float alpha = 1;
	protected float pivotX = 0;
	protected float pivotY = 0;
	protected float scaleX = 1;
	protected float scaleY = 1;
	protected float rotationX = 0;
	protected float rotationY = 0;
	protected float rotationZ = 0;
	protected float translationX = 0;
	protected float translationY = 0;
	protected float depthZ = 0;
	protected float cameraX = 0;
	protected float cameraY = 0;
	/**
	 * Camera distance for rotations, applied only on API 12 and newer.
	 */
	protected float cameraZ = -8;

	private float fromAlpha = -1;
	private float toAlpha = -1;

	@Override public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.width = width;
		this.height = height;
	}

	@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Alpha is interpolated only when both bounds are non-negative; otherwise the alpha field
		// keeps its current value.
		if (fromAlpha >= 0 && toAlpha >= 0) {
			alpha = fromAlpha + ((toAlpha - fromAlpha) * interpolatedTime);
		}
	}

	protected void applyMatrix(Transformation transformation) {
		Matrix matrix = transformation.getMatrix();

		float tmpWidth = width;
		float tmpHeight = height;

		float tmpPivotX = pivotX;
		float tmpPivotY = pivotY;

		float tmpRotationX = rotationX;
		float tmpRotationY = rotationY;
		float tmpRotationZ = rotationZ;

		if (tmpRotationX != 0 || tmpRotationY != 0 || tmpRotationZ != 0) {
			final Camera tmpCamera = camera;
			// Saving and restoring around the rotation keeps the shared camera's state from adding
			// up across frames.
			tmpCamera.save();
			if (Build.VERSION.SDK_INT >= 12) {
				tmpCamera.setLocation(cameraX, cameraY, cameraZ);
			}
			if (depthZ != 0) {
				tmpCamera.translate(0, 0, depthZ);
			}
			tmpCamera.rotateX(tmpRotationX);
			tmpCamera.rotateY(tmpRotationY);
			tmpCamera.rotateZ(-tmpRotationZ);
			tmpCamera.getMatrix(matrix);
			tmpCamera.restore();

			// Moving the pivot to the origin first and back afterward makes the rotation turn
			// around the pivot instead of the top-left corner.
			matrix.preTranslate(-tmpPivotX, -tmpPivotY);
			matrix.postTranslate(tmpPivotX, tmpPivotY);
		}

		float tmpScaleX = scaleX;
		float tmpScaleY = scaleY;

		if (tmpScaleX != 1 || tmpScaleY != 1) {
			matrix.postScale(tmpScaleX, tmpScaleY);

			// Shifts back so the pivot stays put: width 100, scale 2, pivot 50 gives
			// (200-100)*-0.5 = -50, putting point 50 at 100-50 = 50.
			float offsetX = (tmpScaleX * tmpWidth - tmpWidth) * -(tmpPivotX / tmpWidth);
			float offsetY = (tmpScaleY * tmpHeight - tmpHeight) * -(tmpPivotY / tmpHeight);
			matrix.postTranslate(offsetX, offsetY);
		}

		float tmpTranslationX = translationX;
		float tmpTranslationY = translationY;

		matrix.postTranslate(tmpTranslationX, tmpTranslationY);

		float tmpAlpha = alpha;
		transformation.setAlpha(tmpAlpha);
	}
}
