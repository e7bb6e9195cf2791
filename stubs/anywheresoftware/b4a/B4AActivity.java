// Replacement, written for this app, of the B4A runtime's interface of a generated activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
