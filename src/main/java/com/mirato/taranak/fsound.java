/*
 * Runs a screen that plays numbered audio tracks from the app's assets, with one grid button per
 * track, and animates the buttons and background while a track plays. Android lifecycle callbacks
 * go to the BA runtime. The runtime waits for the first layout pass and then raises script events
 * such as activity_create, activity_resume and activity_pause, which the static underscore methods
 * below handle. Script state lives in static fields and in fields of mostCurrent, so those
 * handlers only work while mostCurrent points at the live instance. Small text files in internal
 * storage keep the repeat and play-all choices across runs. Whether a file named anims.db exists
 * decides if tracks above the free limit in _bz play or the buy screen opens instead.
 */
package com.mirato.taranak;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The runtime routes menu items, key presses and lifecycle events to this class through
 * B4AActivity. A newer instance finishes the older one that was kept in previousOne, so normally
 * only one instance is in use.
 */
public class fsound extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static script methods dereference
	 * it without checks, so they may only run while an instance is resumed.
	 */
	public static fsound mostCurrent;
	/**
	 * Makes WaitForLayout handle the first layout only once for each onCreate. onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. onCreate uses it
	 * to choose process-wide setup, and activity_create receives it as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-level runtime, created only on the first creation. It outlives activity instances
	 * and raises every script event.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime, built in afterFirstLayout. Until then it is null, and onResume relies
	 * on that to tell an instance that is still creating.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Becomes "1" once the user confirms the exit dialog. activity_resume then finishes the screen
     * again.
     */
    public static String _leaving = "";
    /**
     * Holds 1 after a track has been started, so later code knows whether mp2.Stop is needed.
     */
    public static int _playing = 0;
    /**
     * Reset to 0 by _ertegha and set to 1 only when the unlock file exists. _pakhsh reads it right
     * after that call.
     */
    public static int _gld = 0;
    public static int _i = 0;
    /**
     * Is 1 when tkr.txt holds anything other than "0".
     */
    public static int _repeat = 0;
    public static int _pl = 0;
    /**
     * Mirrors cont.txt: 1 means playback moves on to the next track.
     */
    public static int _playall = 0;
    /**
     * Repeat count given to the swing animation. It is -1 while repeat or play-all is on, which
     * makes Android animations repeat without end. Otherwise it is the track duration in seconds
     * plus one; for example, 95400 ms gives Round(96400/1000) = 96.
     */
    public static int _rct = 0;
    /**
     * While 1, _effects3 starts the swing. Callers set it to 0 around _harkat to stop the swing on
     * every button, then set it back to 1.
     */
    public static int _swing = 0;
    public static String _u = "";
    /**
     * Highest track number that plays without the unlock. _globals sets it to 7, and every resume
     * raises it to 10.
     */
    public static int _bz = 0;
    /**
     * Last track requested. timer1_tick moves it forward in play-all mode.
     */
    public static int _currenttrack = 0;
    public static int _endtrack = 0;
    /**
     * Number of the current background image, always in 1..6.
     */
    public static int _bk = 0;
    public main _main = null;
    public buy _buy = null;

