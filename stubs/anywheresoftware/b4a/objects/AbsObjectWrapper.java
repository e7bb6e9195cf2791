// Replacement, written for this app, of the B4A runtime's wrapper of an Android object.
package anywheresoftware.b4a.objects;

public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * Gives null before setObject, unlike B4A, which throws.
	 */
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
