// Replacement, written for this app, of the B4A runtime's layout loader: inflates a layout, binds its views to the
// module's fields and events, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	public static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	/** Kept for the scripts' autoscale; no script here autoscales. */
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Inflates the Android XML layout resource named by the lower-cased name, unlike B4A, which
	 * loads the layout from its .bal file; views without an id are neither bound to fields nor
	 * passed to the designer script.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Activity act = ba.activity;
		String layout = name.toLowerCase(BA.cul);
		int first = parent.getChildCount();
		LayoutInflater.from(act).inflate(act.getResources().getIdentifier(layout, "layout", act.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		Class.forName(act.getPackageName() + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, lp.width, lp.height, Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			ViewWrapper<View> w = f == null ? new ViewWrapper<View>()
					: (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			w.events(ba, name);
			if (f != null)
				f.set(ba.activity, w);
			views.put(name, new ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}
}
