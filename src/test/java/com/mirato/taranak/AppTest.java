/*
 * Robolectric tests that use the app as a person would. Each test launches main from the launcher
 * and lets 2000 ms of main-looper time pass so the splash timer fires. It then builds fsound from
 * the intent the splash recorded and taps its views. Every media source reports a 20000 ms
 * duration and billing starts unpaid, so songs end and purchases fail predictably. Widgets are
 * reached through the modules' public wrapper fields, and results are read back from internal
 * files, toasts, dialogs and view geometry.
 */
package com.mirato.taranak;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.BillingManager;

/** Each job started as a person reaches it: the app opened from the launcher, then taps on its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	/**
	 * Kept so the pause test can drive the player's lifecycle.
	 */
	ActivityController<fsound> player;
	fsound f;
	/**
	 * The player's root view width in pixels, the base of every percentage check.
	 */
	int width;

	@Before
	public void host() {
		// Duration 20000 ms and no preparation delay for every data source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(20000, 0));
		// A static flag, reset here because purchaseUnlocksOnlyWhenPaid sets it to true.
		BillingManager.setPaidForTests(false);
	}

	static void idle(long ms) {
		// Advances the paused main looper's clock and runs the messages that fall due, such as the
		// 5 ms layout polls and timer ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	main launch() {
		main m = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Enough time for the 5 ms layout poll to run afterFirstLayout and activity_create.
		idle(100);
		return m;
	}

	void open() {
		main m = launch();
		idle(2000);
		// Robolectric only records started activities, so the test builds the player from the
		// splash's intent.
		player = Robolectric.buildActivity(fsound.class, shadowOf(m).getNextStartedActivity()).setup();
		idle(100);
		f = player.get();
		width = f._activity.getObject().getWidth();
	}

	View song(int i) {
		return f._btn[i].getObject();
	}

	MediaPlayer mp() {
		return f._mp2.getObject();
	}

	String file(String name) throws Exception {
		return Files.readString(new File(f.getFilesDir(), name).toPath());
	}

	boolean shows(View v, String asset) throws Exception {
		return ((BitmapDrawable) v.getBackground()).getBitmap().sameAs(BitmapFactory.decodeStream(f.getAssets().open(asset)));
	}

	/** The user's answer to the box that opens next, coming as a tap does: a message on the main thread. */
	static void answer(int button) {
		// The box blocks inside its own message loop, so the answer must be posted before the call
		// that opens the box. That loop then dispatches the answer once the box is shown.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startShowsSplashThenPlayer() {
		main m = launch();
		View logo = m.findViewById(m.getResources().getIdentifier("imageview2", "id", m.getPackageName()));
		// The logo is 40% of the window width with integer division, so a 480 px window gives 192.
		assertEquals(m.getWindow().getDecorView().getWidth() * 4 / 10, logo.getWidth());
		// Nothing is started before the timer's 2000 ms have passed.
		assertNull(shadowOf(m).getNextStartedActivity());
		idle(2000);
		assertEquals(fsound.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		assertTrue(m.isFinishing());
	}

	@Test
	public void playerOpensWithSongsSettingsAndFirstTrack() throws Exception {
		open();
		// The song panel is 4.5 widths tall, so a 480 px width gives 2160.
		assertEquals(width * 450 / 100, f._panel2.getObject().getLayoutParams().height);
		// First-run defaults are repeat off in tkr.txt and play-all on in cont.txt.
		assertEquals("0", file("tkr.txt"));
		assertEquals("1", file("cont.txt"));
		assertTrue(shows(f._imageview2.getObject(), "repeat0.png"));
		assertTrue(shows(f._imageview4.getObject(), "continue.png"));
		assertEquals(39, f._panel2.getObject().getChildCount());
		// Songs run right to left, three to a row. Song 1 sits at 67% of the width, song 2 one 33%
		// column to its left, and song 4 one row lower, at 1% + 33% from the top.
		assertEquals(width * 67 / 100, song(1).getLeft());
		assertEquals(width * 67 / 100 - width * 33 / 100, song(2).getLeft());
		assertEquals(width / 100 + width * 33 / 100, song(4).getTop());
		// The tag holds the song's number.
		assertEquals(7, song(7).getTag());
		assertTrue(shows(song(7), "7.png"));
		assertTrue(f._a1.getObject() instanceof RotateAnimation);
		assertEquals(20000, mp().getDuration());
	}

	@Test
	public void songPlaysWithHighlightSeekbarAndSwing() {
		open();
		Object background = f._activity.getObject().getBackground();
		song(5).performClick();
		assertTrue(mp().isPlaying());
		// The highlight button0 sits 1 px above and to the left of the playing song.
		assertEquals(song(5).getLeft() - 1, f._button0.getLeft());
		assertEquals(song(5).getTop() - 1, f._button0.getTop());
		SeekBar seek = f._seekbar1.getObject();
		assertEquals(20000, seek.getMax());
		idle(1000);
		// Allows 100 ms of slack below the 1000 ms that passed.
		assertTrue(seek.getProgress() >= 900);
		assertNotSame(background, f._activity.getObject().getBackground());
		// The a3 animation repeats while a song plays, and stopping resets its count to 0.
		assertEquals(21, f._a3.getObject().getRepeatCount());
	}

	@Test
	public void songsAboveFreeLimitNeedTheUnlockFile() throws Exception {
		open();
		song(10).performClick();
		assertTrue(mp().isPlaying());
		// Without anims.db, song 11 is beyond the free limit: the buy screen is started and the
		// highlight stays on song 10.
		song(11).performClick();
		assertEquals(buy.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
		assertEquals(f._btn[10].getLeft() - 1, f._button0.getLeft());
		// An empty file is enough to unlock the songs.
		new File(f.getFilesDir(), "anims.db").createNewFile();
		song(11).performClick();
		assertNull(shadowOf(f).getNextStartedActivity());
		assertEquals(f._btn[11].getLeft() - 1, f._button0.getLeft());
	}

	@Test
	public void purchaseUnlocksOnlyWhenPaid() throws Exception {
		open();
		song(12).performClick();
		buy b = Robolectric.buildActivity(buy.class, shadowOf(f).getNextStartedActivity()).setup().get();
		idle(100);
		View button = b._button1.getObject();
		button.performClick();
		assertEquals("خرید انجام نشد", toast());
		assertFalse(b.isFinishing());
		// A failed purchase writes no unlock file and keeps the buy screen open.
		assertFalse(new File(f.getFilesDir(), "anims.db").exists());
		BillingManager.setPaidForTests(true);
		button.performClick();
		assertTrue(b.isFinishing());
		// The unlock written by buy takes effect in the player that is already open.
		song(12).performClick();
		assertTrue(mp().isPlaying());
		assertNull(shadowOf(f).getNextStartedActivity());
	}

	@Test
	public void stopSilences() {
		open();
		song(5).performClick();
		// Song 3 acts as a stop: it halts playback, shows a toast and resets the a3 count.
		song(3).performClick();
		assertFalse(mp().isPlaying());
		assertEquals("سکوت", toast());
		assertEquals(0, f._a3.getObject().getRepeatCount());
		song(5).performClick();
		f._imageview9.getObject().performClick();
		assertFalse(mp().isPlaying());
	}

	@Test
	public void repeatToggleFlipsSettingAndLoopsSingleSong() throws Exception {
		open();
		ImageView repeat = f._imageview2.getObject();
		repeat.performClick();
		assertEquals("1", file("tkr.txt"));
		assertTrue(shows(repeat, "repeat.png"));
		assertEquals("تکرار فعال شد", toast());
		song(5).performClick();
		assertFalse(mp().isLooping());
		// Looping needs repeat on and play-all off, so the same song loops only after imageview4
		// has turned play-all off.
		f._imageview4.getObject().performClick();
		song(5).performClick();
		assertTrue(mp().isLooping());
		repeat.performClick();
		assertEquals("0", file("tkr.txt"));
		assertTrue(shows(repeat, "repeat0.png"));
		assertEquals("تکرار غیر فعال شد", toast());
	}

	@Test
	public void playAllToggleFlipsSetting() throws Exception {
		open();
		ImageView all = f._imageview4.getObject();
		all.performClick();
		assertEquals("0", file("cont.txt"));
		assertTrue(shows(all, "continue0.png"));
		assertEquals("پخش تکی", toast());
		all.performClick();
		assertEquals("1", file("cont.txt"));
		assertTrue(shows(all, "continue.png"));
		assertEquals("پخش همه", toast());
	}

	@Test
	public void savedSettingsAreKeptOnStart() throws Exception {
		File dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
		Files.writeString(new File(dir, "tkr.txt").toPath(), "1");
		Files.writeString(new File(dir, "cont.txt").toPath(), "0");
		// Saved settings survive the start instead of being reset to the defaults.
		open();
		assertEquals("1", file("tkr.txt"));
		assertEquals("0", file("cont.txt"));
		assertTrue(shows(f._imageview2.getObject(), "repeat.png"));
		assertTrue(shows(f._imageview4.getObject(), "continue0.png"));
		song(5).performClick();
		assertTrue(mp().isLooping());
	}

	@Test
	public void playAllSkipsThreeAndWrapsOnlyWithRepeat() throws Exception {
		open();
		song(2).performClick();
		// Play-all moves from song 2 to song 4, skipping the stop slot at 3.
		idle(19100);
		assertEquals(song(4).getLeft() - 1, f._button0.getLeft());
		assertEquals(song(4).getTop() - 1, f._button0.getTop());
		new File(f.getFilesDir(), "anims.db").createNewFile();
		f._imageview2.getObject().performClick();
		song(39).performClick();
		idle(19100);
		// With the unlock file present and repeat on, play-all wraps from song 39 back to song 1.
		assertEquals(song(1).getTop() - 1, f._button0.getTop());
		assertTrue(mp().isPlaying());
		f._imageview2.getObject().performClick();
		song(39).performClick();
		idle(19100);
		// Without repeat, play-all ends after song 39 and stops with the stop toast.
		assertFalse(mp().isPlaying());
		assertEquals("سکوت", toast());
	}

	@Test
	public void playAndPause() {
		open();
		song(5).performClick();
		f._imageview7.getObject().performClick();
		assertFalse(mp().isPlaying());
		f._imageview6.getObject().performClick();
		assertTrue(mp().isPlaying());
	}

	@Test
	public void draggingSeekbarMovesPlayer() {
		open();
		song(5).performClick();
		SeekBar seek = f._seekbar1.getObject();
		long now = SystemClock.uptimeMillis();
		// A tap at the middle of the seek bar sets the progress near half of 20000, and the player
		// follows within 150 ms.
		seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seek.getWidth() / 2f, 5, 0));
		seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seek.getWidth() / 2f, 5, 0));
		idle(10);
		assertTrue(seek.getProgress() > 5000);
		assertEquals(seek.getProgress(), mp().getCurrentPosition(), 150);
	}

	@Test
	public void childLock() {
		open();
		View lock = f._imageview8.getObject();
		View panel = f._panel1.getObject();
		answer(DialogInterface.BUTTON_POSITIVE);
		lock.performClick();
		// A short tap only opens a box asking for a long press, and the lock stays off.
		assertEquals("لمس طولانی نمایید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(f._panel1.getVisible());
		lock.performLongClick();
		assertTrue(f._panel1.getVisible());
		assertEquals("قفل کودک فعال شد", toast());
		// The lock icon stays above the overlay panel so it can still be long-pressed to unlock.
		assertTrue(f._activity.getObject().indexOfChild(lock) > f._activity.getObject().indexOfChild(panel));
		long now = SystemClock.uptimeMillis();
		// The visible panel consumes touches, so the views beneath it receive none.
		assertTrue(panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		assertTrue(f._a5.getObject() instanceof RotateAnimation);
		f._seekbar2.getObject().setProgress(200);
		// seekbar2 sets the alpha of the black overlay, so progress 200 gives 0xc8000000.
		assertEquals(0xc8000000, ((ColorDrawable) panel.getBackground()).getColor());
		lock.performLongClick();
		assertFalse(f._panel1.getVisible());
		assertEquals("قفل باز شد", toast());
	}

	@Test
	public void aboutShowsDesigner() {
		open();
		f._imageview3.getObject().performClick();
		assertEquals("طراح و برنامه نویس : نام نمونه", toast());
	}

	@Test
	public void backKeyAsksBeforeExit() throws Exception {
		open();
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A neutral answer keeps the player open, while the positive answer further down closes
		// it.
		answer(DialogInterface.BUTTON_NEUTRAL);
		idle(10);
		assertFalse(f.isFinishing());
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		ImageView icon = box.findViewById(android.R.id.icon);
		assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(f.getAssets().open("exit.png"))));
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(10);
		assertTrue(f.isFinishing());
	}

	@Test
	public void pauseStopsAllAndResumeKeepsScreenOn() {
		open();
		// The player holds a wake lock while it is shown.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		song(5).performClick();
		player.pause();
		assertFalse(mp().isPlaying());
		// Pausing stops playback, releases the wake lock, resets the a3 count and freezes the seek
		// bar.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(0, f._a3.getObject().getRepeatCount());
		int at = f._seekbar1.getObject().getProgress();
		idle(500);
		assertEquals(at, f._seekbar1.getObject().getProgress());
		player.resume();
		idle(10);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void rateAppOpensStoreAndRaisesFreeLimit() throws Exception {
		open();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Called directly. With a positive answer it starts an ACTION_EDIT intent naming the
		// package, writes nz.txt and raises the free limit _bz to 10.
		fsound._nzrcoin();
		Intent store = shadowOf(f).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, store.getAction());
		assertTrue(store.getDataString().contains("com.mirato.taranak"));
		assertEquals("1", file("nz.txt"));
		assertEquals(10, fsound._bz);
		answer(DialogInterface.BUTTON_NEUTRAL);
		fsound._nzrcoin();
		// A neutral answer sets _bz back to 7.
		assertEquals(7, fsound._bz);
	}
}
