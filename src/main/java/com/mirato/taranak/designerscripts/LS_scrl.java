/*
 * Lays out a screen as fractions of the passed width and height. A top bar of images fills the
 * first tenth, scrollview1 takes the remaining nine tenths, and a bottom bar holds images around
 * seekbar1. panel1 and seekbar2 are placed last.
 */
package com.mirato.taranak.designerscripts;

public class LS_scrl {

	public static void LS_general(
			java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// A top of 0.1 plus a height of 0.9 ends scrollview1 at the bottom edge, so its last tenth
		// overlaps the bottom bar placed from 0.9.
		views.get("scrollview1").vw.setTop((int)(0.1d * height));
		views.get("scrollview1").vw.setWidth((int)((1.0d * width)));
		views.get("scrollview1").vw.setHeight((int)((0.9d * height)));
		views.get("scrollview1").vw.setLeft(0);
		
		// imageview1 fills the top tenth, and the icons below end at 0.01 + 0.09, the same tenth.
		views.get("imageview1").vw.setTop(0);
		views.get("imageview1").vw.setWidth((int)((1.0d * width)));
		views.get("imageview1").vw.setHeight((int)((0.1d * height)));
		views.get("imageview1").vw.setLeft(0);
		
		
		// With width 480, imageview4 spans left 412 to 474, since 0.86 plus 0.13 reaches 0.99 of
		// the width.
		views.get("imageview4").vw.setTop((int)((0.01d * height)));
		views.get("imageview4").vw.setWidth((int)((0.13d * width)));
		views.get("imageview4").vw.setHeight((int)((0.09d * height)));
		views.get("imageview4").vw.setLeft((int)(0.86d * width));
		
		views.get("imageview2").vw.setTop((int)((0.01d * height)));
		views.get("imageview2").vw.setWidth((int)((0.13d * width)));
		views.get("imageview2").vw.setHeight((int)((0.09d * height)));
		views.get("imageview2").vw.setLeft((int)(0.71d * width));
		
		views.get("imageview9").vw.setTop((int)((0.01d * height)));
		views.get("imageview9").vw.setWidth((int)((0.13d * width)));
		views.get("imageview9").vw.setHeight((int)((0.09d * height)));
		views.get("imageview9").vw.setLeft((int)(0.16d * width));
		
		views.get("imageview8").vw.setTop((int)((0.01d * height)));
		views.get("imageview8").vw.setWidth((int)((0.13d * width)));
		views.get("imageview8").vw.setHeight((int)((0.09d * height)));
		views.get("imageview8").vw.setLeft((int)(0.01d * width));
		
		views.get("imageview3").vw.setTop(0);
		views.get("imageview3").vw.setWidth((int)((0.4d * width)));
		views.get("imageview3").vw.setHeight((int)((0.1d * height)));
		views.get("imageview3").vw.setLeft((int)(0.3d * width));
		
		views.get("imageview5").vw.setTop((int)(0.9d * height));
		views.get("imageview5").vw.setWidth((int)((1.0d * width)));
		views.get("imageview5").vw.setHeight((int)((0.1d * height)));
		views.get("imageview5").vw.setLeft(0);
		
		// The bottom icons start at 0.91, one hundredth below the bar's top at 0.9, and their 0.09
		// height ends them at the bottom edge.
		views.get("imageview6").vw.setTop((int)(0.91d * height));
		views.get("imageview6").vw.setWidth((int)((0.13d * width)));
		views.get("imageview6").vw.setHeight((int)((0.09d * height)));
		views.get("imageview6").vw.setLeft((int)(0.01d * width));
		
		// seekbar1 runs from 0.15 to 0.85 of the width, between imageview6 (ending at 0.14) and
		// imageview7 (starting at 0.87).
		views.get("seekbar1").vw.setTop((int)(0.92d * height));
		views.get("seekbar1").vw.setWidth((int)((0.7d * width)));
		views.get("seekbar1").vw.setHeight((int)((0.06d * height)));
		views.get("seekbar1").vw.setLeft((int)(0.15d * width));
		
		views.get("imageview7").vw.setTop((int)(0.91d * height));
		views.get("imageview7").vw.setWidth((int)((0.13d * width)));
		views.get("imageview7").vw.setHeight((int)((0.09d * height)));
		views.get("imageview7").vw.setLeft((int)(0.87d * width));
		
		views.get("panel1").vw.setTop(0);
		views.get("panel1").vw.setLeft(0);
		views.get("panel1").vw.setWidth((int)((1.0d * width)));
		views.get("panel1").vw.setHeight((int)((1.0d * height)));
		
		// seekbar2 spans 0.2 to 0.9 of the width and 0.05 to 0.11 of the height, so its
		// coordinates overlap the top-bar images in that range.
		views.get("seekbar2").vw.setTop((int)(0.05d * height));
		views.get("seekbar2").vw.setLeft((int)(0.2d * width));
		views.get("seekbar2").vw.setWidth((int)((0.7d * width)));
		views.get("seekbar2").vw.setHeight((int)((0.06d * height)));
		
	}
}
