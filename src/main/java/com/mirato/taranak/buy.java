/*
 * Sells a one-time unlock: after the first layout pass it links the screen to the B4A runtime,
 * creates its globals and raises activity_create, which loads the "buys" layout and starts the
 * billing manager. A tap on button1 requests the "anims" payment; success writes anims.db and
 * closes the screen, while failure shows a toast. The static subs reach the live screen only
 * through mostCurrent.
 */
package com.mirato.taranak;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class buy extends Activity {
	public static buy mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout finishes, so processBA is built only once per
	 * process and activity_create receives the flag as its firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.mirato.taranak", "com.mirato.taranak.buy");
			processBA.loadHtSubs(this.getClass());
        }
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout is still 0 px wide right after setContentView, so the rest of the setup waits
		// on a poll that repeats every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the laid-out size into the params in place of the MATCH_PARENT value, so any
			// size later taken from the params is in real pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.mirato.taranak", "com.mirato.taranak.buy");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // Must come before activity_create, which calls Initialize on the _bm object that _globals
        // creates.
        initializeGlobals();
        BA.LogInfo("** Activity (buy) Create, isFirst = " + isFirst + " **");
        // Allowed during pause because the paused flag is only cleared after this call.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is null until the layout wait has finished, and afterFirstLayout then clears
        // the pause itself.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
	public anywheresoftware.b4a.objects.BillingManager _bm = null;
	public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("buys",mostCurrent.activityBA);
mostCurrent._bm.Initialize(processBA,"bm");
return "";
}
public static String  _bm_purchasecompleted(boolean _success) throws Exception{
if (_success) { 
// The player treats the file's presence as the unlock, so an empty anims.db unlocks songs just the
// same.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"anims.db","1");
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("خرید انجام نشد",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _button1_click() throws Exception{
// The outcome arrives later through _bm_purchasecompleted.
mostCurrent._bm.RequestPayment("anims");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bm = new anywheresoftware.b4a.objects.BillingManager();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
