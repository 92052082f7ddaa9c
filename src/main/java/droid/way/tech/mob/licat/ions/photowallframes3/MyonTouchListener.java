/*
 * Keeps its own matrix and a saved copy. Every move rebuilds matrix from savedMatrix plus the
 * whole offset, scale or turn since the gesture began, rather than adding up small steps, and
 * every event writes the result back to the view. ACTION_DOWN must come first because it copies
 * the view's current image matrix. A second finger saves the matrix again, so a pinch starts from
 * wherever the drag left the photo.
 */
package droid.way.tech.mob.licat.ions.photowallframes3;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves, zooms and rotates the photo of an ImageView whose scaleType is matrix. One finger drags
 * it; a second finger starts a pinch that scales it about the fingers' midpoint by the change of
 * their distance and rotates it by the turn of the line between them. Lifting a finger ends the
 * gesture.
 */
public class MyonTouchListener implements View.OnTouchListener {

	private static final int NONE = 0, DRAG = 1, ZOOM = 2;

	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	private int mode = NONE;
	private float oldDistance;
	private float oldAngle;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts from the matrix the view shows now.
			matrix.set(view.getImageMatrix());
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = distance(event);
			oldAngle = angle(event);
			// Fingers closer than 10 pixels leave the listener in drag mode, which also keeps
			// oldDistance, the scale's divisor, away from zero.
			if (oldDistance > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		// Any lift ends the gesture, so the finger still down moves nothing until a new
		// ACTION_DOWN arrives.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				// Example: fingers 100 apart that move to 200 apart give a scale of 2.
				float scale = distance(event) / oldDistance;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
				matrix.postRotate(angle(event) - oldAngle, mid.x, mid.y);
			}
			break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
	}
}