/**
 * Looks up the main class by package name at runtime and calls its static
 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as an
 * unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads this class's script subs
        // and sets the device scale used for size conversions.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.mirato.taranak", "com.mirato.taranak.fsound");
			processBA.loadHtSubs(this.getClass());	
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A later creation finishes the older instance that paused without finishing, unless
			// that reference has been collected or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fsound).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // The no-title feature has to be requested before setContentView below; Android rejects it
        // after content is set.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this; 
        // Drops the shared activity runtime of the old instance until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Script setup is delayed until the layout has a real size. WaitForLayout checks for this
		// every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. It does nothing if the layout
	 * was already handled or no instance is current. Otherwise it copies the measured height and
	 * width into the layout params and calls afterFirstLayout once.
	 */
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced before its first layout completed does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.mirato.taranak", "com.mirato.taranak.fsound");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.mirato.taranak.fsound", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before instance globals, and both run before activity_create, so the
        // wrapper objects that _globals allocates exist when _activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fsound) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Flips only after the first activity_create, so that event sees true exactly once per
		// process.
		isFirst = false;
		// If activity_create caused another instance to become current, the resume below is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        // The first resume is raised here and not from onResume, because activityBA was still null
        // when onResume ran.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fsound) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later, the menu is rebuilt through reflection so that items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Items are kept in call order and become real menu entries in onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The action bar home button is enabled through reflection, and only when the script
        // handles activity_actionbarhomeclick.
        if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
			getClass().getMethod("getActionBar").invoke(this), true);                                                            
        }
    } catch (Exception e) {            
        e.printStackTrace();
    }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click then raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}  
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported to the script and consumed. Every other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the script defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
 	/**
 	 * Raises eventName + "_click" with the item title as sender. It always reports the click as
 	 * handled.
 	 */
 	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return fsound.class;
	}
	/**
	 * The handler lookups are cached for each instance. Null means subExists has not been asked
	 * yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the script event is posted to run
			// afterwards. runDirectly can then still finish the screen.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once. A false result passes the key on to the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, meaning no handler ran, or true consumes the key. False on Back
			// finishes the screen, and false on any other key is not consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: null or true consumes the key release.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return this newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when pausing before the first layout finished. In that case no
        // script events are raised.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (fsound) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables do nothing.
        mostCurrent = null;
		    	// Only an instance that is not finishing is remembered, so a later onCreate can
		    	// finish it.
		    	if (!activityBA.activity.isFinishing())
				previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised directly, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fsound) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// The result is forwarded to processBA first. The hook then receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and resets the script fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp2 = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
	/**
	 * Sized 40 by _globals. Only indices 1..39 are filled, so each index equals its track number.
	 */
	public anywheresoftware.b4a.objects.ButtonWrapper[] _btn = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _a1 = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _a2 = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _a3 = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _a5 = null;
	/**
	 * timer1 ticks every 100 ms to update progress. timer2 fires once, 1 s after a track starts,
	 * to run _harkat.
	 */
	public anywheresoftware.b4a.objects.Timer _timer1 = null;
	public anywheresoftware.b4a.objects.Timer _timer2 = null;
	public anywheresoftware.b4a.objects.Timer _timer3 = null;
	public anywheresoftware.b4a.phone.Phone.PhoneWakeState _slp = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
	public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview8 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
	public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
	/**
	 * Marker button moved over the button of the track that is playing. It swings along with the
	 * grid.
	 */
	public anywheresoftware.b4a.objects.ButtonWrapper _button0 = null;
	/**
	 * Loads the outer layout and the grid layout inside the scroll view. It then reads the saved
	 * toggles, builds and spins the 39 buttons, and loads 1.mp3 into the player without playing
	 * it.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
_leaving = "0";
mostCurrent._activity.LoadLayout("scrl",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("Layout1",mostCurrent.activityBA);
// A height of 450% of the screen width fits 13 rows of three: the last row starts at 1% + 12 × 33%
// = 397% and ends at 429%.
mostCurrent._scrollview1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (450),mostCurrent.activityBA));
mostCurrent._panel2.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (450),mostCurrent.activityBA));
_checkbtn();
_load();
_charkhesh();
_playing = (int) (0);
mostCurrent._mp2.Initialize2(processBA,"mp2");
mostCurrent._mp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.mp3");
return "";
}
/**
 * Back opens the exit dialog and returns true, so HandleKeyDelayed does not finish the screen
 * itself. Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitapp();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * The timers are stopped first so their ticks do not touch the player after pause. Then playback
 * stops, the swing stops, the background moves on, and the wake lock is released.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_playing==1) { 
mostCurrent._mp2.Stop();
 };
_playing = (int) (0);
_swing = (int) (0);
_harkat();
_swing = (int) (1);
mostCurrent._slp.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// Keeps the screen awake while resumed. activity_pause releases it.
mostCurrent._slp.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Every resume raises the free limit to 10, overriding the 7 set by _globals.
_bz = (int) (10);
// After a confirmed exit, a screen that comes back is finished again.
if ((_leaving).equals(BA.NumberToString(1))) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * All grid buttons share the "btnc" event, and each tag holds its track number from _load. Tag 3
 * stops playback instead of playing.
 */
