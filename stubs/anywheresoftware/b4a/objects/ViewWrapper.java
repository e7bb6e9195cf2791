// Replacement, written for this app, of the B4A runtime's view wrapper; Left, Top, Width and Height are the
// view's layout params in its BALayout.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises the module's subs eventName_click, _longclick, _touch and _valuechanged, those that exist. */
	public void events(final BA ba, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		View v = getObject();
		if (ba.subExists(e + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
		if (ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(x, e + "_longclick");
				return true;
			});
		if (ba.subExists(e + "_touch"))
			v.setOnTouchListener((x, m) -> {
				ba.raiseEvent(x, e + "_touch", m.getAction(), m.getX(), m.getY());
				return true;
			});
		if (ba.subExists(e + "_valuechanged"))
			((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
					ba.raiseEvent(s, e + "_valuechanged", value, userChanged);
				}

				public void onStartTrackingTouch(SeekBar s) {
				}

				public void onStopTrackingTouch(SeekBar s) {
				}
			});
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return place().left;
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
