// Replacement, written for this app, of the B4A runtime's label.
package anywheresoftware.b4a.objects;

/**
 * No Text property here, unlike B4A's Label.
 */
public class LabelWrapper extends ViewWrapper<android.widget.TextView> {
}
