/*
 * Slide animations that move a view by its full height or width in one of four directions, built
 * on TransformAnimation's matrix. create picks the vertical or horizontal subclass and returns
 * null for any other direction value; its append flag becomes reverse.
 */
package unnamed;

import android.view.animation.Transformation;

/** Specialized transform animation with directions. */
public class DirectionalAnimation extends TransformAnimation {
	public static final int UP = 1;
	public static final int DOWN = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;

	public static DirectionalAnimation create(int direction, boolean append, long duration) {
		DirectionalAnimation animation = null;
		switch (direction) {
			case UP:
			case DOWN:
				animation = new VerticalSlide(direction, append, duration);
				break;
			case LEFT:
			case RIGHT:
				animation = new HorizontalSlide(direction, append, duration);
				break;
		}
		return animation;
	}

	protected final boolean reverse;
	protected final int direction;

	private DirectionalAnimation(int direction, boolean reverse, long duration) {
		this.direction = direction;
		this.reverse = reverse;
		setDuration(duration);
	}

	static class VerticalSlide extends DirectionalAnimation {
		private VerticalSlide(int direction, boolean reverse, long duration) {
			super(direction, reverse, duration);
		}

		@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Reverse shifts time to run from -1 to 0, so the view slides into place instead of
			// out: UP with reverse, height 200, time 0.25 gives -0.75 and translationY 150.
			float time = reverse ? interpolatedTime - 1 : interpolatedTime;
			translationY = -(direction == UP ? time : time * -1) * height;
			super.applyTransformation(interpolatedTime, t);
			applyMatrix(t);
		}
	}

	static class HorizontalSlide extends DirectionalAnimation {
		private HorizontalSlide(int direction, boolean reverse, long duration) {
			super(direction, reverse, duration);
		}

		@Override protected void applyTransformation(float interpolatedTime, Transformation t) {
			float time = reverse ? interpolatedTime - 1 : interpolatedTime;
			// Without reverse, RIGHT ends at +width and LEFT at -width; with reverse, both start
			// there and end at zero offset.
			translationX = -(direction == RIGHT ? time * -1 : time) * width;
			super.applyTransformation(interpolatedTime, t);
			applyMatrix(t);
		}
	}
}
