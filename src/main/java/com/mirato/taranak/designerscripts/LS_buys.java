/*
 * Places button1 as fractions of the passed width and height.
 */
package com.mirato.taranak.designerscripts;

public class LS_buys {

	public static void LS_general(
			java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

		
		// Width 480 and height 800 give top 320, left 96, width 288 and height 200.
		views.get("button1").vw.setTop((int)(0.4d * height));
		views.get("button1").vw.setLeft((int)(0.2d * width));
		views.get("button1").vw.setWidth((int)((0.6d * width)));
		views.get("button1").vw.setHeight((int)((0.25d * height)));

	}
}
