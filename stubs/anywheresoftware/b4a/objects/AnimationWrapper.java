// Replacement, written for this app, of the B4A runtime's view animation: rotation and scaling about the view's centre.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	public static final int REPEAT_REVERSE = Animation.REVERSE;
	private static final int CENTRE = Animation.RELATIVE_TO_SELF;

	/**
	 * eventName and view are ignored, so no AnimationEnd event is raised, unlike B4A's Animation.
	 */
	public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
		setObject(new RotateAnimation(fromDegrees, toDegrees, CENTRE, 0.5f, CENTRE, 0.5f));
	}

	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		setObject(new ScaleAnimation(fromX, toX, fromY, toY, CENTRE, 0.5f, CENTRE, 0.5f));
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	/** -1 repeats for ever. */
	public void setRepeatCount(int count) {
		getObject().setRepeatCount(count);
	}

	public void setRepeatMode(int mode) {
		getObject().setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}

	public void Stop(View view) {
		view.clearAnimation();
	}
}
