// Stand-in, written for this app, for the store's in-app billing service, which can't be had here. It answers
// unpaid; only a test's own call to setPaidForTests makes it answer paid.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class BillingManager {
	private static boolean paid;
	private BA ba;
	private String eventName;

	public static void setPaidForTests(boolean answer) {
		paid = answer;
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Asks for the purchase of the product; raises eventName_purchasecompleted(success). */
	public void RequestPayment(String productId) {
		// Answers at once with the static flag, without asking for any purchase.
		ba.raiseEvent(this, eventName + "_purchasecompleted", paid);
	}
}
