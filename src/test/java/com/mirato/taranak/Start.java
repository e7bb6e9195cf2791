/*
 * Follows the same splash-then-player path as the app tests on a fixed 360x640 dp screen, so the
 * pictures always have the same size. Each screen is captured only after its layout wait has run.
 */
package com.mirato.taranak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start in its host: `mvn -B test -Dtest=Start` opens it from the launcher and saves each screen under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(20000, 0));
		main splash = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Lets the 5 ms layout poll and activity_create run, so the splash is drawn with its
		// content.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		save(splash, "target/splash.png");
		// Fires the 2000 ms splash timer, which records the player's intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		fsound player = Robolectric.buildActivity(fsound.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		save(player, "target/player.png");
	}

	static void save(Activity a, String file) throws Exception {
		View decor = a.getWindow().getDecorView();
		// ARGB_8888 keeps full colour and alpha, at the decor view's size in pixels.
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 is ignored.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