public static String  _btnc_click() throws Exception{
ButtonWrapper _s = new ButtonWrapper();
_s.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_s.getTag()).equals((Object)(3))) { 
_stops();
 }else {
_pakhsh((int) (BA.ObjectToNumber(_s.getTag())));
 };
return "";
}
/**
 * Scales imageview3 once and gives each of buttons 1..39 one full turn, reusing the single _a1
 * animation for each button.
 */
public static String  _charkhesh() throws Exception{
_effects4(mostCurrent._imageview3);
for (int i = 1; i <= 39; i++) {
_effects(mostCurrent._btn[i]);
 }
return "";
}
/**
 * Creates the defaults on first run: tkr.txt "0" (repeat off) and cont.txt "1" (play all on). Any
 * content other than "0" counts as on.
 */
public static String  _checkbtn() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt","0");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cont.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cont.txt","1");
 };
if ((anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt")).equals(BA.NumberToString(0))) { 
_repeat = (int) (0);
mostCurrent._imageview2.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repeat0.png").getObject());
_rct = (int) (10);
 }else {
_repeat = (int) (1);
mostCurrent._imageview2.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repeat.png").getObject());
_rct = (int) (-1);
 };
if ((anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cont.txt")).equals(BA.NumberToString(0))) { 
_playall = (int) (0);
mostCurrent._imageview4.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"continue0.png").getObject());
 }else {
_playall = (int) (1);
mostCurrent._imageview4.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"continue.png").getObject());
 };
return "";
}
public static String  _effects(anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
// One full turn about the button's center in 1 s.
mostCurrent._a1.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (0),(float) (360),(android.view.View)(_b.getObject()));
mostCurrent._a1.setDuration((long) (1000));
mostCurrent._a1.Start((android.view.View)(_b.getObject()));
return "";
}
public static String  _effects2(anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
// Grows the button to twice its size about its center over 1 s.
mostCurrent._a2.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (2),(float) (2),(android.view.View)(_b.getObject()));
mostCurrent._a2.setDuration((long) (1000));
mostCurrent._a2.Start((android.view.View)(_b.getObject()));
return "";
}
public static String  _effects3(anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
// Swings between -20 and 20 degrees every 750 ms. Repeat count and reverse mode are applied after
// Start. With _swing 0 the animation on that view is stopped.
mostCurrent._a3.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (-20),(float) (20),(android.view.View)(_b.getObject()));
mostCurrent._a3.setDuration((long) (750));
if (_swing==1) { 
mostCurrent._a3.Start((android.view.View)(_b.getObject()));
mostCurrent._a3.setRepeatCount(_rct);
mostCurrent._a3.setRepeatMode(mostCurrent._a3.REPEAT_REVERSE);
 }else {
mostCurrent._a3.Stop((android.view.View)(_b.getObject()));
 };
return "";
}
public static String  _effects4(anywheresoftware.b4a.objects.ImageViewWrapper _b) throws Exception{
// The same 1 s scale-up as _effects2, used on an image view.
mostCurrent._a2.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (2),(float) (2),(android.view.View)(_b.getObject()));
mostCurrent._a2.setDuration((long) (1000));
mostCurrent._a2.Start((android.view.View)(_b.getObject()));
return "";
}
public static String  _effects5(anywheresoftware.b4a.objects.ImageViewWrapper _b) throws Exception{
// Tilts the view from 0 to 20 degrees in 850 ms.
mostCurrent._a5.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (0),(float) (20),(android.view.View)(_b.getObject()));
mostCurrent._a5.setDuration((long) (850));
mostCurrent._a5.Start((android.view.View)(_b.getObject()));
return "";
}
public static String  _ertegha() throws Exception{
// Reset first, so a removed unlock file takes effect on the next call.
_gld = (int) (0);
// without the unlock file the purchase screen is shown instead
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"anims.db")==anywheresoftware.b4a.keywords.Common.False) { 
// Starting the buy screen does not wait for it. _gld stays 0, so _pakhsh plays nothing this time.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"buy");
 }else {
_gld = (int) (1);
 };
