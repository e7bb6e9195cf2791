// Replacement, written for this app, of the B4A runtime's message box state: the open box, closed on pause.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;
	public static android.app.Dialog dialog;

	public static void dismiss(boolean closing) {
		if (dialog != null) {
			isDismissing = closing;
			dialog.dismiss();
		}
	}
}
