/*
 * Shared pay state; the test expects a cancelled SignDialog to set it to 0.
 */
package mm.purchasesdk.dialog;

public class PayState {
	public static int state;
}
