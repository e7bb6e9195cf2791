/*
 * Splash screen opened from the launcher. It uses the same wait-for-layout start as the other
 * screens, records the display density on its first creation, and owns the once-per-process run of
 * every module's process globals. Its activity_create loads the "splash" layout and arms a 2000 ms
 * timer. The timer's tick stops the timer, starts fsound and closes the splash.
 */
package com.mirato.taranak;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Static, so main, fsound and buy run their process globals only once per process, whichever
     * screen reaches initializeProcessGlobals first.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

public static void initializeProcessGlobals() {
             if (main.processGlobalsRun == false) {
	    // Set before the calls, so a re-entrant or failing run is not repeated.
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
fsound._process_globals();
buy._process_globals();
		
        } catch (Exception e) {
			// Subs declare throws Exception, so the checked exception is wrapped and callers need
			// no throws clause.
			throw new RuntimeException(e);
		}
    }
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.mirato.taranak", "com.mirato.taranak.main");
			processBA.loadHtSubs(this.getClass());
            // Density is pixels per dp, for example 2.0 on a 320 dpi screen, and it is recorded
            // only on the first creation.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// Polls every 5 ms until the view has a width. The first poll that sees a width sets
			// afterFirstLayout, so any later poll returns at once.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.mirato.taranak", "com.mirato.taranak.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // The processGlobalsRun guard turns this into a no-op when another screen has already run
        // it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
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
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public anywheresoftware.b4a.objects.Timer _timer1 = null;
	public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
// The event prefix "timer1" routes each tick to _timer1_tick, and the 2000 ms interval keeps the
// splash on screen for about two seconds.
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (2000));
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _timer1_tick() throws Exception{
// Disabled first, or the timer would keep firing every 2 s.
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"fsound");
// Finishing takes the splash off the back stack, so Back from the player does not return to it.
mostCurrent._activity.Finish();
return "";
}
}