return "";
}
public static String  _exitapp() throws Exception{
_i = (int) (0);
// Msgbox2 shows a modal dialog and returns the button chosen. Only the positive answer exits.
_i = anywheresoftware.b4a.keywords.Common.Msgbox2("کوچولو میخوای بری؟","بای بای","خسته شدم","باشه می مونم","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()),mostCurrent.activityBA);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_leaving = BA.NumberToString(1);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Runs on every creation through the "globals" event. It allocates fresh wrappers and resets
 * static state, such as _bz to 7, _bk to 1 and _currenttrack to 1.
 */
public static String  _globals() throws Exception{
_playing = 0;
mostCurrent._mp2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_gld = 0;
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (40)];
{
int length = mostCurrent._btn.length;
for (int index = 0;index < length;index++) {
mostCurrent._btn[index] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._a1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._a2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._a3 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._a5 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer2 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer3 = new anywheresoftware.b4a.objects.Timer();
_i = 0;
mostCurrent._slp = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_repeat = 0;
_pl = 0;
_playall = 0;
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rct = (int) (10);
_swing = (int) (1);
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_u = "";
_bz = (int) (7);
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_currenttrack = (int) (1);
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_endtrack = 0;
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button0 = new anywheresoftware.b4a.objects.ButtonWrapper();
_bk = (int) (1);
return "";
}
/**
 * While _rct is not -1 it is recomputed from the loaded track's duration. Then the background
 * moves to the next image, and every button and the marker get the swing or have it stopped,
 * depending on _swing.
 */
public static String  _harkat() throws Exception{
if (_rct!=-1) { 
_rct = (int) (anywheresoftware.b4a.keywords.Common.Round((mostCurrent._mp2.getDuration()+1000)/(double)1000));
 };
// cycle through the six background images
_bk = (int) (_bk+1);
// 6 + 1 = 7 wraps back to 1, so images back1.jpg to back6.jpg repeat in turn.
if (_bk>6) { 
_bk = (int) (1);
 };
mostCurrent._activity.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back"+BA.NumberToString(_bk)+".jpg").getObject());
for (int i = 1; i <= 39; i++) {
_effects3(mostCurrent._btn[i]);
 }
_effects3(mostCurrent._button0);
return "";
}
/**
 * Stops the swing and playback, then flips tkr.txt. Turning repeat on sets _rct to -1 for an
 * endless swing. Turning it off sets _rct from the current duration, for example 30000 ms gives
 * 31.
 */
public static String  _imageview2_click() throws Exception{
_swing = (int) (0);
_harkat();
_swing = (int) (1);
if (_playing==1) { 
mostCurrent._mp2.Stop();
 };
_playing = (int) (0);
if ((anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt")).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt","1");
_repeat = (int) (1);
_rct = (int) (-1);
mostCurrent._imageview2.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repeat.png").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تکرار فعال شد",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt","0");
_repeat = (int) (0);
_rct = (int) (anywheresoftware.b4a.keywords.Common.Round((mostCurrent._mp2.getDuration()+1000)/(double)1000));
mostCurrent._imageview2.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"repeat0.png").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تکرار غیر فعال شد",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Only shows a short toast.
 */
public static String  _imageview3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("طراح و برنامه نویس : نام نمونه",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stops the swing and playback, then flips cont.txt. Turning play-all off restores _repeat and
 * _rct from tkr.txt, because turning it on had forced _rct to -1.
 */
public static String  _imageview4_click() throws Exception{
_swing = (int) (0);
_harkat();
_swing = (int) (1);
if (_playing==1) { 
mostCurrent._mp2.Stop();
 };
_playing = (int) (0);
if ((anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cont.txt")).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cont.txt","1");
_playall = (int) (1);
_rct = (int) (-1);
mostCurrent._imageview4.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"continue.png").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پخش همه",anywheresoftware.b4a.keywords.Common.False);
 }else {
_playall = (int) (0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cont.txt","0");
mostCurrent._imageview4.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"continue0.png").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پخش تکی",anywheresoftware.b4a.keywords.Common.False);
if ((anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tkr.txt")).equals(BA.NumberToString(0))) { 
_repeat = (int) (0);
_rct = (int) (anywheresoftware.b4a.keywords.Common.Round((mostCurrent._mp2.getDuration()+1000)/(double)1000));
 }else {
_repeat = (int) (1);
_rct = (int) (-1);
 };
 };
return "";
}
/**
 * Resumes the loaded track. _playing and the timers are not changed.
 */
public static String  _imageview6_click() throws Exception{
mostCurrent._mp2.Play();
return "";
}
/**
 * Pauses the player. timer1 keeps reading the same position.
 */
public static String  _imageview7_click() throws Exception{
mostCurrent._mp2.Pause();
return "";
}
public static String  _imageview8_click() throws Exception{
// A plain click only shows a hint. The lock toggles on a long click.
anywheresoftware.b4a.keywords.Common.Msgbox("لمس طولانی نمایید","قفل کودک",mostCurrent.activityBA);
return "";
}
public static String  _imageview8_longclick() throws Exception{
// Long click shows panel1 if hidden and hides it if shown, with a toast for each case.
if (mostCurrent._panel1.getVisible()) { 
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("قفل باز شد",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("قفل کودک فعال شد",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _imageview9_click() throws Exception{
_stops();
return "";
}
/**
 * Each button is 32% of the screen width square. x runs 67%, 34%, 1%, then −32%. That is below
 * zero, so x wraps to 67% and y moves down 33% for the next row, leaving 1% gaps.
 */
public static String  _load() throws Exception{
 int _x = 0;
 int _y = 0;
_y = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA);
// place buttons 1..39 in rows of three, filled from right to left
{
final int step3 = 1;
final int limit3 = (int) (39);
// The shared static _i is the loop counter and holds 40 when the loop ends.
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._btn[_i].Initialize(mostCurrent.activityBA,"btnc");
// The tag is the track number. btnc_click uses it, and it also names the image asset "<n>.png".
mostCurrent._btn[_i].setTag((Object)(_i));
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._btn[_i].getObject()),_x,_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._btn[_i].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_i+".png").getObject());
_x = (int) (_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
if (_x<0) { 
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA);
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));};
 }
};
return "";
}
public static String  _mknn(int _track) throws Exception{
return "";
}
/**
 * Shows a rating prompt, with one of two texts depending on whether the unlock file exists. On a
 * positive answer it opens the store page, copies nz.txt from the assets into internal storage,
 * and raises the free limit to 10. Any other answer sets the limit back to 7.
 */
public static String  _nzrcoin() throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"anims.db")==anywheresoftware.b4a.keywords.Common.False) { 
_i = anywheresoftware.b4a.keywords.Common.Msgbox2("با نظر و امتیاز 5 ستاره به برنامه، ترانه های بیشتری را رایگان استفاده نمایید","امتیاز به برنامه","نظر میدم","فعلا نه","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5.png").getObject()),mostCurrent.activityBA);
 }else {
_i = anywheresoftware.b4a.keywords.Common.Msgbox2("با نظر و امتیاز 5 ستاره به برنامه، از ما حمایت کنید","امتیاز به برنامه","نظر میدم","فعلا نه","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"5.png").getObject()),mostCurrent.activityBA);
 };
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
IntentWrapper _in = new IntentWrapper();
// An intent with the EDIT action opens the store address. StartActivity below launches it.
_in.Initialize("android.intent.action.EDIT","http://cafebazaar.ir/app/com.mirato.taranak/?l=fa");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nz.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nz.txt");
_bz = (int) (10);
 }else {
_bz = (int) (7);
 };
