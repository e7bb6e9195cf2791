// Replacement, written for this app, of the B4A runtime's scroll view.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** The scrolling panel, as wide as the scroll view, and at first as high. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		ViewGroup.LayoutParams lp = p.getObject().getLayoutParams(), own = getObject().getLayoutParams();
		lp.width = own.width;
		if (lp.height == 0)
			lp.height = own.height;
		return p;
	}
}
