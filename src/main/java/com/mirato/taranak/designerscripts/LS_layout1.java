/*
 * Stretches panel3 and panel2 to fill the given area, then places button0 as a square at the top
 * right.
 */
package com.mirato.taranak.designerscripts;

public class LS_layout1 {

	public static void LS_general(
			java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("panel3").vw.setTop(0);
		views.get("panel3").vw.setLeft(0);
		views.get("panel3").vw.setWidth((int)((1.0d * width)));
		views.get("panel3").vw.setHeight((int)((1.0d * height)));
		
		views.get("panel2").vw.setTop(0);
		views.get("panel2").vw.setLeft(0);
		views.get("panel2").vw.setWidth((int)((1.0d * width)));
		views.get("panel2").vw.setHeight((int)((1.0d * height)));

		// square button sized and placed relative to the screen width
		views.get("button0").vw.setTop((int)(width * 0.01d));
		// With width 480, left is 321 and each side is 158, so truncation ends the button at 479,
		// one pixel short of the right edge.
		views.get("button0").vw.setLeft((int)(width * 0.67d));
		views.get("button0").vw.setHeight((int)((width * 0.33d)));
		views.get("button0").vw.setWidth((int)((width * 0.33d)));
		
		
	}
}
