// Replacement, written for this app, of the B4A runtime's keywords: constants, files, toasts, modal boxes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class Common {
	public static final boolean True = true, False = false;
	public static float Density = 1;
	public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes;
	public static final Files File = new Files();

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
				NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Colors {
		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	/** Files in the app's assets (DirAssets) and its internal folder. */
	public static class Files {
		public String getDirAssets() {
			return "AssetsDir";
		}

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		InputStream open(String dir, String name) throws IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name)
					: new java.io.FileInputStream(new java.io.File(dir, name));
		}

		/**
		 * This stub looks only in the file system, so a name in getDirAssets is checked as a
		 * relative path and not among the app's assets; B4A's File.Exists finds asset files for
		 * DirAssets.
		 */
		public boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public String GetText(String dir, String name) throws IOException {
			try (InputStream in = open(dir, name)) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		}

		public void WriteString(String dir, String name, String text) throws IOException {
			try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
				out.write(text.getBytes("UTF-8"));
			}
		}

		public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			try (InputStream in = open(dirSource, fileSource);
					OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
				in.transferTo(out);
			}
		}
	}

	public static long Round(double number) {
		return Math.round(number);
	}

	/** Percent of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().width);
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String name) throws IOException {
		AbsObjectWrapper<Bitmap> b = new AbsObjectWrapper<Bitmap>();
		try (InputStream in = File.open(dir, name)) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity: a module's name, or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		ba.context.startActivity(activity instanceof String ? new Intent(ba.context,
				Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)))
				: (Intent) activity);
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) throws Exception {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** A modal box: runs the main thread's messages until the user has answered, then returns the answer. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		final Integer[] answer = {null};
		DialogInterface.OnClickListener clicked = (d, which) -> answer[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setOnDismissListener(d -> {
					if (answer[0] == null)
						answer[0] = DialogResponse.CANCEL;
				});
		if (positive.length() > 0)
			b.setPositiveButton(positive, clicked);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, clicked);
		if (negative.length() > 0)
			b.setNegativeButton(negative, clicked);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
		Msgbox.dialog = b.show();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		MessageQueue queue = Looper.myQueue();
		while (answer[0] == null) {
			Message m = (Message) next.invoke(queue);
			m.getTarget().dispatchMessage(m);
		}
		Msgbox.dialog = null;
		return answer[0];
	}
}
