// Replacement, written for this app, of the B4A runtime's image view.
package anywheresoftware.b4a.objects;

/**
 * No Bitmap property here, unlike B4A's ImageView.
 */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