return "";
}
/**
 * Records the track and plays it if it is within _bz, or if it is above _bz and _ertegha confirms
 * the unlock. Both branches run the same steps. They animate, stop the old track, reload the
 * player with "<n>.mp3", move the marker and set looping. They also start timer2 once for the
 * swing and timer1 for progress.
 */
public static String  _pakhsh(int _track) throws Exception{
_currenttrack = _track;
_mknn(_track);
// tracks above the free limit need the unlock first
if (_track>_bz) { 
_ertegha();
if (_gld==1) { 
_effects2(mostCurrent._btn[_track]);
_effects2(mostCurrent._button0);
if (_playing==1) { 
mostCurrent._mp2.Stop();
 };
// The player is re-initialized before each Load so a new track replaces the old one.
mostCurrent._mp2.Initialize2(processBA,"mp2");
mostCurrent._mp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_track+".mp3");
mostCurrent._mp2.Play();
// Puts the marker 1 px up and to the left of the chosen button.
mostCurrent._button0.setLeft((int) (mostCurrent._btn[_track].getLeft()-1));
mostCurrent._button0.setTop((int) (mostCurrent._btn[_track].getTop()-1));
_playing = (int) (1);
_tloop();
// timer2 fires once after 1 s. _harkat then sets _rct from this track's duration and starts the
// swing.
mostCurrent._timer2.Initialize(processBA,"timer2",(long) (1000));
mostCurrent._timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The seek bar's range is the track length in milliseconds, matching the positions that
// timer1_tick writes.
mostCurrent._seekbar1.setMax(mostCurrent._mp2.getDuration());
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (100));
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_effects2(mostCurrent._btn[_track]);
_effects2(mostCurrent._button0);
if (_playing==1) { 
mostCurrent._mp2.Stop();
 };
mostCurrent._mp2.Initialize2(processBA,"mp2");
mostCurrent._mp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_track+".mp3");
mostCurrent._mp2.Play();
mostCurrent._button0.setLeft((int) (mostCurrent._btn[_track].getLeft()-1));
mostCurrent._button0.setTop((int) (mostCurrent._btn[_track].getTop()-1));
_playing = (int) (1);
_tloop();
mostCurrent._timer2.Initialize(processBA,"timer2",(long) (1000));
mostCurrent._timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Same steps as the branch above, without the unlock check.
mostCurrent._seekbar1.setMax(mostCurrent._mp2.getDuration());
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (100));
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
// Any touch on panel1 tilts imageview8.
_effects5(mostCurrent._imageview8);
return "";
}
/**
 * Runs once per process and clears the exit flag.
 */
