// Replacement, written for this app, of the B4A runtime's seek bar.
package anywheresoftware.b4a.objects;

public class SeekBarWrapper extends ViewWrapper<android.widget.SeekBar> {
	public void setMax(int max) {
		getObject().setMax(max);
	}

	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
