package com.mirato.taranak;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Before
	public void host() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(20000, 0));
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void start() {
		main m = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		idle(100);
		View logo = m.findViewById(m.getResources().getIdentifier("imageview2", "id", m.getPackageName()));
		assertEquals(128, logo.getWidth());
		idle(2000);
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(fsound.class.getName(), next.getComponent().getClassName());
		assertTrue(m.isFinishing());
		fsound f = Robolectric.buildActivity(fsound.class, next).setup().get();
		idle(100);
		assertEquals(39, f._panel2.getObject().getChildCount());
	}
}