public static String  _process_globals() throws Exception{
_leaving = "";
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Changes that are not made by the user, such as the ones timer1_tick makes, are ignored, so
// setting the value never seeks.
if (_userchanged) { 
mostCurrent._mp2.setPosition(mostCurrent._seekbar1.getValue());
 };
return "";
}
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
// The seek bar value is used as the alpha of black, so 0 leaves panel1 clear and 255 makes it
// opaque.
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(mostCurrent._seekbar2.getValue(),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Stops the swing on every button, stops playback if a track is on, and shows a toast. The timers
 * are left as they are.
 */
public static String  _stops() throws Exception{
_swing = (int) (0);
_harkat();
_swing = (int) (1);
if (_playing==1) { 
mostCurrent._mp2.Stop();
 };
_playing = (int) (0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("سکوت",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _timer1_tick() throws Exception{
// Runs every 100 ms and copies the player position onto seekbar1.
mostCurrent._seekbar1.setValue(mostCurrent._mp2.getPosition());
// in continuous mode, move on to the next track shortly before the current one ends
if (mostCurrent._seekbar1.getValue()>mostCurrent._mp2.getDuration()-1000) { 
if (_playall==1) { 
// timer1 is disabled before the next track so _pakhsh can set it up again.
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_currenttrack = (int) (_currenttrack+1);
// Track 3 is skipped because button 3 is the stop button. For example, 2 goes straight to 4.
if (_currenttrack==3) { 
_currenttrack = (int) (4);};
_endtrack = (int) (40);
// After track 39 the counter reaches 40. With repeat on, play wraps to track 1; with repeat off,
// playback stops.
if (_currenttrack==_endtrack) { 
if (_repeat==1) { 
_currenttrack = (int) (1);
_pakhsh(_currenttrack);
 }else {
_stops();
 };
 }else {
_pakhsh(_currenttrack);
 };
 };
 };
return "";
}
/**
 * One-shot timer: runs _harkat once and disables itself.
 */
public static String  _timer2_tick() throws Exception{
_harkat();
mostCurrent._timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The player loops only for one track with repeat on. In play-all mode the player does not loop,
 * so timer1_tick can see the end of a track and move on.
 */
public static String  _tloop() throws Exception{
if (_repeat==1 && _playall==0) { 
mostCurrent._mp2.setLooping(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mp2.setLooping(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
