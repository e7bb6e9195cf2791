/*
 * Centres two images horizontally, one at a tenth and one at half of the height, after setting the
 * layout builder's scale rate.
 */
package com.mirato.taranak.designerscripts;

public class LS_splash {

	public static void LS_general(
			java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

		// heights follow the screen width to keep the images' aspect
		views.get("imageview1").vw.setTop((int)((0.1d * height)));
		views.get("imageview1").vw.setWidth((int)((0.8d * width)));
		views.get("imageview1").vw.setLeft((int)((0.1d * width)));
		// With width 480, imageview1 becomes 384 by 144, a fixed 8:3 ratio, and imageview2 below
		// it is 192 square.
		views.get("imageview1").vw.setHeight((int)((0.3d * width)));
		
		views.get("imageview2").vw.setTop((int)((0.5d * height)));
		views.get("imageview2").vw.setWidth((int)((0.4d * width)));
		views.get("imageview2").vw.setLeft((int)((0.3d * width)));
		views.get("imageview2").vw.setHeight((int)((0.4d * width)));

	}
}
